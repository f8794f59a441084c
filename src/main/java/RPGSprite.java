import com.golden.gamedev.object.Sprite;

import java.awt.image.BufferedImage;

/**
 * A sprite on the field map, the hero or an NPC. It stands on a tile and is kept in layer3 of
 * its owner's map there; walkTo walks it to the next tile, maxFrame pixels an update.
 */
public class RPGSprite extends Sprite {

	public RPGGame owner;
	public int tileX;
	public int tileY;
	private BufferedImage[] images;
	private int maxFrame;
	private int direction;
	private int status = Common.STANDING;
	// 歩いている向きと、歩いたピクセル数
	private int stepX;
	private int stepY;
	private int walked;
	private LogicUpdater logicUpdater;

	public RPGSprite(RPGGame owner, BufferedImage[] images, int tileX, int tileY, int maxFrame, int direction) {
		super(null, tileX * Map.TILE_WIDTH, tileY * Map.TILE_HEIGHT);
		this.owner = owner;
		this.images = images;
		this.tileX = tileX;
		this.tileY = tileY;
		this.maxFrame = maxFrame;
		owner.map.layer3[tileX][tileY] = this;
		setDirection(direction);
	}

	public int getStatus() {
		return status;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
		image = images[Common.movingAnimation[direction][0]];
	}

	public void setLogicUpdater(LogicUpdater logicUpdater) {
		this.logicUpdater = logicUpdater;
	}

	/**
	 * Turns to direction and, when the tile dx, dy away is free, starts to walk there.
	 */
	public void walkTo(int direction, int dx, int dy) {
		setDirection(direction);
		if (owner.map.isOccupied(tileX + dx, tileY + dy)) {
			return;
		}
		owner.map.layer3[tileX][tileY] = null;
		tileX += dx;
		tileY += dy;
		owner.map.layer3[tileX][tileY] = this;
		status = Common.MOVING;
		stepX = dx;
		stepY = dy;
		walked = 0;
	}

	@Override
	public void update(long elapsedTime) {
		if (logicUpdater != null) {
			logicUpdater.updateLogic(this, elapsedTime);
		}
		if (status == Common.MOVING) {
			walked = Math.min(walked + maxFrame, Map.TILE_WIDTH);
			x = tileX * Map.TILE_WIDTH - (Map.TILE_WIDTH - walked) * stepX;
			y = tileY * Map.TILE_HEIGHT - (Map.TILE_HEIGHT - walked) * stepY;
			image = images[Common.movingAnimation[direction][walked * 4 / Map.TILE_WIDTH % 4]];
			if (walked == Map.TILE_WIDTH) {
				status = Common.STANDING;
				setDirection(direction);
			}
		}
	}
}
