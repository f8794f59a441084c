/*
 * Runs a battle screen: render draws the scene, a party status panel and gauge bars, and update
 * advances a turn gauge and moves a command cursor from key presses. The timer field is shared
 * between them: update raises it by one per call while timecounter is true, capped at 100, and
 * render sizes the red gauge fill by it and shows the command menu only when it equals 100.
 * Pressing Z or Enter on a full gauge resets timer to 0 and column to 1, so the menu hides until
 * the gauge fills again.
 */
import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;
import com.golden.gamedev.object.Timer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class Battle extends GameObject {

	private BufferedImage background;

	/**
	 * Cursor position read by render: row stays 0 to 3, column 0 to 2, and column starts on the
	 * arrow.
	 */
	private int row = 0;
	private int column = 1;
	RPGGraphics graphics = new RPGGraphics();
	private Image arrow;
	/**
	 * Each time this fires, update flips timecounter, so the gauge fills in alternating spans of
	 * filling and pausing.
	 */
	Timer turnTimer = new Timer(1000);
	private boolean timecounter = true;
	private int timer;

	public Battle(GameEngine engine) {
		super(engine);
	}

	public void initResources() {
		playMusic("music/battle3_tc.mid");
		ImageIcon icon = new ImageIcon(getClass().getResource("icon_blue.png"));
		arrow = icon.getImage();
	}

	public void render(Graphics2D g) {
		setBackGround(g, null);
		graphics.drawFrame(g, 0, 320, 230, 480);
		graphics.drawFrame(g, 230, 320, 640, 480);
		g.setColor(Color.white);
		Font font = new Font("Serif", Font.PLAIN, 20);
		g.setFont(font);
		g.drawString("ティラノサウルス", 15, 360);
		int y = 360;
		g.drawString("テストキャラ１　　400/400", 240, y + 0);
		g.drawString("テストキャラ２　　400/400", 240, y + 30);
		g.drawString("テストキャラ３　　400/400", 240, y + 60);
		g.drawString("テストキャラ４　　400/400", 240, y + 90);

		if(timer == 100){
			graphics.drawFrame(g, 110, 330, 260, 470);
			Font font1 = new Font("Serif", Font.PLAIN, 25);
			g.setFont(font1);
			g.drawString("たたかう", 130, y+5 + 0);
			g.drawString("", 130, y+5 + 30);
			g.drawString("", 130, y+5 + 60);
			g.drawString("アイテム", 130, y+5 + 90);

			// In column 0 a framed label is drawn at left, in column 1 the arrow, in column 2 a
			// framed label at right. The rows run 0 to 3, each 30 px lower.
			switch (column) {
			case 0:
				graphics.drawFrame(g, 10, 345 + (row * 30), 120, 385 + (row * 30));
				g.drawString("チェンジ", 15, 375 + (row * 30));
				break;
			case 1:
				g.drawImage(arrow, 110, 345 + (row * 30), null);
				break;
			case 2:
				graphics.drawFrame(g, 250, 345 + (row * 30), 350, 385 + (row * 30));
				g.drawString("防御", 255, 375 + (row * 30));
				break;
			default:
			}
		}
		g.setColor(Color.yellow);
		g.fillRect(500, 345, 106, 16);
		g.fillRect(500, 375, 106, 16);
		g.fillRect(500, 405, 106, 16);
		g.fillRect(500, 435, 106, 16);
		g.setColor(Color.red);
		// Each red fill is timer px wide inside a 106 px yellow bar, so a full gauge of 100 leaves
		// a 3 px margin on each side.
		g.fillRect(503, 348, timer, 10);
		g.fillRect(503, 378, timer, 10);
		g.fillRect(503, 408, timer, 10);
		g.fillRect(503, 438, timer, 10);
	}

	public void update(long elapsed) {
		if (turnTimer.action(elapsed)) {
			timecounter = !timecounter;
		}
		
		switch (bsInput.getKeyPressed()) {

		case KeyEvent.VK_Z:
		case KeyEvent.VK_ENTER:
			if(timer == 100){
				timer = 0;
				column = 1;
				
			}
			switch (row) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			}

			break;

		// Up and down change the row only in column 1 and wrap, so going up from row 0 gives row
		// 3.
		case KeyEvent.VK_UP:
			if (column == 1) {
				row--;
			}
			if (row < 0) {
				row = 3;
			}
			break;

		case KeyEvent.VK_DOWN:
			if (column == 1) {
				row++;
			}
			if (row > 3) {
				row = 0;
			}
			break;

		// Left and right clamp column to 0..2 rather than wrapping.
		case KeyEvent.VK_LEFT:
			column--;
			if (column < 0) {
				column = 0;
			}
			break;

		case KeyEvent.VK_RIGHT:
			column++;
			if (column > 2) {
				column = 2;
			}
			break;
		}

		// At one step per update call, an empty gauge needs 100 calls made while timecounter is
		// true to reach full.
		if (timecounter) {
			timer++;
			if (timer > 100) {
				timer = 100;
			}
		}
	}

	public void loadBackGround() {

	}

	public void setBackGround(Graphics2D g, String id) {
		// The id argument is not read; the image is scaled into the 640x320 strip above the
		// panels, which start at y 320.
		g.drawImage(background, 0, 0, 640, 320, null);
	}

}
