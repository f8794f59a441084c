/*
 * Starts the engine in a 640x480 window and maps screen IDs to new screen objects, opening on
 * GAME_MODE. It also holds state shared across screens: party position, facing, map number and one
 * Party. getGame builds a new screen on each call, so a screen's own fields start over each time
 * it opens, while this engine-held state carries across screens.
 */
import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameLoader;
import com.golden.gamedev.GameObject;

import java.awt.Dimension;

public class Main extends GameEngine {

	public static final int TITLE = 0;
	public static final int GAME_MODE = 1;
	public static final int MENU = 2;
	public static final int BATTLE = 3;
	public static final int ITEM_MENU = 4;

	public int partyx = 5;
	public int partyy = 5;
	public int partyDirection = Common.DOWN;
	public int mapNo = 0;
	private Party party = new Party();

	public void initResources() {
		nextGameID = GAME_MODE;
	}

	public GameObject getGame(int gameID) {
		switch (gameID) {
		// Each ID opens its own screen; unknown IDs return null.
		case TITLE:
			return new Title(this);
		case GAME_MODE:
			return new RPGGame(this);
		case MENU:
			return new Menu(this);
		case BATTLE:
			return new Battle(this);
		case ITEM_MENU:
			return new ItemMenu(this);
		default:
			return null;
		}
	}

	public Party getParty() {
		return party;
	}

	public int getMapNumber() {
		return mapNo;
	}

	public static void main(String[] args) {
		GameLoader game = new GameLoader();
		// Opens a 640x480 window, with fullscreen off.
		game.setup(new Main(), new Dimension(640, 480), false);
		game.start();
	}
}
