// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.engine;

import com.golden.gamedev.util.ImageUtil;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Loads images through a BaseIO.
 */
public class BaseLoader {

	private final BaseIO io;

	public BaseLoader(BaseIO io) {
		this.io = io;
	}

	/**
	 * The image cut into cols x rows pieces, numbered row by row.
	 */
	public BufferedImage[] getImages(String name, int cols, int rows) {
		try (InputStream in = io.getStream(name)) {
			return ImageUtil.splitImages(ImageIO.read(in), cols, rows);
		} catch (IOException e) {
			throw new UncheckedIOException(name, e);
		}
	}

	/**
	 * transparent: whether GTGE masks a colour out; the stand-in keeps each image as it is.
	 */
	public BufferedImage[] getImages(String name, int cols, int rows, boolean transparent) {
		return getImages(name, cols, rows);
	}
}
