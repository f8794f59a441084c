// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev;

import com.golden.gamedev.engine.BaseIO;
import com.golden.gamedev.engine.BaseInput;
import com.golden.gamedev.engine.BaseLoader;

import java.awt.Graphics2D;

import javax.sound.midi.Sequencer;

/**
 * Runs one screen (GameObject) at a time: when a screen finishes, the one nextGameID names
 * follows; when none is named, the program ends.
 */
public abstract class GameEngine {

	/** The screen that follows the running one; -1 names none. */
	public int nextGameID = -1;
	public final BaseIO bsIO = new BaseIO();
	public final BaseLoader bsLoader = new BaseLoader(bsIO);
	public final BaseInput bsInput = new BaseInput();
	Sequencer music;
	private GameObject game;

	public void initResources() {
	}

	public abstract GameObject getGame(int gameID);

	/**
	 * Clears nextGameID and starts the screen it named; false when there is none.
	 */
	public boolean nextGame() {
		int gameID = nextGameID;
		nextGameID = -1;
		game = getGame(gameID);
		if (game == null) {
			return false;
		}
		game.initResources();
		game.init();
		return true;
	}

	/**
	 * One frame: the keys pressed since the last one, then update and render of the running
	 * screen, or the next screen when it has finished. False when the program ends.
	 */
	public boolean frame(long elapsedTime, Graphics2D g) {
		bsInput.update();
		game.update(elapsedTime);
		if (game.finished) {
			return nextGame();
		}
		game.render(g);
		return true;
	}
}
