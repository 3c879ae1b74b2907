/*
 * Drives the player's hero creature on the battlefield: its animation keys and walk speed come
 * from the current chapter, and each tick updateState picks one step. That step is a custom
 * animation, an idle frame, scripted actions after a collision, or a walking step. While walking,
 * stepX moves the viewport instead of the hero when the hero reaches a fixed screen column and the
 * background can still scroll, and it keeps battlefieldX in background coordinates. onHit turns
 * the selected inventory item into an action script during chapter 1, and draw paints shadow,
 * effects, sprite and a use pointer.
 */
package app.game.action;

import app.util.AssetLoader;
import android.graphics.Canvas;

import app.game.GameSurfaceView;
import game.battle.indicator.UseIndicator;
import game.battlefield.BattlefieldType;
import game.battlefield.ViewportState;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class HeroCreature extends CreatureCore {
    /**
     * Screen-scaled offset from the screen's centre, scaled from -200; halfWidth plus this offset
     * is the column where the hero stays while the viewport scrolls.
     */
    public final int columnOffset;
    /**
     * Hero position in background pixels, set by stepX; getBattlefieldX converts it with
     * toVirtualX.
     */
    public int battlefieldX;
    /**
     * When set, the next walking update resets idle, clears the held item and clears this flag
     * again.
     */
    public boolean scriptSpawned;

    /**
     * When false, stepX skips all viewport scrolling and only the base movement runs.
     */
    public boolean active;

    public HeroCreature(GameSurfaceView game) {
        super(CreatureType.hero, game);

        this.onAnimationChange(game.getGameProgress().getChapterType().getMovementKey());
        this.setSpeed(game.getGameProgress().getChapterType().getWalkSpeed());

        // The hero starts standing still.
        this.stopped = true;
        this.columnOffset = (int) AssetLoader.scaleX(-200, game);
        this.battlefieldX = 0;
        this.scriptSpawned = false;

        active = true;
    }

    /**
     * Hides the pointer in the alley while training may start but is not done and the beretta is
     * selected; otherwise the mode depends only on visibility.
     */
    @Override
    public ActionMode getSpecialType() {
        // in the alley, while the training can start but is not done and the beretta is selected, do not show pointer
        if (context.isCurrentAct(BattlefieldType.battlefield7_alley)
                && !context.isActCompleted(DoneType.ch1_alley_training_done)
                && context.isActCompleted(DoneType.ch1_alley_training_can_start)
                && context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beretta) {
            return ActionMode.none;
        }
        return isVisible() ? ActionMode.use : ActionMode.none;
    }

    public String spritePrefix;

    @Override
    public void onAnimationChange(String animationId) {
        // Builds both sprite keys from one prefix, so a prefix p gives "p_idle" and "p_walk".
        this.spritePrefix = animationId;
        this.idleKey = this.spritePrefix + "_idle";
        this.walkKey = this.spritePrefix + "_walk";
    }

    @Override
    public void stepX() {
        if (!active) {
            super.stepX();
            return;
        }

        // Maximum scroll is background width minus screen width. Scrolling left applies when
        // scrollX is strictly inside (0, max), or when scrollX is above 0 and the hero is at or
        // left of the hero column. For example, with a background of 3000 and a screen of 1000,
        // max is 2000, so scrollX 500 while facing left scrolls.
        boolean scrollingLeft = this.facingLeft && context.getBattlefieldController().viewport.scrollX > 0 && context.getBattlefieldController().viewport.scrollX < context.getBattlefieldController().background.bitmap.getWidth() - context.getScreenRatios().screenWidth || this.facingLeft && context.getBattlefieldController().viewport.scrollX > 0 && this.getRelativeX() <= context.getScreenRatios().screenPositions.halfWidth + columnOffset;
        // Mirror of the left case: the viewport must be below max scroll, and either above 0 or
        // the hero is at or right of the hero column.
        boolean scrollingRight = !this.facingLeft && context.getBattlefieldController().viewport.scrollX < context.getBattlefieldController().background.bitmap.getWidth() - context.getScreenRatios().screenWidth && context.getBattlefieldController().viewport.scrollX > 0 || !this.facingLeft && context.getBattlefieldController().viewport.scrollX < context.getBattlefieldController().background.bitmap.getWidth() - context.getScreenRatios().screenWidth && this.getRelativeX() >= context.getScreenRatios().screenPositions.halfWidth + columnOffset;

        if (scrollingLeft || scrollingRight) {

            // Only the vertical step runs here; super.stepX is skipped, because the scene moves
            // rather than the hero.
            this.stepY();

            this.battlefieldX = context.getCameraCorrectedX() + context.getScreenRatios().screenPositions.halfWidth + this.columnOffset;

            if (this.facingLeft) {
                // Moving the viewport left means the on-screen target must move right by the same
                // amount, so it stays on the same background point. With speedX 5, a relative
                // target of 400 becomes 405; the bounds are recomputed to span one screen width.
                context.getBattlefieldController().viewport.scrollX -= this.speedX;
                context.getBattlefieldController().viewport.bounds.left = context.getBattlefieldController().viewport.scrollX;
                context.getBattlefieldController().viewport.bounds.right = context.getBattlefieldController().viewport.bounds.left + context.getBattlefieldController().viewport.game.getScreenRatios().screenWidth;
                setTarget((int) (this.getRelativeTargetX() + this.speedX), this.targetY);

                // update magic positions
                ViewportState.updateMagicSprites(-this.speedX, context);
            } else {
                // Same as the left case with the signs reversed: scrollX grows and the relative
                // target moves left by speedX.
                context.getBattlefieldController().viewport.scrollX += this.speedX;
                context.getBattlefieldController().viewport.bounds.left = context.getBattlefieldController().viewport.scrollX;
                context.getBattlefieldController().viewport.bounds.right = context.getBattlefieldController().viewport.bounds.left + context.getBattlefieldController().viewport.game.getScreenRatios().screenWidth;
                setTarget((int) (this.getRelativeTargetX() - this.speedX), this.targetY);

                // update magic positions
                ViewportState.updateMagicSprites(this.speedX, context);
            }
            // Returning here keeps the hero's screen x fixed while the viewport scrolls.
            return;
        }

        // make sure hero comes to stop correctly, even within screen boundaries
        else if (context.getBattlefieldController().viewport.scrollX <= 0) {
            // replace target with current location
            this.battlefieldX = this.getRelativeX();
        }

        // hero keeps walking 'off-screen' by changing relative location of targetX (limit to exact width of screen)
        else if (context.getBattlefieldController().viewport.scrollX >= context.getBattlefieldController().background.bitmap.getWidth() - context.getScreenRatios().screenWidth && this.getRelativeX() > context.getScreenRatios().screenPositions.halfWidth + this.columnOffset) {
            // Past the right scroll limit the hero walks on screen, so the background x is max
            // scroll plus the screen x. For example, 2000 + 700 gives 2700.
            this.battlefieldX = context.getBattlefieldController().background.bitmap.getWidth() - context.getScreenRatios().screenWidth + this.getRelativeX();
        }
        // Ordinary movement toward the target whenever no scrolling took place this step.
        super.stepX();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn without a battlefield setup, or when its terrain hides the hero.
        if (this.context.getBattlefieldController().battlefieldSetup == null || !this.context.getBattlefieldController().battlefieldSetup.layout.terrain.isHeroVisible()) {
            return;
        }

        // optionally draw a sprite below the character
        if (stopped && this.spriteInfo.width > 0) {
            // The shadow is drawn only while stopped and once the sprite has a width, at the
            // sprite's bottom edge shifted up by offsetY.
            canvas.drawBitmap(context.getBitmapGoodies().getShadowBitmap(), getRelativeX(), y + this.spriteInfo.height - context.getScreenPositions().offsetY, paint);
        }

        // draw effects before the character
        context.getBattlefieldController().drawEffects(canvas, this, true);

        // draw actual character
        canvas.drawBitmap(getBitmap(), getRelativeX(), y, paint);

        // draw effects after the character
        context.getBattlefieldController().drawEffects(canvas, this, false);

        // if free or inventory item this one and valid action -> draw pointer
        if (((!context.getInventoryScreen().view.currentItem.isWalk() && !context.getInventoryScreen().view.currentItem.isUse()) && this.getSpecialType() == ActionMode.use)
                ||
                (context.getInventoryScreen().view.currentItem.isWalk() && this.getSpecialType() == ActionMode.walk)
        ) {
            // The pointer shows when no walk or use item is selected and the mode is use, or when
            // a walk item is selected and the mode is walk. The indicator is created on first need
            // and reused on later frames.
            if (useIndicator == null) {
                useIndicator = new UseIndicator(context);
            }
            // Centred horizontally on the sprite and placed at its top y.
            useIndicator.drawAt(getRelativeX() + this.spriteInfo.halfWidth, y, canvas);
        }
    }

    @Override
    public boolean canUpdate() {
        // A fully transparent hero (alpha 0) is not updated.
        return !(paint.getAlpha() == 0);
    }

    @Override
    public boolean canPlaySound() {
        // A fully transparent hero plays no sounds.
        return !(paint.getAlpha() == 0);
    }

    @Override
    public void onHit() {
        // only usable during chapter 1
        boolean chapterOne = context.getGameProgress().getChapter() == 1;

        // Item use on the hero only reacts in chapter 1; other chapters ignore it.
        if (!chapterOne) {
            return;
        }

        String actText = "";

        // Each branch picks a comma-separated action script for the selected item and passes it to
        // spawnCreature with the hero's own creature type.
        if (context.isInventoryItemSelected(ItemType.phone)) {
            actText = "animate breno_phone [1 1 2 2 3 3], move idle [breno_phone], text [clara_use_phone_its_locked_hero_1], animate breno_phone [3 3 3 3 3 3 3 3 3 3 2 2 1 1], unmove idle";
        } else if (context.isInventoryItemSelected(ItemType.bowl_rice)) {
            // Besides the animation and text, this script removes the rice bowl from the inventory
            // and adds the empty bowl.
            actText = "animate breno_bowl1 times [4][default], move idle [breno_bowl2], text [hero_eat_bowl_rice_1], animate breno_bowl1 times [3][default], animate breno_pickup4 [2 2 1 1], unmove idle, text [hero_eat_bowl_rice_2], item remove [" + ItemType.bowl_rice + "], item add [" + ItemType.bowl_empty.name() + "]";

            spawnCreature(creatureType, actText);

            return;
        } else if (context.isInventoryItemSelected(ItemType.bandana)) {
            actText = "animate breno_bandana [1 1 2 2 3 3 3 3 4 4 5 5 6 6], move idle [breno_bandana], text [hero_try_bandana_1], animate breno_bandana [6 6 6 6 6 6 6 6 6 5 5 4 4 3 3 2 2 1 1], unmove idle";
        } else if (context.isInventoryItemSelected(ItemType.sportsbag)) {
            actText = "text [hero_look_in_sportsbag_1]";
        } else if (context.isInventoryItemSelected(ItemType.fan)) {
            actText = "animate breno_fan [4 4 1 1], animate breno_fan times [4][default], move idle [breno_fan], text [hero_use_fan_1], animate breno_fan times [2][default], animate breno_fan [1 4 4], unmove idle";
        } else if (context.isInventoryItemSelected(ItemType.beer)) {
            actText = "animate breno_drink1 [1 1 2 2 3 3 4 4 5 5], move idle [breno_drink1], pause [6], animate breno_drink1 [5 5 4 4 3 3 2 2 1 1], unmove idle";
        } else if (context.isInventoryItemSelected(ItemType.beretta)) {
            actText = "sound [gun_reload], animate [reload]";
        } else if (context.isInventoryItemSelected(ItemType.candy)) {
            actText = "animate lookdown2, move idle [breno_lookdown3], text [hero_use_candy_1]";
        } else {
            // Items without a script do nothing.
            return;
        }

        spawnCreature(creatureType, actText);
    }

    @Override
    public void updateState() {
        // Any exception inside the update is caught and dropped, so a failing step only ends this
        // tick.
        try {
            // A custom animation has priority: frames advance until frameIndex becomes -1. The
            // animation is then cleared, the hero stopped, and queued animator actions run if
            // there are any.
            if (hasCustomAnimation()) {
                spriteInfo.animation.advanceFrame();
                if (spriteInfo.animation.frameIndex != -1) {
                    return;
                }

                if (!animator.hasActions()) {
                    clearAnimation();
                    stopWalking();
                    return;
                }
                clearAnimation();
                stopWalking();
                animator.runActions();
                return;

            } else if (!isWalking()) {
                // When not walking, only the idle frame and step sound advance.
                super.advanceFrame();
                playStepSound();
                stopWalking();
                return;
            }

            // The flag is cleared once used, so the idle reset and the held-item clear run only on the
            // next walking update.
            if (scriptSpawned) {
                resetIdle();
                context.getBattlefieldController().heldItem = null;
                scriptSpawned = false;
            }

            // On collision the hero stops, and the animator runs its queued actions if it has any.
            if (isColliding()) {
                if (!animator.hasActions()) {
                    stopWalking();
                    return;
                }

                stopWalking();
                animator.runActions();
                return;
            }

            // A walking step happens when there is no trigger, a fade-out is due, or the trigger
            // should not fire. When the trigger should fire, the hero does not step this tick, and
            // the ad check runs only after a step.
            if (context.getBattlefieldController().trigger == null || context.getBattlefieldController().shouldFadeOut()) {
                super.advanceFrame();
                playStepSound();
                stepX();
                context.getActivity().adManager.checkAd();
            } else if (!context.getBattlefieldController().trigger.shouldFire()) {
                super.advanceFrame();
                playStepSound();
                stepX();
                context.getActivity().adManager.checkAd();
            }

            // Runs on every walking update, whether or not the hero stepped.
            emitTerrainEffect();

        } catch (Exception ignore) {
        }
    }

    @Override
    public String getName() {
        // The hero's name is the animator's current action text.
        return animator.actText;
    }

    @Override
    public String getBaseName() {
        return this.spritePrefix;
    }

    @Override
    public int getShadowOffsetX() {
        // The hero's shadow has no horizontal offset.
        return 0;
    }

    @Override
    public int getCameraX() {
        // The hero reports a camera x of 0.
        return 0;
    }

    public int getBattlefieldX() {
        // Converts the stored background x with toVirtualX before returning it.
        return this.context.toVirtualX(this.battlefieldX);
    }

    @Override
    public void advanceFrame() {
        // Every frame advance also triggers the step sound.
        super.advanceFrame();
        playStepSound();
    }
}
