package app.game.creature.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.FacingState;
import app.game.creature.BaseCreature;
import app.game.creature.CreatureType;

/**
 * Base for characters and props: starts stopped and facing left, and while stopped draws the
 * goodies shadow bitmap.
 */
public abstract class GoodiesCreature extends BaseCreature
{
    public GoodiesCreature(CreatureType creatureType, GameSurfaceView context) {
        super(creatureType, context);
        stopped = true;
        facing = FacingState.idleLeft;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow needs the creature to be stopped, enabled, with at least one sprite
        // frame, and visible.
        if (isStopped() && enabled && spriteInfo.frameCount > 0 && isVisible()) {
            Bitmap shadow = context.getBitmapGoodies().getShadowBitmap();
            canvas.drawBitmap(shadow, getRelativeX() + getShadowOffsetX(), y + getShadowOffsetY(), paint);
        }
        super.draw(canvas);
    }

    @Override
    public void advanceFrame() {
        // Invisible goodies neither animate nor play step sounds.
        if (isVisible()) {
            super.advanceFrame();
            playStepSound();
        }
    }

    @Override
    public ActionMode getSpecialType() {
        // Usable only while visible and not walking.
        return isTappable() && !isWalking() ? ActionMode.use : ActionMode.none;
    }
}
