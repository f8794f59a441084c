// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.engine;

import java.io.InputStream;

/**
 * Reads the game's files from the classpath.
 */
public class BaseIO {

	public InputStream getStream(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
