package app.battle.magic;

import app.game.GameSurfaceView;
import app.game.action.FacingState;
import app.game.animation.SpriteAnimation;
import app.layout2.BoardAssets;
import game.battle.indicator.BaseIndicator;
import game.battle.indicator.UniformScaler;

/**
 * On-screen effect bound to the listener that spawned it, with images chosen by the facing its
 * properties resolve to.
 */
public class MagicSprite extends BaseIndicator {

    public final MagicProperties magicProperties;
    public IndicatorListener creature;
    public boolean drawInBack;
    public final FacingState movementDirection;

    public MagicSprite(IndicatorListener creatureCore, MagicProperties magicProperties, SpriteAnimation animation, GameSurfaceView game) {
        super(animation, game);
        creature = creatureCore;
        this.magicProperties = magicProperties;
        this.setDrawEnabled(true);
        // shared bitmap scaler, created on first use
        BoardAssets bitmapGoodies = game.getBitmapGoodies();
        // Lazily creates one bitmap scaler per BoardAssets, so every sprite after the first
        // reuses the same instance.
        if (bitmapGoodies.uniformScaler == null) {
            bitmapGoodies.uniformScaler = new UniformScaler(bitmapGoodies.game);
        }
        indicatorState.callback = bitmapGoodies.uniformScaler;
        movementDirection = magicProperties.convertToMovementDirectionType(creatureCore);
        // Left-facing sprites load left images only; otherwise the "_r" variant of the animation
        // name is requested alongside the base name.
        if (movementDirection.isLeft()) {
            this.images = game.getBattleImageMap().loadLeftBitmaps(animation.getName(), indicatorState);
        } else {
            this.images = game.getBattleImageMap().loadBitmaps(animation.getName(), animation.getName() + "_r", true, indicatorState);
        }
    }

    public MagicProperties getMagicProperties() {
        return magicProperties;
    }

    public FacingState getMovementDirection() {
        return movementDirection;
    }

    /**
     * Two sprites are equal whenever their indicator types match, regardless of position or
     * listener, so hash-based collections keep one per type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true; // Als dezelfde instantie dan
        if (o == null || getClass() != o.getClass()) return false; // null en andere klasse gaat nooit
        BaseIndicator that = (BaseIndicator) o;
        return this.indicatorState.type == that.indicatorState.type;
    }

    @Override
    public int hashCode() {
        return this.indicatorState.type.hashCode();
    }

    public IndicatorListener getListener() {
        return creature;
    }

    /**
     * True when the sprite is drawn behind the object it belongs to.
     */
    public boolean isDrawnInBack() {
        return drawInBack;
    }
}
