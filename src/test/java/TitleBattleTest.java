/*
 * Runs the title screen, reached by ESC, and the battle screen, reached by B, and reads their
 * state off the screen: the title cursor at x 421, the red gauge from 503, 350 and the command
 * arrow at x 111.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class TitleBattleTest {

	private final Play play = new Play();

	@Test
	public void escShowsTheTitleWhoseNewGameGoesBackAndEndEnds() {
		play.walk(KeyEvent.VK_RIGHT);
		play.press(KeyEvent.VK_ESCAPE);
		assertTrue(play.game instanceof Title);
		play.frame();
		assertEquals(Play.ICON_BLUE, play.pixel(421, 281));
		play.press(KeyEvent.VK_UP);
		// Title rows are 20 pixels apart and the cursor wraps both ways: UP from the top goes to
		// the third row, and two DOWNs then land on the second.
		assertEquals(Play.ICON_BLUE, play.pixel(421, 321));
		play.press(KeyEvent.VK_DOWN);
		play.press(KeyEvent.VK_DOWN);
		assertEquals(Play.ICON_BLUE, play.pixel(421, 301));
		play.press(KeyEvent.VK_Z);
		assertTrue(play.game instanceof Title);
		play.press(KeyEvent.VK_UP);
		play.press(KeyEvent.VK_ENTER);
		// The hero is still on tile 6 from the first walk, so the first row goes back to the
		// running field rather than a new one.
		assertEquals(6, play.field().heroParty.tileX);
		play.press(KeyEvent.VK_ESCAPE);
		play.press(KeyEvent.VK_UP);
		assertFalse(play.press(KeyEvent.VK_SPACE));
	}

	@Test
	public void theGaugeFillsEveryOtherSecondAndZAtFullEmptiesIt() {
		play.press(KeyEvent.VK_B);
		assertTrue(play.game instanceof Battle);
		frames(62);
		assertEquals(62, redWidth());
		play.press(KeyEvent.VK_Z);
		frames(61);
		assertEquals(62, redWidth());
		frames(40);
		assertEquals(100, redWidth());
		assertTrue(arrowAt(0));
		play.press(KeyEvent.VK_ENTER);
		assertEquals(1, redWidth());
		assertFalse(arrowAt(0));
	}

	@Test
	public void theCommandRowMovesAndWrapsOnlyInTheArrowColumn() {
		play.press(KeyEvent.VK_B);
		frames(300);
		play.press(KeyEvent.VK_UP);
		assertTrue(arrowAt(3));
		play.press(KeyEvent.VK_DOWN);
		assertTrue(arrowAt(0));
		play.press(KeyEvent.VK_LEFT);
		play.press(KeyEvent.VK_LEFT);
		assertFalse(arrowAt(0));
		play.press(KeyEvent.VK_UP);
		play.press(KeyEvent.VK_RIGHT);
		assertTrue(arrowAt(0));
		play.press(KeyEvent.VK_RIGHT);
		play.press(KeyEvent.VK_RIGHT);
		play.press(KeyEvent.VK_LEFT);
		assertTrue(arrowAt(0));
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			play.frame();
		}
	}

	private int redWidth() {
		int width = 0;
		// Counts red pixels from x 503 along y 350 until another colour.
		while (play.pixel(503 + width, 350) == 0xff0000) {
			width++;
		}
		return width;
	}

	private boolean arrowAt(int row) {
		// Rows of the arrow column are 30 pixels apart, starting at y 346.
		return play.pixel(111, 346 + row * 30) == Play.ICON_BLUE;
	}
}
