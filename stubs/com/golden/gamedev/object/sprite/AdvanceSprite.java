// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.object.sprite;

import com.golden.gamedev.object.Sprite;
import com.golden.gamedev.object.Timer;

import java.awt.image.BufferedImage;

/**
 * A sprite that shows its frames in turn, one each 100 ms.
 */
public class AdvanceSprite extends Sprite {

	private BufferedImage[] frames;
	private int frame;
	private final Timer animationTimer = new Timer(100);

	public AdvanceSprite() {
	}

	public AdvanceSprite(BufferedImage[] frames, double x, double y) {
		super(frames[0], x, y);
		this.frames = frames;
	}

	@Override
	public void update(long elapsedTime) {
		if (frames != null && animationTimer.action(elapsedTime)) {
			frame = (frame + 1) % frames.length;
			image = frames[frame];
		}
	}
}
