/**
 * One method that updates a sprite's logic for a given elapsed time.
 */
public interface LogicUpdater {
	
	void updateLogic(RPGSprite sprite, long elapsedTime);
}
