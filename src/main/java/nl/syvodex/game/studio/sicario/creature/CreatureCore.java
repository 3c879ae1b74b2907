package nl.syvodex.game.studio.sicario.creature;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.FacingState;
import app.game.animation.Animation;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.UseIndicator;
import game.battle.indicator.WalkIndicator;
import app.battle.magic.IndicatorListener;
import app.battle.magic.MagicProperties;
import d.a.a.a.a.audio.SoundEffect;
import game.battlefield.GroundType;
import game.battlefield.TerrainType;
import app.layout2.BoardAssets;
import app.game.creature.CreatureType;
import d.a.a.a.a.moving.MovingObject;
import app.acting.ActRunner;
import app.game.core.main.engine.util.RandomUtils;
import app.util.AssetLoader;

/**
 * Een creature met animatie, kijkrichting en geluid.
 */
public abstract class CreatureCore extends MovingObject implements IndicatorListener {
    /** De type creature. Gebruikt o.a. voor {@link #isHero()}. */
    public CreatureType creatureType;

    /** zorg ervoor dat deze creature weergegeven wordt. */
    public boolean enabled;

    public boolean ready;

    public final ActRunner animator;

    public FacingState facing;

    public boolean stopped;

    /** kan deze creature aangetikt worden? */
    public boolean checkable;

    public String idleKey;

    public String walkKey;

    /** teken informatie. */
    public final Paint paint;

    /** het huidige frame dat getoond wordt. */
    public int frame;

    public UseIndicator useIndicator;

    public WalkIndicator walkIndicator;

    public CreatureCore(final CreatureType type, final GameSurfaceView context) {
        super(context);

        this.creatureType = type;
        this.enabled = true;
        this.stopped = false;
        this.checkable = true;
        this.ready = true;
        this.useIndicator = null;
        this.walkIndicator = null;
        this.animator = new ActRunner(this, context);
        this.facing = FacingState.idleLeft;
        this.idleKey = getBaseName() + "_idle";
        this.walkKey = getBaseName() + "_walk";
        this.frame = 0;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAlpha(255);
    }

    public Bitmap getBitmap() {
        Bitmap result;

        try {

            // Locking on spriteInfo keeps the animation and its frame code from changing between
            // the null check and the array index below.
            synchronized (spriteInfo) { // voorkom dat frame codes worden gewijzigd tijdens het ophalen.
                if (hasCustomAnimation()) {
                    if (isLeft()) {
                        // A custom animation is indexed by its own frameCode, not by frame. Only
                        // the left or right sheet is chosen from facing.
                        result = context.getBattlefieldController().bitmapCache.loadLeftBitmaps(spriteInfo.animation.animatedImageType.name(), spriteInfo)[spriteInfo.animation.frameCode];
                    } else {
                        result = context.getBattlefieldController().bitmapCache.loadRightBitmaps(spriteInfo.animation.animatedImageType.name(), spriteInfo)[spriteInfo.animation.frameCode];
                    }
                } else {
                    if (facing == FacingState.walkLeft) {
                        // frame is a position in the sequence and frameCodeAt maps it to an index
                        // into the bitmap array, so several frames can reuse one image.
                        result = context.getBattlefieldController().bitmapCache.loadLeftBitmaps(walkKey, spriteInfo)[spriteInfo.frameCodeAt(frame)];
                    } else if (facing == FacingState.walkRight) {
                        result = context.getBattlefieldController().bitmapCache.loadRightBitmaps(walkKey, spriteInfo)[spriteInfo.frameCodeAt(frame)];
                    } else if (facing == FacingState.idleLeft) {
                        result = context.getBattlefieldController().bitmapCache.loadLeftBitmaps(idleKey, spriteInfo)[spriteInfo.frameCodeAt(frame)];
                    } else {
                        result = context.getBattlefieldController().bitmapCache.loadRightBitmaps(idleKey, spriteInfo)[spriteInfo.frameCodeAt(frame)];
                    }
                }
            }
        } catch (Exception exc) {
            // terugvallen op de (gecachte) lege afbeelding.
            final BoardAssets bitmapGoodies = context.getBitmapGoodies();

            // Any exception above, such as a missing asset, an index out of range or a null
            // animation, falls back to the empty image. It is loaded once and cached in
            // BoardAssets, so later failures reuse it.
            if (bitmapGoodies.emptyBitmap == null) {
                // In battle it loads from the battlefield cache, otherwise from the
                // animated image map. Index 0 takes the first image.
                bitmapGoodies.emptyBitmap = bitmapGoodies.game.isBattleActive()
                        ? bitmapGoodies.game.getBattlefieldController().bitmapCache
                        .loadBitmapsUnflipped(SpriteAnimation.none.getResourceKey(), bitmapGoodies.getDrawOptions())[0]
                        : bitmapGoodies.game.getAnimatedImageMap()
                        .loadBitmapsUnflipped(SpriteAnimation.none.getResourceKey(), bitmapGoodies.getDrawOptions())[0];
            }

            result = bitmapGoodies.emptyBitmap;
        }


        return result;
    }

    /**
     * This checks hasAnimation, not hasCustomAnimation, so it returns the animation key even when
     * that animation is not showing, while getBitmap would draw idle or walk.
     */
    public String getAnimationKey() {
        if (hasAnimation()) {
            return spriteInfo.animation.animatedImageType.name();
        } else {
            if (isWalking()) {
                return walkKey;
            } else if (isIdle()) {
                return idleKey;
            }
        }

        // Reached only when facing is neither a walk nor an idle state, for example when it is
        // null.
        throw new IllegalStateException("wrong");
    }

    /**
     * @return geeft aan of er een andere animatie wordt afgespeeld.
     */
    public boolean hasAnimation() {
        return spriteInfo.animation != null;
    }

    public boolean isStepFrame() {
        // Frame code 2 marks the step frame. Without sprite info or frames this returns false, so
        // no step sound is played.
        return spriteInfo != null && spriteInfo.frames != null && spriteInfo.frameCodeAt(frame) == 2;
    }

    public boolean hasCustomAnimation() {
        return hasAnimation() && spriteInfo.animation.showing;
    }

    /**
     * @return geeft aan of dit creature de hero is.
     */
    public boolean isHero() {
        return creatureType == CreatureType.hero;
    }

    /**
     * @return geeft aan of deze creatuur zichtbaar is of niet.
     */
    public boolean isShown() {
        // A creature that is enabled but has alpha 0 counts as hidden.
        return enabled && paint.getAlpha() > 0; // ingeschakeld en niet transparant.
    }

    public void playStepSound() {
        // Step sounds only play in battle and only when the subclass allows sound.
        if (context.isBattleActive() && canPlaySound()) {
            // stapgeluid afhankelijk van de ondergrond.
            if (context.getBattlefieldController().battlefieldSetup.layout.terrain.getBattlefieldSurfaceType() == GroundType.sand) {
                if (isWalking() && isStepFrame()) {
                    // Sand draws from a mix of sand and tap sounds, with each of the seven entries
                    // equally likely.
                    playRandomSound(SoundEffect.general_step_sand1, SoundEffect.general_step_sand2, SoundEffect.general_step_sand4,
                            SoundEffect.general_step_tap1, SoundEffect.general_step_tap5, SoundEffect.general_step_tap6, SoundEffect.general_step_tap7);
                }
            } else if (context.getBattlefieldController().battlefieldSetup.layout.terrain.getBattlefieldSurfaceType() == GroundType.stone) {
                playTapSound();
            } else if (context.getBattlefieldController().battlefieldSetup.layout.terrain.getBattlefieldSurfaceType() == GroundType.wood) {
                playTapSound();
            } else if (context.getBattlefieldController().battlefieldSetup.layout.terrain.getBattlefieldSurfaceType() == GroundType.none) {
                // no sound
            } else {
                // Every GroundType needs a branch here, otherwise walking on it throws during
                // play.
                throw new IllegalStateException("Unknown surface: " + context.getBattlefieldController().battlefieldSetup.layout.terrain.getBattlefieldSurfaceType());
            }
        }
    }

    public void playRandomSound(final SoundEffect... sounds) {
        // The index runs from 0 to length - 1, so it always falls inside the array. Callers here
        // always pass at least one sound.
        final int index = RandomUtils.nextIntInRange(0, sounds.length - 1);

        context.getActivity().soundPlayer.playResource(sounds[index], this);
    }

    /**
     * Speel een geluid in de buurt van jou af.
     *
     * @param sound het actie-geluid
     * @see #playTapSound()
     */
    public void playSound(final SoundEffect sound) {
        context.getActivity().soundPlayer.playResource(sound, this);
    }

    /**
     * Zet de idle-sleutel terug en begint weer bij het eerste frame.
     */
    public void resetIdle() {
        // Restores the default key in case a subclass replaced idleKey.
        this.idleKey = getBaseName() + "_idle";
        this.frame = 0;
    }

    /**
     * @param suffix de naam van de enum waarvan de animatie gebruikt moet worden.
     */
    public Animation getAnimation(final String suffix) {
        // mag regelmatig aangeroepen worden
        if (spriteInfo.animation == null || !spriteInfo.animation.animatedImageType.name().equals(getBaseName() + "_" + suffix)) {
            // The animation is rebuilt only when the name differs from base_suffix, so calling
            // this every frame stays cheap. The frame still resets on each call.
            try {
                final String baseName = getBaseName();
                final SpriteAnimation animation = AssetLoader.animationFor(baseName, suffix);
                spriteInfo.setAnimation(new Animation(animation));
            } catch (IllegalArgumentException exc) {
                // An unknown suffix surfaces with the full name, for example base "x" and suffix
                // "jump" give "x_jump".
                throw new IllegalStateException("Unknow enum: " + getBaseName() + "_" + suffix);
            }
        }

        // frame restarts even when the same animation is kept.
        this.frame = 0;

        return spriteInfo.animation;
    }

    /**
     * @return de horizontale verschuiving van de schaduw.
     */
    public int getShadowOffsetX() {
        // Shifts the shadow under the sprite left by a quarter of its width.
        return -spriteInfo.quarterWidth;
    }

    /**
     * @return de verticale verschuiving van de schaduw.
     */
    public int getShadowOffsetY() {
        return (spriteInfo.height - context.getScreenPositions().offsetY);
    }

    /**
     * Plaatst het doel van dit wezen naast het andere wezen en laat het die kant op lopen.
     *
     * @param alignY of ook de hoogte van het doel aangepast wordt.
     */
    public void positionRelativeTo(final CreatureCore other, final boolean alignY) {

        final int destX, destY;

        // If the other creature is to our left, the target goes a quarter width to its right.
        // Otherwise it goes half a width to its left.
        if (other.getRelativeX() < getRelativeX()) {
            destX = other.getRelativeX() + other.spriteInfo.quarterWidth;
        } else {
            destX = other.getRelativeX() - other.spriteInfo.halfWidth;
        }

        // Lines up the bottoms of both sprites: with other.y 100, our height 64 and its height 48,
        // the target y is 84.
        destY = other.y - (spriteInfo.height - other.spriteInfo.height);

        // Without alignY the current y is kept, so only x changes.
        setTarget(destX, alignY ? destY : super.y);
        // Must come after setTarget because facing reads the relative target x.
        faceTarget(getRelativeTargetX());
    }

    public void spawnCreature(final CreatureType type, final String script) {
        final boolean battleActive = context.isBattleActive();

        // Scripts run only in battle, where the battlefield is.
        AssetLoader.checkArgument(battleActive);

        final CreatureCore creatureCore;
        final ActRunner runner;

        if (type.isHero()) {
            creatureCore = context.getBattlefieldController().hero;

            creatureCore.ready = true;
            context.getBattlefieldController().hero.scriptSpawned = true;
            creatureCore.clearAnimation();

            runner = creatureCore.animator;
        } else {
            creatureCore = context.getBattlefieldController().creatureManager.findCreatureByType(type);

            creatureCore.ready = true;

            creatureCore.clearAnimation();

            runner = creatureCore.animator;
        }

        // The runner is marked running before parsing, and skipToEnd then starts the script at
        // once.
        runner.running = true;

        runner.parse(script).skipToEnd();
    }

    public void addEffect(final MagicProperties properties, final SpriteAnimation animation) {
        context.getBattlefieldController().addEffect(this, properties, animation);
    }

    public void emitTerrainEffect() {
        // alleen als we zichtbaar zijn, en dan slechts af en toe.
        if (canUpdate() && spriteInfo.width > 0 && RandomUtils.chance(0.05d) && paint.getAlpha() > 0) {
            final TerrainType type = context.getBattlefieldController().battlefieldSetup.layout.terrain.getBattlefieldTerrainWalkingPropertiesType();

            if (type != null) {
                context.getBattlefieldController().addEffect(this, type.getMagicPropertiesForCreaturesType(), type.getAnimatedImageType());
            }
        }
    }

    /**
     * Verander de richting van beide idle en walk.
     *
     * @param destinationX de x waar dit wezen heen wil.
     */
    public void turnToward(final int destinationX) {
        // An equal x falls into the left branch.
        if (getRelativeX() < destinationX) { // doel ligt rechts: naar rechts draaien
            if (facing == FacingState.walkLeft) {
                facing = FacingState.walkRight;
                // frame resets because the new direction plays a different sequence from its
                // start.
                frame = 0;
            } else if (facing == FacingState.idleLeft) {
                facing = FacingState.idleRight;
                frame = 0;
            }
        } else { // doel ligt links: naar links draaien
            if (facing == FacingState.walkRight) {
                facing = FacingState.walkLeft;
                frame = 0;
            } else if (facing == FacingState.idleRight) {
                facing = FacingState.idleLeft;
                frame = 0;
            }
        }
    }

    public void stopWalking() {
        // Only walking states change here. An idle creature keeps its direction and frame.
        if (canAnimate()) {
            if (facing == FacingState.walkLeft) {
                facing = FacingState.idleLeft;
                frame = 0;
            } else if (facing == FacingState.walkRight) {
                facing = FacingState.idleRight;
                frame = 0;
            }
        }
    }

    /**
     * Laat dit wezen richting de gegeven x lopen.
     *
     * @param xDestination de x waar dit wezen heen wil.
     */
    public void faceTarget(final int xDestination) {
        if (canAnimate()) {
            final int xGamePosition = getRelativeX();
            frame = 0;
            FacingState facingState;
            if (xDestination < xGamePosition) {
                facingState = FacingState.walkLeft;
            } else {
                facingState = FacingState.walkRight;
            }

            // Always ends in a walk state. An equal x faces right.
            facing = facingState;
        }
    }

    public void faceDirection() {
        if (canAnimate()) {
            // Uses the target set earlier through setTarget.
            final int xDestination = getRelativeTargetX();
            final int xGamePosition = getRelativeX();
            frame = 0;
            FacingState facingState;
            if (xDestination < xGamePosition) {
                facingState = FacingState.walkLeft;
            } else {
                facingState = FacingState.walkRight;
            }

            facing = facingState;
        }
    }

    public CreatureCore clearAnimation() {
        // Clearing the animation makes getBitmap fall back to the idle or walk frames.
        spriteInfo.setAnimation(null);

        return this;
    }

    public void advanceFrame() {
        frame++;

        // Wraps back to the first frame. With a frameCount of 0 or less, frame stays 0.
        if (frame >= spriteInfo.frameCount) {
            frame = 0;
        }
    }

    public abstract void updateState();

    /**
     * Ondersteun [default].
     */
    public void startDefaultCall() {
        throw new IllegalStateException("call [default] wordt gebruikt maar moet geimplementeerd worden.");
    }

    public ActionMode getSpecialType() {
        return ActionMode.none;
    }


    /**
     * Haal de basenaam voor in bestandsnamen op. Er wordt een underscore aan toegevoegd.
     */
    public abstract String getBaseName();

    /**
     * @return geeft aan of deze creature een custom animation mag laden.
     */
    public boolean canAnimate() {
        return true;
    }

    /**
     * @return geeft aan of we stil staan.
     * @see #isWalking() ..we lopen.
     */
    public boolean isIdle() {
        return facing == FacingState.idleLeft || facing == FacingState.idleRight;
    }

    public boolean isLeft() {
        return facing == FacingState.walkLeft || facing == FacingState.idleLeft;
    }

    public boolean isRight() {
        return facing == FacingState.walkRight || facing == FacingState.idleRight;
    }

    public boolean isFlying() {
        return false;
    }

    /**
     * Geeft aan of we kunnen verplaatsen.
     */
    public boolean canMove() {
        return true;
    }

    public boolean isBlocking() {
        return false;
    }

    /**
     * @return geeft aan of we lopen.
     */
    public boolean isWalking() {
        return facing == FacingState.walkLeft || facing == FacingState.walkRight;
    }

    public void onCreated() {
    }

    /**
     * @return kan deze creature aangetikt worden?
     */
    public boolean isTappable() {
        return checkable && isShown();
    }

    /** hook voor creatures die de weg blokkeren. */
    public void deactivate() {
    }

    /**
     * Speel een willekeurig tikgeluid af als we lopen en op een stapframe staan.
     *
     * @see #playSound(SoundEffect)
     */
    public void playTapSound() {
        if (isWalking() && isStepFrame()) {
            // tap5 and tap6 appear twice in this list of nine, so each is picked twice as often as
            // the other taps.
            playRandomSound(SoundEffect.general_step_tap1, SoundEffect.general_step_tap2, SoundEffect.general_step_tap3, SoundEffect.general_step_tap4,
                    SoundEffect.general_step_tap5, SoundEffect.general_step_tap6, SoundEffect.general_step_tap5, SoundEffect.general_step_tap6, SoundEffect.general_step_tap7);
        }
    }

    public void onUpdate() {
        // hook
    }

    public abstract void onAnimationChange(String name);

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean canUpdate() {
        return true;
    }

    /**
     * Geeft aan of deze creatuur gestopt is.
     */
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public CreatureType getCreatureType() {
        return creatureType;
    }

    public boolean canPlaySound() {
        return true;
    }

    public void onHit() {

    }

    public abstract String getName();

    @Override
    public String toString() {
        // Needs a non-null creatureType, because name() is called on it.
        return "CreatureCore{" +
                "creatureType=" + creatureType.name() +
                ", x=" + super.x +
                ", y=" + super.y +
                '}';
    }
}
