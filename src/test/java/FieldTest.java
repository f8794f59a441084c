/*
 * Drives the whole game through Play with synthetic key events and 16 ms frames, then checks the
 * field: the start on map01, its walls and edges, layer0 drawing, walking with the view following,
 * blocked steps, talking, the music keys and the sprite logic hook. JUnit makes a new FieldTest,
 * and so a new Play and game, for each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class FieldTest {

	private final Play play = new Play();

	@Test
	public void startsOnMap01WithTheHeroAndTheKing() {
		assertTrue(play.frame());
		RPGGame field = play.field();
		assertEquals("map01", field.map.mapName);
		assertSame(field.heroParty, field.map.getLayer3(5, 5));
		assertNotNull(field.map.getLayer3(8, 8));
		// the hero's colour where it stands on the screen
		assertEquals(0x3366cc, play.pixel(5 * 16 + 8, 5 * 16 + 8));
	}

	@Test
	public void map01IsClosedByItsWallsAndTheEdge() {
		Main main = new Main();
		Map map = new Map(main.bsLoader, main.bsIO, "map01");
		assertEquals(48, map.mapWidth);
		assertEquals(36, map.mapHeight);
		assertFalse(map.isOccupied(1, 1));
		assertTrue(map.isOccupied(0, 1));
		assertTrue(map.isOccupied(47, 35));
		assertTrue(map.isOccupied(14, 12));
		// Tiles past any edge count as occupied, so walkTo cannot take a sprite off the map, while
		// getLayer3 there gives null instead of failing.
		assertTrue(map.isOccupied(-1, 1));
		assertTrue(map.isOccupied(1, 36));
		assertNull(map.getLayer3(48, 1));
	}

	@Test
	public void layer0DrawsEachTileFromItsBlockAndAFreeDiagonalAsAQuarterCorner() {
		Main main = new Main();
		Map map = new Map(main.bsLoader, main.bsIO, "layer0");
		BufferedImage screen = new BufferedImage(48, 16, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = screen.createGraphics();
		map.renderLayer0(g, 1, 1, 0, 0);
		map.renderLayer0(g, 3, 1, 32, 0);
		// tile 7 is block 13 of chipsetTest.png, and only the lower right of cell 1,1 differs
		assertEquals(0x00ff00, screen.getRGB(40, 8) & 0xffffff);
		// Cells are 16 pixels: 12, 12 lies in the lower right quarter of the cell drawn at 0, 0
		// and 4, 4 in its upper left, while 40, 8 lies in the cell drawn at 32, 0.
		assertEquals(0x0000ff, screen.getRGB(12, 12) & 0xffffff);
		assertEquals(0x808080, screen.getRGB(4, 4) & 0xffffff);
	}

	@Test
	public void arrowsWalkOneTileAStepWithLeftFirstAndTheViewFollows() {
		RPGSprite hero = play.field().heroParty;
		play.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		// With UP and LEFT both down in the same frame the hero goes left, to 4, 5.
		play.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
		play.frame();
		play.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
		play.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_LEFT);
		assertEquals(4, hero.tileX);
		assertEquals(5, hero.tileY);
		// walkTo moves the sprite in layer3 at once, before any pixel of the walk is shown.
		assertSame(hero, play.field().map.getLayer3(4, 5));
		assertNull(play.field().map.getLayer3(5, 5));
		int frames = 0;
		while (hero.getStatus() == Common.MOVING) {
			// One pixel per 16 ms frame: x runs from 80 down to 64, which takes 16 frames.
			assertEquals(5 * 16 - frames, hero.getX(), 0);
			play.frame();
			frames++;
		}
		assertEquals(16, frames);
		assertEquals(4 * 16, hero.getX(), 0);
		for (int i = 0; i < 20; i++) {
			play.walk(KeyEvent.VK_RIGHT);
		}
		assertEquals(24, hero.tileX);
		// The hero's middle, 24 * 16 + 8 = 392, is kept at half the 640-pixel width, so the view
		// starts at 72 and the next frame draws the hero at screen x 320.
		assertEquals(24 * 16 + 8 - 320, play.field().map.getX(), 0);
		play.frame();
		assertEquals(0x3366cc, play.pixel(320, 5 * 16 + 8));
	}

	@Test
	public void aWallOrTheKingTurnsTheHeroButKeepsItOut() {
		RPGSprite hero = play.field().heroParty;
		play.walk(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT,
				KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
		// Traced from 5, 5: down to 5, 8, right to 7, 8, up and back, then right into the king at
		// 8, 8, which only turns the hero.
		assertEquals(Common.RIGHT, hero.getDirection());
		assertEquals(Common.STANDING, hero.getStatus());
		assertEquals(7, hero.tileX);
		assertEquals(8, hero.tileY);
		for (int i = 0; i < 7; i++) {
			play.walk(KeyEvent.VK_UP);
		}
		play.walk(KeyEvent.VK_LEFT, KeyEvent.VK_UP);
		assertEquals(Common.UP, hero.getDirection());
		assertEquals(Common.STANDING, hero.getStatus());
		assertEquals(6, hero.tileX);
		assertEquals(1, hero.tileY);
	}

	@Test
	public void zFacingTheKingTalksUntilZAgain() {
		RPGGame field = play.field();
		RPGSprite king = field.map.getLayer3(8, 8);
		play.walk(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
		assertEquals(7, field.heroParty.tileX);
		play.press(KeyEvent.VK_Z);
		// The walk ends at 7, 8 facing the king; Z there starts the talk and turns the king to
		// face the hero.
		assertEquals(RPGGame.TALKING, field.gameState);
		assertEquals(Common.LEFT, king.getDirection());
		// the talk window's frame colour
		assertEquals(0x203080, play.pixel(20, 400));
		play.press(KeyEvent.VK_UP);
		// Arrow keys do not walk the hero while TALKING.
		assertEquals(Common.STANDING, field.heroParty.getStatus());
		play.press(KeyEvent.VK_ENTER);
		assertEquals(RPGGame.PLAYING, field.gameState);
		assertEquals(Common.DOWN, king.getDirection());
		assertNotEquals(0x203080, play.pixel(20, 400));
	}

	@Test
	public void zFacingNothingDoesNothing() {
		play.press(KeyEvent.VK_SPACE);
		assertEquals(RPGGame.PLAYING, play.field().gameState);
	}

	@Test
	public void pAndOReadTheirTunesAndTheGameGoesOn() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// playMusic prints each failure with its exception, so the word Invalid flags an
			// InvalidMidiDataException from a tune that cannot be read, while a machine without a
			// MIDI device still passes.
			assertTrue(play.press(KeyEvent.VK_P));
			assertTrue(play.press(KeyEvent.VK_O));
		} finally {
			// Restored in finally so a failing press cannot leave System.out captured for later
			// tests.
			System.setOut(out);
		}
		assertFalse(printed.toString(), printed.toString().contains("Invalid"));
	}

	@Test
	public void aSpriteRunsItsLogicUpdaterOnEachUpdate() {
		RPGSprite king = play.field().map.getLayer3(8, 8);
		long[] elapsed = new long[1];
		// A one-element array lets the lambda add to a total it could not assign as a local.
		king.setLogicUpdater((sprite, elapsedTime) -> {
			assertSame(king, sprite);
			elapsed[0] += elapsedTime;
		});
		play.frame();
		play.frame();
		assertEquals(32, elapsed[0]);
	}
}
