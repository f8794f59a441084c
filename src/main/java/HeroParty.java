/*
 * Sprite for the hero party, holding the Party object taken from the Main engine reached through
 * owner.parent.
 */
import java.awt.image.BufferedImage;

public class HeroParty extends RPGSprite {

	private Party party = ((Main) owner.parent).getParty();

	public HeroParty(RPGGame owner, BufferedImage[] images, int x, int y, int maxFrame, int direction) {
		super(owner, images, x, y, maxFrame, direction);
	}

	public Party getParty() {
		return this.party;
	}
}
