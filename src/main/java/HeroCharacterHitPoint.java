/**
 * Keeps current and maximum hit points, both starting at 0, so recovery is capped at 0 until
 * setMaxHitPoint is called. Damage clamps at 0 and recovery at the maximum, each returning the new
 * value: from 30 of 50, damage 40 gives 0, and recovering 80 from 30 gives 50.
 */
public class HeroCharacterHitPoint {

	private int characterMaxHitPoint = 0;
	private int characterHitPoint = 0;

	public void setMaxHitPoint(int maxhitPoint) {
		characterMaxHitPoint = maxhitPoint;
	}

	public int getMaxHitPoint() {
		return characterMaxHitPoint;
	}

	public int getHitPoint() {
		return characterHitPoint;
	}

	public int damageHitPoint(int unitDamageHitPoint) {
		characterHitPoint -= unitDamageHitPoint;
		if (characterHitPoint < 0) {
			characterHitPoint = 0;
		}
		return characterHitPoint;
	}

	public int recoverHitPointAll() {
		return characterHitPoint = characterMaxHitPoint;
	}

	public int recoverHitPoint(int unitRecoverHitPoint) {
		characterHitPoint += unitRecoverHitPoint;
		if (characterHitPoint > characterMaxHitPoint) {
			characterHitPoint = characterMaxHitPoint;
		}
		return characterHitPoint;
	}
}
