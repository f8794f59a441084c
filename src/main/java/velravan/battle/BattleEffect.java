/*
 * Animated sprite for battle effects, built from frame images at a position via AdvanceSprite's
 * constructor.
 */
package velravan.battle;

import com.golden.gamedev.object.sprite.AdvanceSprite;

import java.awt.image.BufferedImage;

public class BattleEffect extends AdvanceSprite {

    private static final long serialVersionUID = 1L;

    public BattleEffect() {
    }
    
    public BattleEffect(BufferedImage[] frames, double x, double y) {
        
        super(frames, x , y);
    }
   
}
