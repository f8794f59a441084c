/*
 * Holds a party member's id, name, hit points, face and walk images, and draws the member by
 * cutting a frame out of the walk sheet. characterAction places the member from the numeric id: id
 * 2 in front lands at x 430, y 170, and a member not in front is drawn 20 px further right.
 */
import java.awt.Graphics2D;
import java.awt.Image;

public class Character implements Common {

	private static final int STAND_BY = 0;

	private int action = STAND_BY;

	public String id;
	public String name;
	public HeroCharacterHitPoint heroHP = new HeroCharacterHitPoint();
	private Image face;
	private Image walk;
	public boolean front = true;
	public boolean active = false;
	private int direction;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setFace(Image face) {
		this.face = face;
	}

	public Image getFace() {
		return this.face;
	}

	public void setWalk(Image walk) {
		this.walk = walk;
	}

	public Image getWalk() {
		return this.walk;
	}

	public boolean isFront() {
		return front;
	}

	public void characterAction(Graphics2D g) {
		// action is always STAND_BY, so this is the only case taken.
		switch (action) {
		case STAND_BY:
			direction = 0;
			if (isFront()) {
				// id must parse as an integer, or parseInt throws NumberFormatException.
				render(g, 410 + Integer.parseInt(id) * 10, 90 + Integer.parseInt(id) * 40);
			} else {
				render(g, 430 + Integer.parseInt(id) * 10, 90 + Integer.parseInt(id) * 40);
			}
			break;
		}
	}

	public void render(Graphics2D g, int x, int y) {
		// Copies a 48x64 cell from the sheet's left column, with direction choosing the row, so
		// direction 0 takes source y 0 to 64.
		g.drawImage(walk, x, y, x + 48, y + 64, 0, 0 + (direction * 64), 48, 64 + (direction * 64), null);
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
