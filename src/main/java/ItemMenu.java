/*
 * Shows the loaded items in two columns and moves a cursor over them with the arrow keys; Escape
 * closes the screen, and X closes it with Main.MENU queued next. Item i sits in column i % 2 and
 * row i / 2, and update maps the cursor back with itemNo = cursory * 2 + cursorx, so render and
 * update must keep that layout in step.
 */
import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

public class ItemMenu extends GameObject {

	private RPGGraphics graphics = new RPGGraphics();
	private Image cursor;
	int cursorx = 0;
	int cursory = 0;
	int itemNo = 0;
	ItemList itemlist = new ItemList();
	

	public ItemMenu(GameEngine engine) {
		super(engine);
		ImageIcon icon = new ImageIcon(this.getClass().getResource("icon_blue.png"));
		cursor = icon.getImage();
	}

	public void initResources() {

	}

	public void render(Graphics2D g) {
		g.fillRect(0, 0, 640, 480);
		graphics.drawFrame(g, 30, 30, 610, 88);
		graphics.drawFrame(g, 30, 90, 610, 450);
		for (int i = 0; i < itemlist.getItemNumber(); i++) {
			if ((i % 2) == 0) {
				g.drawImage(itemlist.getItem(i).getItemType().getIcon(), 60, 100 + (i / 2) * 30, null);
				graphics.drawMessage(g, itemlist.getItem(i).getItemName(), 90, 120  + (i / 2) * 30, 20, Color.white);
			} else {
				g.drawImage(itemlist.getItem(i).getItemType().getIcon(), 340, 100 + (i / 2) * 30, null);
				graphics.drawMessage(g, itemlist.getItem(i).getItemName(), 370, 120 + (i / 2) * 30, 20, Color.white);
			}
		}
		// The cursor sits 25 px left of each icon, and column 1 adds 280 px, which puts it at x
		// 315 beside the icon at 340.
		g.drawImage(cursor, 35 + cursorx * 280, 100 + cursory * 30, null);
	}

	public void update(long elapsed) {
		switch (bsInput.getKeyPressed()) {
		case KeyEvent.VK_ESCAPE:
			playSound("cursor.wav");
			finish();
			break;

		case KeyEvent.VK_X:
			playSound("cursor.wav");
			parent.nextGameID = Main.MENU;
			finish();
			break;

		case KeyEvent.VK_UP:
			playSound("cursor.wav");
			cursory--;
			if (cursory < 0) {
				cursory = 0;
			}
			break;

		case KeyEvent.VK_DOWN:
			playSound("cursor.wav");
			cursory++;
			// The last row is (count - 1) / 2, so seven items give rows 0 to 3.
			if (cursory > (itemlist.getItemNumber() - 1) / 2) {
				cursory = (itemlist.getItemNumber() - 1) / 2;
			}
			// With an odd count the last row holds only a left item, so moving down into it from
			// the right column steps back up: with seven items, the cursor at column 1, row 2
			// stays at row 2.
			if (itemlist.getItemNumber() / 2 == cursory && itemlist.getItemNumber() % 2 == 1 && cursorx == 1) {
				cursory--;
			}
			break;

		case KeyEvent.VK_LEFT:
			playSound("cursor.wav");
			cursorx--;
			if (cursorx < 0) {
				cursorx = 0;
			}
			break;

		case KeyEvent.VK_RIGHT:
			playSound("cursor.wav");
			cursorx++;
			if (cursorx > 1) {
				cursorx = 1;
			}
			// On the last row of an odd count the right column is refused.
			if (itemlist.getItemNumber() / 2 == cursory && itemlist.getItemNumber() % 2 == 1) {
				cursorx = 0;
			}
			break;
		}
		itemNo = cursory * 2 + cursorx;
	}
}
