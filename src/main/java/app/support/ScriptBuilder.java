package app.support;

import game.battle.indicator.BaseIndicator;

/**
 * Layout helper for the scene map.
 */
public final class ScriptBuilder {

    private ScriptBuilder() {
    }

    /**
     * The y at which a scene label's act indicator is drawn: centred on the scene point, which lies
     * 50 virtual units below the top of the label's bounds.
     */
    public static int yFor(BaseIndicator indicator, int labelTop) {
        // For example, labelTop 200, toScreenY(50) 75 and an image 40 high give 200 + 75 - 20 =
        // 255. Odd heights lose half a pixel to integer division.
        return labelTop + indicator.game.toScreenY(50) - indicator.currentImage().getHeight() / 2;
    }
}
