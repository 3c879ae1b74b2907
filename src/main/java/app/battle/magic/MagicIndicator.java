/*
 * Places a magic effect sprite relative to a creature, then moves and fades it frame by frame
 * until it disappears. setListener has to run before drawing: it stores the owner, picks the draw
 * layer, works out the start position from the X and Y alignment settings plus scaled offsets,
 * then sets speed, target, alpha and fade-out delay, restarts the animation and enables drawing.
 * Each draw call fades in, holds for delayFrames, then fades out by alphaStep; once alpha reaches
 * zero or movement stops, drawing is switched off. For the once and times play modes, an
 * AnimationEndListener also switches drawing off when the animation ends.
 */
package app.battle.magic;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import d.a.a.a.a.moving.MovingObject;
import app.acting.LoopType;
import app.layout.Alignment;
import app.game.core.main.engine.util.RandomUtils;
import app.util.AssetLoader;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class MagicIndicator extends MagicSprite implements IndicatorOwner {

    /**
     * Current fade-out opacity. It counts down from startAlpha toward 0 after fade-in is done and
     * delayFrames has run out.
     */
    public double alpha;
    /**
     * Fade-in opacity, raised by fadeInSpeed each frame from 0 up to the alpha start value.
     */
    public double fadeAlpha;
    public final double startAlpha;
    /**
     * De snelheid waarmee het object zich verplaatst.
     */
    public double stepX;
    /**
     * Vertical counterpart of stepX. Each one is set to 0.1 when a positive walk speed scales down
     * to exactly 0.
     */
    public double stepY;
    /**
     * Destination in screen units; a targetX of 0 makes moveTowardTarget skip movement entirely.
     */
    public int targetX;
    public int targetY;
    /**
     * Frames to hold at start opacity before fade-out begins; draw counts it down.
     */
    public int delayFrames;

    public MagicIndicator(IndicatorListener creature, final MagicProperties magicProperties, final SpriteAnimation animation, final GameSurfaceView game) {

        super(creature, magicProperties, animation, game);
        this.startAlpha = magicProperties.getAlphaStart();
        this.creature = creature;
        // Config check on repeat settings: the times play mode needs a positive repeat count.
        if (magicProperties.getActionAnimationLastFrameType() == LoopType.times && magicProperties.getRepeatTimes() <= 0) {
            throw new IllegalStateException("ActionAnimationLastFrameType: Repeat Times opgegeven maar niet de value!");
        }
        // The play mode comes from the properties. For once and times, the end listener hides the
        // sprite when the animation reports it has finished.
        indicatorState.animation.setPlayMode(magicProperties.getActionAnimationLastFrameType(),
                                             null);
        if (magicProperties.getActionAnimationLastFrameType() == LoopType.once || magicProperties.getActionAnimationLastFrameType() == LoopType.times) {
            indicatorState.animation.listener = new AnimationEndListener(this);
        }
    }

    @Override
    public void setListener(IndicatorListener creature) {

        this.creature = creature;
        drawInBack = this.magicProperties.getMagicDrawSortType().shouldDrawInBack();
        // The owner must be a CreatureCore; the position maths below also cast it to MovingObject,
        // so it has to be both.
        final CreatureCore senderCreature = (CreatureCore) this.creature;
        // When the creature's sprite width is not yet known, spriteInfo is passed to the loader of
        // its idle animation's first bitmap. The battlefield cache is used during battle, and the
        // general image map otherwise.
        if (!(senderCreature.spriteInfo.width > 0))
        {
            final SpriteAnimation defType = SpriteAnimation
                    .valueOf(senderCreature.getBaseName() + "_idle");
            (senderCreature.context.isBattleActive() ? senderCreature.context
                    .getBattlefieldController().bitmapCache : senderCreature.context
                    .getAnimatedImageMap())
                    .getFirstBitmap(defType.getResourceKey(), false,
                            senderCreature.spriteInfo);
        }
        final int ox = this.game.toScreenX(this.magicProperties.getOffsetX());
        int newX;
        int newY;
        // Center lines up both centres by shifting left by the difference of the half widths.
        // Example: creature x 100, creature half width 20, effect half width 30 gives 100 - (30 -
        // 20) + ox = 90 + ox.
        if (this.magicProperties.getMagicPositionTypeX() == Alignment.center) {
            newX = ((MovingObject) this.creature).getRelativeX()
                    - (this.indicatorState.halfWidth - ((MovingObject) this.creature).spriteInfo.halfWidth)
                    + ox;
        } else if (this.magicProperties.getMagicPositionTypeX() == Alignment.left) {
            // Left and right ignore the X offset; right starts the effect at the creature's right
            // edge.
            newX = ((MovingObject) this.creature).getRelativeX();
        } else if (this.magicProperties.getMagicPositionTypeX() == Alignment.right) {
            newX = ((MovingObject) this.creature).getRelativeX()
                    + ((MovingObject) this.creature).spriteInfo.width;
        } else if (this.magicProperties.getMagicPositionTypeX() == Alignment.random) {
            // Same as center, plus a random shift between -40 and 40 units converted to screen X.
            newX = (((MovingObject) this.creature).getRelativeX() - (this.indicatorState.halfWidth - ((MovingObject) this.creature).spriteInfo.halfWidth))
                    + this.game.toScreenX(RandomUtils.nextIntInRange(-40, 40)) + ox;
        } else {
            // Any remaining alignment must be oppositeX; anything else fails the setup.
            if (this.magicProperties.getMagicPositionTypeX() != Alignment.oppositeX) {
                throw new IllegalStateException(
                        "Ongeldige magicPositionType voor x posities: "
                                + this.magicProperties + " in MagicForCreaturesType." + this.magicProperties.name());
            }
            // oppositeX: facing left aligns the left edges, otherwise the right edges are aligned.
            // Example: creature x 100, width 60, effect width 40 gives 120 before the offset.
            if (senderCreature.facing.isLeft()) {
                newX = ((MovingObject) this.creature).getRelativeX();
            } else {
                newX = (((MovingObject) this.creature).getRelativeX() + ((MovingObject) this.creature).spriteInfo.width) - this.indicatorState.width;
            }
            newX += ox;
        }
        final int oy = this.game.toScreenY(this.magicProperties.getOffsetY());
        if (this.magicProperties.getMagicPositionTypeY() == Alignment.center) {
            // Same centring as for X, using the half heights and the Y offset.
            newY = (((MovingObject) this.creature).y - (this.indicatorState.halfHeight - ((MovingObject) this.creature).spriteInfo.halfHeight)) + oy;
        } else if (this.magicProperties.getMagicPositionTypeY() == Alignment.standing) {
            // Standing puts the effect's bottom edge at the creature's vertical middle.
            newY = ((MovingObject) this.creature).y + ((MovingObject) this.creature).spriteInfo.halfHeight - this.indicatorState.height + oy;
        } else if (this.magicProperties.getMagicPositionTypeY() == Alignment.random) {
            newY = (((MovingObject) this.creature).y - (this.indicatorState.halfHeight - ((MovingObject) this.creature).spriteInfo.halfHeight))
                    + this.game.toScreenY(RandomUtils.nextIntInRange(-40, 40)) + oy;
        } else if (this.magicProperties.getMagicPositionTypeY() == Alignment.top) {
            // Top lines up the top edges. Above sets the effect's bottom on the creature's top and
            // ignores the Y offset.
            newY = ((MovingObject) this.creature).y + oy;
        } else if (this.magicProperties.getMagicPositionTypeY() == Alignment.above) {
            newY = ((MovingObject) this.creature).y - this.indicatorState.height;
        } else if (this.magicProperties.getMagicPositionTypeY() == Alignment.bottom) {
            // Bottom lines up the bottom edges. Example: y 200, creature height 80, effect height
            // 50 gives 230 plus the offset.
            if (((MovingObject) this.creature).spriteInfo.height > this.indicatorState.height) {
                newY = ((MovingObject) this.creature).y + ((MovingObject) this.creature).spriteInfo.height - this.indicatorState.height + oy;
            } else {
                newY = ((MovingObject) this.creature).y - (this.indicatorState.height - ((MovingObject) this.creature).spriteInfo.height) + oy;
            }
        } else {
            throw new IllegalStateException(
                    "Ongeldige magicPositionType voor Y posities: "
                            + this.magicProperties + " in MagicForCreaturesType." + this.magicProperties.name());
        }
        this.positionX = newX;
        this.positionY = newY;
        // Restart and enable only after the position is set, so the first draw uses the new spot.
        this.indicatorState.animation.restart();
        this.setDrawEnabled(true);
        // Scaled speeds are cast to int, so a small positive speed can become 0; the checks below
        // set it to 0.1 so a positive speed is never exactly 0.
        this.stepX = (int) AssetLoader.scaleX(this.magicProperties.getWalkSpeedX(), this.game);
        this.stepY = (int) AssetLoader.scaleY(this.magicProperties.getWalkSpeedY(), this.game);
        if (this.magicProperties.getWalkSpeedX() > 0.0 && this.stepX == 0.0) {
            this.stepX = 0.1;
        }
        if (this.magicProperties.getWalkSpeedY() > 0.0 && this.stepY == 0.0) {
            this.stepY = 0.1;
        }
        // A nonzero destX is an absolute target. Otherwise the target is the creature's x plus a
        // random scaled offset between destMinX and destMaxX. targetY always uses the random range
        // from the creature's y.
        this.targetX = this.magicProperties.getDestX() != 0 ? this.game.toScreenX(this.magicProperties.getDestX())
                : (((MovingObject) creature).getRelativeX() + (int) AssetLoader.scaleX(RandomUtils.nextIntInRange(this.magicProperties.getDestMinX(), this.magicProperties.getDestMaxX()), this.game));
        this.targetY = (int) (((MovingObject) creature).y + AssetLoader.scaleY(RandomUtils.nextIntInRange(this.magicProperties.getDestMinY(), this.magicProperties.getDestMaxY()), this.game));
        // Reset on each placement, so every call starts a fresh fade-in, hold and fade-out cycle.
        this.alpha = this.startAlpha;
        this.fadeAlpha = 0.0;
        this.moving = true;
        this.delayFrames = this.magicProperties.getDelayFadeout();
        this.indicatorState.animation.repeatCount = this.magicProperties.getRepeatTimes();
        if (this.magicProperties.shouldStartWithRandomIndex()) {
            this.indicatorState.animation.randomizeFrame();
        }
    }

    @Override
    public void draw(final Canvas g) {

        if (this.drawEnabled) {
            // The labelled block sets this frame's alpha and breaks out to move and draw. Falling
            // through it means the effect has stopped moving or has fully faded, so drawing is
            // switched off instead.
            fade:
            {
                if (this.moving) {
                    // Fade-in comes first. Example: alpha start 255 and fade-in speed 100 give
                    // 100, 200, then 255 after the cap, over three frames.
                    if (this.magicProperties.getFadeInSpeed() > 0.0
                            && this.fadeAlpha < this.magicProperties.getAlphaStart()) {
                        this.fadeAlpha += this.magicProperties.getFadeInSpeed();
                        if (this.fadeAlpha >= this.magicProperties.getAlphaStart()) {
                            this.fadeAlpha = this.magicProperties.getAlphaStart();
                        }
                        this.paint.setAlpha((int) this.fadeAlpha);
                        break fade;
                    } else if (this.alpha > 0.0) {
                        // After fade-in, wait out delayFrames, then lower alpha by alphaStep each
                        // frame, clamped at 0; the frame after alpha reaches 0 disables drawing.
                        if (this.delayFrames > 0) {
                            --this.delayFrames;
                        } else {
                            this.alpha -= this.magicProperties.getAlphaStep();
                            if (this.alpha < 0.0) {
                                this.alpha = 0.0;
                            }
                        }
                        this.paint.setAlpha((int) this.alpha);
                        break fade;
                    }
                }
                this.setDrawEnabled(false);
                return;
            }
            // Movement runs only on frames that are drawn, before the parent draw paints the
            // sprite.
            this.moveTowardTarget();
            super.draw(g);
        }
    }

    @Override
    public void setDrawEnabled(final boolean drawEnabled) {

        // Only an on-to-off change purges, so repeated hide calls do not purge again; the purge
        // removes this animation type's cached bitmaps from the game's image map.
        if (this.drawEnabled && !drawEnabled && this.magicProperties.shouldPurgeImageWhenEnds()) {
            this.game.getAnimatedImageMap().removeCachedBitmaps(this.indicatorState.animation.animatedImageType);
        }
        this.drawEnabled = drawEnabled;
    }

    @Override
    public void moveBy(final double n) {

        // Shifts position and target together, so the remaining path is unchanged; moveBy(5) moves
        // both 5 units left.
        this.positionX += -n;
        this.targetX += -n;
    }

}
