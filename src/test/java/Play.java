import static org.junit.Assert.assertTrue;

import com.golden.gamedev.GameObject;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

/**
 * Runs Main as the window does, frame by frame without a window, and keeps the running screen.
 */
class Play {

	/** icon_blue.png's colour: the cursor and arrow of the menus, title and battle. */
	static final int ICON_BLUE = 0x3080ff;
	final BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
	GameObject game;
	final Main main = new Main() {

		@Override
		public GameObject getGame(int gameID) {
			return game = super.getGame(gameID);
		}
	};

	Play() {
		main.initResources();
		assertTrue(main.nextGame());
	}

	/** One frame of 16 ms; false when the program ends. */
	boolean frame() {
		Graphics2D g = screen.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, 640, 480);
		try {
			return main.frame(16, g);
		} finally {
			g.dispose();
		}
	}

	/** A key pressed and let go, then a frame. */
	boolean press(int keyCode) {
		key(KeyEvent.KEY_PRESSED, keyCode);
		key(KeyEvent.KEY_RELEASED, keyCode);
		return frame();
	}

	void key(int id, int keyCode) {
		KeyEvent e = new KeyEvent(new Canvas(), id, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		if (id == KeyEvent.KEY_PRESSED) {
			main.bsInput.keyPressed(e);
		} else {
			main.bsInput.keyReleased(e);
		}
	}

	RPGGame field() {
		return (RPGGame) game;
	}

	/** Presses each arrow key in turn and runs frames until the hero stands again. */
	void walk(int... keyCodes) {
		for (int keyCode : keyCodes) {
			press(keyCode);
			while (field().heroParty.getStatus() == Common.MOVING) {
				frame();
			}
		}
	}

	int pixel(int x, int y) {
		return screen.getRGB(x, y) & 0xffffff;
	}
}
