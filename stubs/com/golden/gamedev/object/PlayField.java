// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.object;

import com.golden.gamedev.object.background.abstraction.AbstractTileBackground;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A background and the sprites on it, drawn in the comparator's order where one is set.
 */
public class PlayField {

	private final AbstractTileBackground background;
	private final List<Sprite> sprites = new ArrayList<>();
	private Comparator<Sprite> comparator;

	public PlayField(AbstractTileBackground background) {
		this.background = background;
	}

	public void setComparator(Comparator<Sprite> comparator) {
		this.comparator = comparator;
	}

	public void add(Sprite sprite) {
		sprites.add(sprite);
	}

	public void update(long elapsedTime) {
		for (Sprite sprite : sprites) {
			sprite.update(elapsedTime);
		}
	}

	/**
	 * Draws the background, then each sprite where it stands less the view's place.
	 */
	public void render(Graphics2D g) {
		background.render(g);
		if (comparator != null) {
			sprites.sort(comparator);
		}
		for (Sprite sprite : sprites) {
			sprite.render(g, (int) (sprite.getX() - background.getX()), (int) (sprite.getY() - background.getY()));
		}
	}
}
