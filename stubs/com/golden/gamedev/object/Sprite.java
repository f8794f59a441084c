// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.object;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * An image standing at x, y on the map.
 */
public class Sprite {

	protected BufferedImage image;
	protected double x;
	protected double y;

	public Sprite() {
	}

	public Sprite(BufferedImage image, double x, double y) {
		this.image = image;
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void update(long elapsedTime) {
	}

	/**
	 * Draws the image at screenX, screenY.
	 */
	public void render(Graphics2D g, int screenX, int screenY) {
		g.drawImage(image, screenX, screenY, null);
	}
}
