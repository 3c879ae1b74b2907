/*
 * A camera-relative sprite indicator for the luiz pump water. It is placed at fixed base
 * coordinates scaled to the screen, and it starts disabled so it stays hidden until something
 * enables it.
 */
package creature.label;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.BaseIndicator;

public class LuizPompWater extends BaseIndicator {

    public LuizPompWater(GameSurfaceView view) {
        super(SpriteAnimation.luiz_pomp_water, 1.0, view);
        // Base coordinates 573 and 379 are converted through the view's screen scaling rather than
        // used as raw pixels.
        positionX = view.toScreenX(573);
        positionY = view.toScreenY(379);
        setDrawEnabled(true);
        // Drawing is switched on but the indicator itself is disabled, so both must be true before
        // it appears.
        enabled = false;
        cameraRelative = true;
    }
}
