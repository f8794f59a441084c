/*
 * Checks that a BattleEffect given two plain 4x4 frames draws the first at its place 10, 20 and,
 * after an update of 100 ms, the second there.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import velravan.battle.BattleEffect;

public class BattleEffectTest {

	@Test
	public void showsItsFramesInTurnAtXY() {
		BattleEffect effect = new BattleEffect(new BufferedImage[] { image(0xff0000), image(0x0000ff) }, 10, 20);
		BufferedImage screen = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = screen.createGraphics();
		effect.render(g, (int) effect.getX(), (int) effect.getY());
		assertEquals(0xff0000, screen.getRGB(10, 20) & 0xffffff);
		// A new TYPE_INT_RGB image is all zero, so black at 9, 19 shows the frame begins exactly
		// at 10, 20.
		assertEquals(0, screen.getRGB(9, 19) & 0xffffff);
		effect.update(100);
		effect.render(g, (int) effect.getX(), (int) effect.getY());
		// 13, 23 is the lower right pixel of a 4x4 frame placed at 10, 20.
		assertEquals(0x0000ff, screen.getRGB(13, 23) & 0xffffff);
	}

	private static BufferedImage image(int rgb) {
		BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 16; i++) {
			image.setRGB(i % 4, i / 4, rgb);
		}
		return image;
	}
}
