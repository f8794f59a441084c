// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.util;

import java.awt.image.BufferedImage;

public class ImageUtil {

	/**
	 * The image cut into cols x rows pieces of equal size, numbered row by row.
	 */
	public static BufferedImage[] splitImages(BufferedImage image, int cols, int rows) {
		int width = image.getWidth() / cols;
		int height = image.getHeight() / rows;
		BufferedImage[] pieces = new BufferedImage[cols * rows];
		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = image.getSubimage(i % cols * width, i / cols * height, width, height);
		}
		return pieces;
	}
}
