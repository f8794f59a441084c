// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.object;

public class Timer {

	private final int delay;
	private long time;

	public Timer(int delay) {
		this.delay = delay;
	}

	/**
	 * Adds the elapsed milliseconds; true once each time the delay has gone by.
	 */
	public boolean action(long elapsedTime) {
		time += elapsedTime;
		if (time < delay) {
			return false;
		}
		time -= delay;
		return true;
	}
}
