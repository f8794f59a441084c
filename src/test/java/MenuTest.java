/*
 * Opens the party and item menus with keys through Play and checks them on the screen, mostly by
 * where the ICON_BLUE cursor lands, along with the formation change, the item cursor's limits, the
 * data files, hit point limits and each member's battle stance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MenuTest {

	private final Play play = new Play();

	@Test
	public void xOpensThePartyMenuWhoseFormationStaysTillItOpensAgain() {
		// The hero first steps to 6, 5 so the return to the field can be told from a fresh start.
		play.walk(KeyEvent.VK_RIGHT);
		play.press(KeyEvent.VK_X);
		Menu menu = (Menu) play.game;
		play.frame();
		assertEquals(0xe07070, play.pixel(50, 40));
		assertEquals(Play.ICON_BLUE, play.pixel(466, 41));
		play.press(KeyEvent.VK_UP);
		// Menu rows are 35 pixels apart; UP from the first row wraps to the fourth.
		assertEquals(Play.ICON_BLUE, play.pixel(466, 40 + 3 * 35 + 1));
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_Z);
		assertTrue(menu.party.getCharacter(0).isFront());
		assertEquals(Play.ICON_BLUE, play.pixel(31, 41));
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_Z);
		assertFalse(menu.party.getCharacter(1).isFront());
		// Member 1 starts in front, so Z on it puts it in the back, and at y 145 its drawing moves
		// right.
		assertEquals(0, play.pixel(50, 145));
		assertEquals(0x70c070, play.pixel(160, 145));
		play.press(KeyEvent.VK_X);
		play.press(KeyEvent.VK_UP);
		play.press(KeyEvent.VK_UP);
		play.press(KeyEvent.VK_X);
		assertEquals(6, play.field().heroParty.tileX);
		assertEquals(5, play.field().heroParty.tileY);
		play.press(KeyEvent.VK_X);
		// Closing the menu and opening it again keeps the changed formation.
		assertFalse(((Menu) play.game).party.getCharacter(1).isFront());
		// ESC here ends the program, so press returns false.
		assertFalse(play.press(KeyEvent.VK_ESCAPE));
	}

	@Test
	public void itemOpensTheItemMenuAndXGoesBack() {
		play.press(KeyEvent.VK_X);
		play.press(KeyEvent.VK_Z);
		assertTrue(play.game instanceof ItemMenu);
		play.frame();
		assertEquals(0xc0c0d0, play.pixel(61, 101));
		assertEquals(0xa06030, play.pixel(341, 101));
		play.press(KeyEvent.VK_RIGHT);
		// The item list has two columns 280 pixels apart.
		assertEquals(Play.ICON_BLUE, play.pixel(35 + 280 + 1, 101));
		play.press(KeyEvent.VK_X);
		assertTrue(play.game instanceof Menu);
		play.press(KeyEvent.VK_Z);
		assertFalse(play.press(KeyEvent.VK_ESCAPE));
	}

	@Test
	public void theItemCursorStaysOffTheEmptyRightOfTheLastOddRow() {
		play.press(KeyEvent.VK_X);
		play.press(KeyEvent.VK_Z);
		ItemMenu items = (ItemMenu) play.game;
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_DOWN);
		// Five items fill rows 0 and 1 and the left of row 2, so DOWN stops at row 2 and RIGHT
		// there keeps item 4.
		assertEquals(2, items.cursory);
		play.press(KeyEvent.VK_RIGHT);
		assertEquals(4, items.itemNo);
		play.press(KeyEvent.VK_UP);
		play.press(KeyEvent.VK_RIGHT);
		play.press(KeyEvent.VK_DOWN);
		// From item 3, DOWN would reach a sixth item, so the cursor stays.
		assertEquals(3, items.itemNo);
	}

	@Test
	public void theItemCursorStopsOnTheLastRowOfAnEvenList() {
		play.press(KeyEvent.VK_X);
		play.press(KeyEvent.VK_Z);
		ItemMenu items = (ItemMenu) play.game;
		// Only the count changes: four items make two full rows, so the cursor stops on row 1 and
		// RIGHT there gives item 3.
		items.itemlist = new ItemList() {

			@Override
			public int getItemNumber() {
				return 4;
			}
		};
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_RIGHT);
		assertEquals(3, items.itemNo);
	}

	@Test
	public void savedataAndItemdataAreRead() {
		Party party = play.main.getParty();
		assertEquals("リーナ", party.getCharacter(3).getName());
		assertEquals(150, party.getCharacter(2).heroHP.getMaxHitPoint());
		assertTrue(party.getCharacter(1).isFront());
		assertFalse(party.getCharacter(2).isFront());
		ItemList items = new ItemList();
		assertEquals(5, items.getItemNumber());
		assertEquals("ウッドスタッフ", items.getItem(1).getItemName());
		assertEquals("STAFF", items.getItem(1).getItemType().getItemType());
		assertNull(items.getItem(2).getItemType().getIcon());
	}

	@Test
	public void hitPointsStayBetweenZeroAndTheMaximum() {
		HeroCharacterHitPoint hp = play.main.getParty().getCharacter(0).heroHP;
		// Each call returns the new hit points: recovery stops at the maximum 120 and damage at 0.
		assertEquals(120, hp.recoverHitPoint(500));
		assertEquals(0, hp.damageHitPoint(200));
		assertEquals(30, hp.recoverHitPoint(30));
		assertEquals(120, hp.recoverHitPointAll());
	}

	@Test
	public void aMemberStandsForBattleByItsRow() {
		BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = screen.createGraphics();
		play.main.getParty().getCharacter(0).characterAction(g);
		play.main.getParty().getCharacter(2).characterAction(g);
		assertEquals(0xc04040, screen.getRGB(410, 90) & 0xffffff);
		assertEquals(0, screen.getRGB(449, 170) & 0xffffff);
		// The back-row member 2 is drawn from exactly x 450, with nothing at 449.
		assertEquals(0x4040c0, screen.getRGB(450, 170) & 0xffffff);
	}
}
