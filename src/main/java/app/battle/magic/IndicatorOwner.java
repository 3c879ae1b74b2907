/*
 * Contract for a magic sprite tied to an owner listener: its animation type, its properties, its
 * draw layer, its facing, a horizontal shift and drawing.
 */
package app.battle.magic;

import android.graphics.Canvas;

import app.game.action.FacingState;
import app.game.animation.SpriteAnimation;

public interface IndicatorOwner {

    public void setListener(IndicatorListener listener);

    public SpriteAnimation getType();

    public MagicProperties getMagicProperties();

    public boolean isDrawnInBack();

    public FacingState getMovementDirection();

    public void moveBy(double n);

    IndicatorListener getListener();

    void draw(Canvas g);

    boolean isDrawEnabled();
}
