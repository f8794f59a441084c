/*
 * Builds the party list on construction by reading one character per line from savedata.txt. Other
 * screens read the members back by index through getCharacter, in file order.
 */
import com.golden.gamedev.object.sprite.AdvanceSprite;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Party extends AdvanceSprite implements Common {

	private Character character;
	private ArrayList<Character> list = new ArrayList<Character>();
	public int partyx = 10;
	public int partyy = 10;
	public int partyDirection = DOWN;
	int tileX;
	int tileY;

	public Party() {
		setParty();
	}

	public void setParty() {
		// Sets the start tile to 10,10 and the facing to RIGHT, replacing the field default DOWN.
		setPartyX(10);
		setPartyY(10);
		setPartyDirection(RIGHT);
		// Each line holds id, name, face resource, row flag (1 for front), walk resource and
		// maximum HP, separated by single spaces; HP starts full.
		FileReader reader = new FileReader("savedata.txt");
		String line = null;
		while (true) {
			line = reader.readLine();
			System.out.println();
			if (line == null) {
				break;
			}
			String[] charaData = line.split(" ");
			character = new Character();
			character.id = charaData[0];
			character.name = charaData[1];
			ImageIcon icon = new ImageIcon(getClass().getResource(charaData[2]));
			character.setFace(icon.getImage());
			if (Integer.parseInt(charaData[3]) == 1) {
				character.front = true;
			} else {
				character.front = false;
			}
			icon = new ImageIcon(getClass().getResource(charaData[4]));
			character.setWalk(icon.getImage());
			character.heroHP.setMaxHitPoint(Integer.parseInt(charaData[5]));
			character.heroHP.recoverHitPointAll();
			list.add(character);
		}
		reader.close();
	}

	public Character getCharacter(int index) {
		return list.get(index);
	}

	public void setPartyX(int x) {
		partyx = x;
	}

	public void setPartyY(int y) {
		partyy = y;
	}

	public void setPartyDirection(int direction) {
		partyDirection = direction;
	}
}
