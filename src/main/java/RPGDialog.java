import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The talk window across the bottom of the screen, with the arrow that waits for the next key.
 */
public class RPGDialog {

	private BufferedImage arrow;

	public RPGDialog(BufferedImage arrow) {
		this.arrow = arrow;
	}

	public void render(Graphics2D g) {
		Common.graphics.drawFrame(g, 10, 330, 630, 470);
		g.drawImage(arrow, 320 - arrow.getWidth() / 2, 460 - arrow.getHeight(), null);
	}
}
