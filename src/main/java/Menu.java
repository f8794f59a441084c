/*
 * Draws the party menu and turns key presses into cursor moves, row changes and switches to other
 * screens. initResources takes the party from Main. After that, update changes mode,
 * menuCommandNumber or chara, and render repaints four status panels, the money frames and the
 * command list, with the cursor placed for the current mode.
 */
import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

/**
 * Party menu screen. mode switches between the command list and FORMATION_CONFIG, where the
 * cursor picks a character to move between the front and back rows.
 */
public class Menu extends GameObject {

	FrameRate framerate = new FrameRate();

	private static final int MENU_ROOT = 0;
	private static final int FORMATION_CONFIG = 4;
	private int mode = MENU_ROOT;
	private ImageIcon icon = new ImageIcon(getClass().getResource("icon_blue.png"));
	private Image cursor = icon.getImage();
	private RPGGraphics graphics = new RPGGraphics();
	public Party party = new Party();
	private int menuCommandNumber = 0;
	int chara = 0;

	public Menu(GameEngine parent) {
		super(parent);
	}

	public void setParty(Party party) {
		this.party = party;
	}

	public void render(Graphics2D g) {

		// Clears the whole 640-by-480 area before the frames are drawn.
		g.fillRect(0, 0, 640, 480);
		switch (mode) {
			case MENU_ROOT:
			case FORMATION_CONFIG:
				// There are always four panels, so the party must hold at least four characters or
				// getCharacter fails.
				for (int i = 0; i < 4; i++) {
					paintStatus(g, i);
				}
				paintMoney(g);
				paintMenuCommand(g);
				break;
		}

		framerate.count();
	}

	public void paintStatus(Graphics2D g, int number) {
		// Panels are stacked 105 pixels apart; panel 2, for example, spans y 241 to 344.
		int position = number * 105;

		graphics.drawFrame(g, 30, 31 + position, 520, 134 + position);

		g.setColor(Color.black);
		g.fillRect(45, 35 + position, 120, 96);

		if (party.getCharacter(number).isFront()) {
			g.drawImage(party.getCharacter(number).getFace(), 45, 35 + position, null);
		} else {
			// Back-row characters have their face shifted 24 pixels right, which is how the row
			// shows on screen.
			g.drawImage(party.getCharacter(number).getFace(), 45 + 24, 35 + position, null);
		}

		graphics.drawMessage(g, party.getCharacter(number).getName(), 180, 60 + position, 20);
		graphics.drawMessage(g, "Lv", 190, 80 + position, 15);
		graphics.drawMessage(g, "HP", 190, 100 + position, 15);
		graphics.drawMessage(g, "MP", 190, 120 + position, 15);
		graphics.drawMessage(g, String.valueOf(party.getCharacter(number).heroHP.getHitPoint()), 215, 100 + position, 15);
		graphics.drawMessage(g, "15", 245, 80 + position, 15);
		graphics.drawMessage(g, "/", 250, 100 + position, 15);
		graphics.drawMessage(g, "/", 250, 120 + position, 15);
		graphics.drawMessage(g, String.valueOf(party.getCharacter(number).heroHP.getMaxHitPoint()), 260, 100 + position, 15);
	}

	public void paintMenuCommand(Graphics2D g) {
		int posx = 480;
		graphics.drawFrame(g, 480, 30, 610, 250);
		graphics.drawMessage(g, "アイテム", posx + 5, 60, 22);
		graphics.drawMessage(g, "ステータス", posx + 5, 95, 22);
		graphics.drawMessage(g, "たいけい", posx + 5, 130, 22);
		graphics.drawMessage(g, "セーブ", posx + 5, 165, 22);
		switch (mode) {
			case MENU_ROOT:
				// Command lines sit 35 pixels apart from y 60, so the cursor at 40 + n*35 lands 20
				// pixels above each line; for n = 2 it is at 110, beside たいけい at 130.
				g.drawImage(cursor, posx - 15, 40 + menuCommandNumber * 35, null);
				break;
			case FORMATION_CONFIG:
				// In formation mode the cursor follows the panels' 105-pixel spacing instead.
				g.drawImage(cursor, 30, 40 + chara * 105, null);
				break;
		}
	}

	public void paintMoney(Graphics2D g) {
		graphics.drawFrame(g, 450, 338, 610, 418);
		graphics.drawFrame(g, 450, 420, 610, 460);
		graphics.drawMessage(g, "Ｇ", 570, 447, 22);
	}

	public void initResources() {
		setParty(((Main) parent).getParty());
	}

	public void update(long elapsedTime) {
		switch (bsInput.getKeyPressed()) {
			case KeyEvent.VK_UP:
				playSound("cursor.wav");
				if (mode == MENU_ROOT) {
					// Both cursors wrap within 0 to 3, matching four commands and four panels.
					menuCommandNumber--;
					if (menuCommandNumber < 0) {
						menuCommandNumber = 3;
					}
				}
				if (mode == FORMATION_CONFIG) {
					chara--;
					if (chara < 0) {
						chara = 3;
					}
				}
				break;
			case KeyEvent.VK_DOWN:
				playSound("cursor.wav");
				if (mode == MENU_ROOT) {
					menuCommandNumber++;
					if (menuCommandNumber > 3) {
						menuCommandNumber = 0;
					}
				}
				if (mode == FORMATION_CONFIG) {
					chara++;
					if (chara > 3) {
						chara = 0;
					}
				}
				break;
			case KeyEvent.VK_X:
				playSound("cursor.wav");
				// Outside the root X returns to it; in the root it goes back to the field.
				if (mode != MENU_ROOT) {
					mode = MENU_ROOT;
				} else {
					parent.nextGameID = Main.GAME_MODE;
					finish();
				}
				break;
			case KeyEvent.VK_ESCAPE:
				playSound("cursor.wav");
				finish();
				break;
			case KeyEvent.VK_Z:
			case KeyEvent.VK_SPACE:
			case KeyEvent.VK_ENTER:
				playSound("cursor.wav");
				if (mode == MENU_ROOT) {
					switch (menuCommandNumber) {
						case 0:
							parent.nextGameID = Main.ITEM_MENU;
							finish();
							break;
						case 2:
							// Choosing たいけい enters formation mode, and X brings the menu back to
							// the root.
							mode = FORMATION_CONFIG;
							break;
						case 3:
							finish();
							break;
					}
				} else if (mode == FORMATION_CONFIG) {
					// Toggles the chosen character's row; paintStatus shows the change on the next
					// render.
					if (party.getCharacter(chara).isFront()) {
						party.getCharacter(chara).front = false;
					} else {
						party.getCharacter(chara).front = true;
					}
				}
				break;
		}
	}
}
