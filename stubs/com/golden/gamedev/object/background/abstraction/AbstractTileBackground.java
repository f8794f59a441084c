// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.object.background.abstraction;

import com.golden.gamedev.object.Sprite;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * A map of tiles, of which the part in view is drawn; x, y is the view's place on the map.
 */
public abstract class AbstractTileBackground {

	/** The size of the view: the screen's, which GameLoader.setup sets. */
	public static final Dimension VIEW = new Dimension(640, 480);
	private int tilesX;
	private int tilesY;
	private final int tileWidth;
	private final int tileHeight;
	private double x;
	private double y;

	public AbstractTileBackground(int tilesX, int tilesY, int tileWidth, int tileHeight) {
		this.tilesX = tilesX;
		this.tilesY = tilesY;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
	}

	/**
	 * The size in tiles.
	 */
	public void setSize(int tilesX, int tilesY) {
		this.tilesX = tilesX;
		this.tilesY = tilesY;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public abstract void renderTile(Graphics2D g, int tileX, int tileY, int x, int y);

	/**
	 * Puts the sprite in the middle of the view, as far as the view stays inside the map.
	 */
	public void setToCenter(Sprite sprite) {
		x = inside(sprite.getX() + sprite.getWidth() / 2.0 - VIEW.width / 2.0, tilesX * tileWidth - VIEW.width);
		y = inside(sprite.getY() + sprite.getHeight() / 2.0 - VIEW.height / 2.0, tilesY * tileHeight - VIEW.height);
	}

	private static double inside(double position, double max) {
		return Math.max(0, Math.min(position, max));
	}

	/**
	 * Draws the tiles in view.
	 */
	public void render(Graphics2D g) {
		for (int tileY = (int) y / tileHeight; tileY < tilesY && tileY * tileHeight < y + VIEW.height; tileY++) {
			for (int tileX = (int) x / tileWidth; tileX < tilesX && tileX * tileWidth < x + VIEW.width; tileX++) {
				renderTile(g, tileX, tileY, tileX * tileWidth - (int) x, tileY * tileHeight - (int) y);
			}
		}
	}
}
