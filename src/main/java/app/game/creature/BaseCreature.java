/*
 * Turns a CreatureType into a drawable, scripted actor. The constructor derives the sprite keys
 * and speed from the type. draw() paints the sprite and, on interactive creatures, a walk or use
 * indicator chosen by getSpecialType() and the current inventory item. updateState() runs once per
 * tick and chooses among three things: playing a custom animation, stepping through the animator's
 * queued script actions, or idling. Subclasses mostly override getName(), getSpecialType() and
 * onHit() to give each scene object its behaviour.
 */
package app.game.creature;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import app.acting.ActionType;
import app.game.action.ActionMode;
import app.game.animation.ImageProperties;
import game.battle.indicator.UseIndicator;
import game.battle.indicator.WalkIndicator;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public abstract class BaseCreature extends CreatureCore {

    /**
     * Holds the name given to the last onAnimationChange call. getBaseName() returns it, and the
     * idle and walk keys are built from it.
     */
    public String spritePrefix;

    /**
     * Passing the enum name sets the sprite keys, so hero gets "hero_idle" and "hero_walk". The
     * speed comes from the type, which is 20 for hero and 0 for most scene objects.
     */
    public BaseCreature(CreatureType creatureType, GameSurfaceView view) {
        super(creatureType, view);
        onAnimationChange(this.creatureType.name());
        setSpeed(this.creatureType.getSpeed());
    }

    @Override
    public void onAnimationChange(String name) {
        spritePrefix = name;
        idleKey = (new StringBuilder()).append(spritePrefix).append("_idle").toString();
        walkKey = (new StringBuilder()).append(spritePrefix).append("_walk").toString();
    }

    @Override
    public void draw(Canvas canvas) {
        // Disabled or invisible creatures draw nothing, and they draw no indicator either.
        if (enabled && isVisible()) {
            canvas.drawBitmap(getBitmap(), getRelativeX(), y, paint);
            if (isInteractive() && canMove()) {
                if ((getSpecialType() == ActionMode.walk) && context.getInventoryScreen().view.currentItem.isWalk()) {
                    // Each indicator is created lazily on first need and then reused on every
                    // later frame.
                    if (walkIndicator == null) {
                        walkIndicator = new WalkIndicator(context);
                    }
                    // Centres on the sprite by adding half its width to the screen x. With
                    // relative x 100, halfWidth 32 and offsetX 0, this gives 132.
                    int indicatorX = getRelativeX() + spriteInfo.halfWidth + getOffsetX();
                    int indicatorY = y + getOffsetY();
                    // Skipped while the battlefield is busy, so the indicator does not follow
                    // the creature during scripted action.
                    if (!walkIndicator.game.getBattlefieldController().hasActiveCreature()) {
                        // the indicator is never placed above the image's minimum y
                        ImageProperties image = walkIndicator.indicatorState;
                        // Subtracts the indicator's own half width so it is centred. With an image
                        // halfWidth of 10, 132 becomes 122.
                        walkIndicator.positionX = indicatorX - image.halfWidth;
                        walkIndicator.positionY = Math.max(image.height, indicatorY);
                        walkIndicator.draw(canvas);
                    }
                } else if ((getSpecialType() == ActionMode.use) && !context.getInventoryScreen().view.currentItem.isWalk()) {
                    if (useIndicator == null) {
                        useIndicator = new UseIndicator(context);
                    }
                    useIndicator.drawAt(getRelativeX() + spriteInfo.halfWidth + getOffsetX(), y + getOffsetY(), canvas);
                }
            }
        }
    }

    @Override
    public void updateState() {
        // A custom animation takes priority over queued actions, and queued actions take priority
        // over plain idling.
        if (hasCustomAnimation()) {
            spriteInfo.animation.advanceFrame();
            // A frame index of -1, or an idle animation with the animator stopped, ends the custom
            // animation and stops walking.
            if (hasAnimation() && (spriteInfo.animation.frameIndex == -1 || ((spriteInfo.animation.animatedImageType.name().endsWith("_idle")) && (!animator.hasActions())))) {
                // When more actions are queued, the next one is started after the animation is
                // cleared. Otherwise the creature just comes to rest.
                if (animator.hasActions()) {
                    clearAnimation();
                    stopWalking();
                    animator.runActions();
                } else {
                    clearAnimation();
                    stopWalking();
                }
            }
        } else if (animator.hasActions()) {
            if (isWalking()) {
                // Moving happens only when not colliding. In that case the frame, terrain effect
                // and x step all advance within the same tick.
                if (!isColliding()) {
                    advanceFrame();
                    emitTerrainEffect();
                    stepX();
                } else {
                    // On a collision the step is not taken and the script goes on to its next action.
                    restoreStartPosition();
                }
            } else if (context.getBattlefieldController().started) {
                if ((animator.currentAction().actionType == ActionType.dest) && isIdle()) {
                    faceDirection();
                } else if ((animator.currentAction().actionType == ActionType.callwait) && isIdle()) {
                    animator.runActions();
                }
            }
        } else {
            // With no script and no custom animation, an enabled creature keeps animating in place
            // and is kept out of the walking state.
            if (enabled) {
                advanceFrame();
                stopWalking();
            }
        }
    }

    /**
     * Snaps only y back to targetY and leaves x where it is. It then stops walking and runs the
     * next queued action.
     */
    public void restoreStartPosition() {
        y = targetY;
        stopWalking();
        animator.runActions();
    }

    @Override
    public String getBaseName() {
        return spritePrefix;
    }

    /**
     * Always true here. Subclasses can override it to suppress both indicators in draw().
     */
    public boolean isInteractive() {
        return true;
    }
}
