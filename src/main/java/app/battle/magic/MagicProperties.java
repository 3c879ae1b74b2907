/*
 * Fixed catalogue of visual effect presets for the battle screen. Each constant passes 21
 * positional values to the constructor, which only stores them. The getters hand those values to
 * whoever builds a MagicSprite, and MagicSprite's constructor calls convertToMovementDirectionType
 * to choose left-facing or right-facing bitmaps. Because the arguments are positional, a new
 * constant must follow the constructor's parameter order exactly, where repeatTimes sits between
 * the loop type and the two walk speeds.
 */
package app.battle.magic;

import app.acting.LoopType;
import app.game.action.FacingState;
import app.layout.Alignment;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public enum MagicProperties {

    /**
     * TerrainType.white_dust uses this preset for creatures. The trailing -0 is plain int zero, so
     * delayFadeout is 0 here and in every other constant written with -0.
     */
    walking_dust(Alignment.center, Alignment.bottom,
            0, 12,
            LoopType.last,
            0, 0, 0,
            255, 10,
            0, 0, 0, 0,  -0,
            DrawOrder.back, IndicatorSide.left,
            false, 0,
            EndBehavior.hide, 0),

    magic_bottle_shot1(Alignment.center, Alignment.center,
                       0, 0,
                       LoopType.last,
                       0, 0, 0,
                       255, 1,
                       0, 0, 0, 0,  3,
                       DrawOrder.back, IndicatorSide.left,
                       false, 0,
                       EndBehavior.hide, 0),

    /**
     * The only constant with EndBehavior.purge, so it is the only one for which
     * shouldPurgeImageWhenEnds returns true. It is also the only one that starts at alpha 200.
     */
    firstjob_pedro_shot1(Alignment.center, Alignment.bottom,
            0, 0,
            LoopType.last,
            0, 0, 0,
            200, 1,
            0, 0, 0, 0,  3,
            DrawOrder.back, IndicatorSide.left,
            false, 0,
            EndBehavior.purge, 0),

    /**
     * Traced by position: repeatTimes 0, walkSpeedX 3, walkSpeedY 2, alphaStart 155 and alphaStep
     * 1. The destination x runs from -110 to 110 while both y bounds are -500, delayFadeout is 0,
     * and the effect is drawn in front.
     */
    gunfire_smoke(Alignment.center, Alignment.center,
                  0, 0,
                  LoopType.last,
                  0, 3, 2,
                  155, 1,
                  -110, 110, -500, -500,  -0,
                  DrawOrder.front, IndicatorSide.left,
                  false, 0,
                  EndBehavior.hide, 0),

    alley_dash_bottle_hit(Alignment.center, Alignment.center,
                  0, 0,
                  LoopType.last,
                  0, 0, 0,
                  255, 10,
                  0, 0, 0, 0,  -0,
                  DrawOrder.front, IndicatorSide.left,
                  false, 0,
                  EndBehavior.hide, 0),

    /**
     * Random x alignment, a destination x range of -30 to 30, and a last argument of 4, which
     * becomes fadeInSpeed.
     */
    market_bbq_smoke(Alignment.random, Alignment.center, // een soort smoke voor BBQ
                     0, 0,
                     LoopType.last,
                     0, 2, 2,
                     155, 1,
                     -30, 30, -500, -500,  -0,
                     DrawOrder.back, IndicatorSide.left,
                     false, 0,
                     EndBehavior.hide, 4),

    /**
     * Random on both axes with fadeInSpeed 8. Its walkSpeedX of 8 and walkSpeedY of 6 are the
     * largest walk speeds in the table.
     */
    bar_jukebox_notes(Alignment.random, Alignment.random, // noten voor jukebox in bar
                     0, 0,
                     LoopType.last,
                     0, 8, 6,
                     255, 2,
                     -90, 90, -500, -500,  -0,
                     DrawOrder.front, IndicatorSide.left,
                     false, 0,
                     EndBehavior.hide, 8),

    /**
     * The lone semicolon ends the constant list. New constants go above it, each followed by a
     * comma.
     */
    ;


    /**
     * Every field is final and set once per constant, so each getter returns the same value for
     * the life of the program.
     */
    private final Alignment magicPositionTypeX, magicPositionTypeY;
    private final int offsetX, offsetY;
    private final LoopType actionAnimationLastFrameType;
    private final int repeatTimes;
    private final double walkSpeedX, walkSpeedY;
    private final int alphaStart;
    private final double alphaStep;
    private final int destMinX, destMaxX, destMinY, destMaxY, delayFadeout;
    private final DrawOrder magicDrawSortType;
    private final IndicatorSide magicBitmapDirectionType;
    private final boolean startWithRandomIndex;
    private final int destX;
    private final EndBehavior purgeImageWhenEnds;
    private final double fadeInSpeed;

    /**
     * Stores each argument unchanged with no range checks. A value such as an alphaStart outside 0
     * to 255 passes through exactly as given.
     */
    MagicProperties(Alignment magicPositionTypeX, Alignment magicPositionTypeY,
                    int offsetX, int offsetY,
                    LoopType actionAnimationLastFrameType,
                    int repeatTimes,
                    double walkSpeedX, double walkSpeedY,
                    int alphaStart, double alphaStep,
                    int destMinX, int destMaxX, int destMinY, int destMaxY, int delayFadeout,
                    DrawOrder magicDrawSortType, IndicatorSide magicBitmapDirectionType,
                    boolean startWithRandomIndex,
                    int destX,
                    EndBehavior purgeImageWhenEnds, double fadeInSpeed
    ) {
        this.magicPositionTypeX = magicPositionTypeX;
        this.magicPositionTypeY = magicPositionTypeY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.actionAnimationLastFrameType = actionAnimationLastFrameType;
        this.repeatTimes = repeatTimes;
        this.walkSpeedX = walkSpeedX;
        this.walkSpeedY = walkSpeedY;
        this.alphaStart = alphaStart;
        this.alphaStep = alphaStep;
        this.destMinX = destMinX;
        this.destMaxX = destMaxX;
        this.destMinY = destMinY;
        this.destMaxY = destMaxY;
        this.delayFadeout = delayFadeout;
        this.magicDrawSortType = magicDrawSortType;
        this.magicBitmapDirectionType = magicBitmapDirectionType;
        this.startWithRandomIndex = startWithRandomIndex;

        this.destX = destX;
        this.purgeImageWhenEnds = purgeImageWhenEnds;
        this.fadeInSpeed = fadeInSpeed;
    }

    public LoopType getActionAnimationLastFrameType() { return actionAnimationLastFrameType; }

    public int getAlphaStart() {
        return alphaStart;
    }

    public double getAlphaStep() {
        return alphaStep;
    }

    public DrawOrder getMagicDrawSortType() {
        return magicDrawSortType;
    }

    public IndicatorSide getMagicBitmapDirectionType() {
        return magicBitmapDirectionType;
    }

    public boolean shouldStartWithRandomIndex() {
        return startWithRandomIndex;
    }

    /**
     * Returns the facing used to pick bitmaps. IndicatorSide.creature copies the listener's
     * current facing, left and right give fixed idle facings, and any other side throws
     * IllegalStateException. Only the creature case casts the listener to CreatureCore, so for
     * that side the argument must be one. All seven constants use the left side, so none of them
     * reaches the cast.
     */
    public FacingState convertToMovementDirectionType(IndicatorListener creatureCore) {
        if (this.getMagicBitmapDirectionType() == IndicatorSide.creature) {
            return ((CreatureCore) creatureCore).facing.isLeft() ? FacingState.idleLeft : FacingState.idleRight;
        } else if (this.getMagicBitmapDirectionType() == IndicatorSide.left) {
            return FacingState.idleLeft;
        } else if (this.getMagicBitmapDirectionType() == IndicatorSide.right) {
            return FacingState.idleRight;
        } else {
            throw new IllegalStateException("!");
        }
    }

    public double getWalkSpeedX() {
        return walkSpeedX;
    }

    public double getWalkSpeedY() {
        return walkSpeedY;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public int getDelayFadeout() {
        return delayFadeout;
    }

    public int getDestMinX() {
        return destMinX;
    }

    public int getDestMaxX() {
        return destMaxX;
    }

    public int getDestMinY() {
        return destMinY;
    }

    public int getDestMaxY() {
        return destMaxY;
    }

    public Alignment getMagicPositionTypeX() {
        return magicPositionTypeX;
    }

    public Alignment getMagicPositionTypeY() {
        return magicPositionTypeY;
    }

    public int getDestX() {
        return destX;
    }

    public EndBehavior getPurgeImageWhenEnds() {
        return purgeImageWhenEnds;
    }

    /**
     * True only for EndBehavior.purge; hide and every other value give false.
     */
    public boolean shouldPurgeImageWhenEnds() {
        return purgeImageWhenEnds == EndBehavior.purge;
    }

    public double getFadeInSpeed() {
        return fadeInSpeed;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
