/**
 * Shared by implementers: direction and motion codes, one RPGGraphics instance and a four-by-four
 * int table.
 */
public interface Common {

	RPGGraphics graphics = new RPGGraphics();

	int LEFT = 0;
	int RIGHT = 1;
	int UP = 2;
	int DOWN = 3;
	int STANDING = 0;
	int MOVING = 1;

	int[][] movingAnimation = { { 10, 11, 10, 9 }, { 4, 5, 4, 3 }, { 1, 2, 1, 0 }, { 7, 8, 7, 6 } };

}
