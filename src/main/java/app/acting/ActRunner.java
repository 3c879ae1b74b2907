/*
 * Turns a creature's act script into a list of Action objects and then plays those actions against
 * that creature, the battlefield, the inventory, the sound overlay and the saved game progress.
 * parse resets the shared ActionParser, reads one action per leading token until the text runs
 * out, and sets stepIndex to -1. runActions then advances stepIndex and runs actions in a loop for
 * as long as each finished action's type reports auto-next. An action that does not auto-advance
 * leaves the runner parked on it until something calls runActions again, such as another
 * creature's proceed action, a fade overlay callback or skipToEnd. Running past the last action
 * calls stop, which clears the act and notifies the listener. parse must run before runActions,
 * because actions and stepIndex are only set up there.
 */
package app.acting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import nl.syvodex.game.studio.sicario.GameActivity;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;
import app.game.GameSurfaceView;
import app.game.ToastRunnable;
import app.game.action.FacingState;
import app.game.action.HeroCreature;
import app.game.animation.Animation;
import app.game.animation.BitmapCache;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.AspectScaler;
import app.battle.magic.MagicProperties;
import d.a.a.a.a.i.rain.RaindropSpawner;
import d.a.a.a.a.i.text.TextBubble;
import d.a.a.a.a.i.text.TextEffect;
import app.game.creature.CreatureType;
import app.game.item.BaseInventoryItem;
import app.game.item.InventoryItem;
import app.game.item.InventoryItemFactory;
import app.game.item.InventoryView;
import app.game.item.ItemType;
import app.game.story.DoneType;
import app.game.story.DoneTypeSet;
import app.game.story.ItemBag;
import app.game.story.ProgressFlag;
import app.game.story.ViewType;
import app.flow.GameFlow;
import app.ads.AnalyticsLogger;
import app.layout2.BoardAssets;
import app.layout2.FontAssets;
import app.layout2.FontType;
import app.layout2.ScreenPositions;
import d.a.a.a.a.audio.PlayMode;
import d.a.a.a.a.audio.PlayerHolder;
import d.a.a.a.a.audio.PreparePlayerRunnable;
import d.a.a.a.a.audio.FadeMode;
import d.a.a.a.a.audio.SoundEffect;
import game.balloon.BalloonSprite;
import game.battlefield.BattlefieldController;
import game.battlefield.BitmapPaint;
import game.battlefield.InterruptionType;
import d.a.a.a.a.moving.MovingObject;
import d.a.a.a.a.render.FadeOverlay;
import app.game.core.main.engine.util.RandomUtils;
import app.game.core.main.engine.util.LayoutTextPaint;
import app.game.core.main.engine.util.TextRenderer;
import app.util.AssetLoader;

/**
 * Drives one creature's act: parse fills actions and actText, and runActions walks stepIndex
 * through them, changing this creature or, for proceed, kill, alive and creature actions, other
 * creatures found through the battlefield controller.
 */
public class ActRunner {
    /**
     * Bound to this runner's creature in the constructor and reused by every parse, which resets
     * its position and text, so each parse overwrites whatever the parser held before.
     */
    public final ActionParser parser;
    public final CreatureCore creature;
    public final GameSurfaceView game;
    /**
     * Trimmed copy of the script last given to parse, or null when there is no act; jumpToMark
     * searches this text for "mark [name]" and isActive needs it non-null.
     */
    public String actText;
    /**
     * Optional callback, which may stay null; stop(true) calls onActStopped and skipToEnd calls
     * onActSkipped.
     */
    public ActListener listener;
    /**
     * Null before the first parse and after stop; hasActions and hasNextAction both check for null
     * before they touch the list.
     */
    public List<Action> actions;
    /**
     * Index of the action being run; parse sets it to -1 because runActions increments it before
     * reading, so the first call starts at index 0.
     */
    public int stepIndex;
    /**
     * The constructor sets this false; stop refreshes the inventory only when it is true, and
     * isActive also requires it.
     */
    public boolean running;

    /**
     * A new runner holds no act, so hasActions stays false and runActions ends in stop until parse
     * has built a list.
     */
    public ActRunner(CreatureCore creature, GameSurfaceView game) {
        super();
        this.creature = creature;
        this.game = game;
        parser = new ActionParser(creature);
        listener = null;
        actText = null;
        actions = null;
        running = false;
    }

    /**
     * True only when a parsed list holds at least one action; a script whose parse yields no
     * actions leaves an empty list and makes this false.
     */
    public boolean hasActions() {
        return actions != null && !actions.isEmpty();
    }

    /**
     * Checks only the upper bound; runActions always increments stepIndex before calling this, so
     * after parse the index being tested is at least 0.
     */
    public boolean hasNextAction() {
        return actions != null && stepIndex < actions.size();
    }

    /**
     * Each call first steps past the action the runner was parked on and then runs actions until
     * one whose type is not auto-next has run, leaving stepIndex on that action. For example, with
     * actions [xy, animate, xy] where xy auto-advances and animate does not, the first call runs
     * indexes 0 and 1 and returns; the next call moves to 2, runs it, moves to 3 and, finding
     * nothing there, stops the act.
     */
    public void runActions() {
        stepIndex++;
        if (hasNextAction()) {
            boolean proceedToNextAction;
            do {
                proceedToNextAction = false;
                if (!hasNextAction()) {
                    // Reached when the previous action auto-advanced past the last index; stop
                    // nulls the list, so the break also keeps the loop from reading actions again.
                    this.stop(true);
                    break;
                }
                Action action = this.actions.get(this.stepIndex);
                ActionType actionType = action.actionType;

                // xy and x place the creature at once by writing x and y directly, whereas dest
                // only sets a target that the creature then walks to.
                if (actionType == ActionType.xy || actionType == ActionType.x) {
                    // In add mode the offsets are used as given, without screen scaling. With a
                    // relative x of 100, an x offset of 20 and a creature offset of 5, x becomes
                    // 125; the y offset is added to the current y.
                    if (action.valueType == MoveMode.add) {
                        creature.x = creature.getRelativeX() + action.valueXY.x + creature.getOffsetX();
                        creature.y = creature.y + action.valueXY.y;
                    } else if (action.valueType == MoveMode.sub) {
                        creature.x = creature.getRelativeX() - action.valueXY.x + creature.getOffsetX();
                        creature.y = creature.y - action.valueXY.y;
                    } else if (action.valueType == MoveMode.copy) {
                        int x = game.toScreenX(action.valueXY.x);
                        // In copy mode the x value is scaled, then the battlefield's horizontal
                        // offset is subtracted. If the scaled x is 500 and the offset is 120, the
                        // creature's x becomes 380.
                        int scrollX = game.getBattlefieldController().viewport.scrollX;
                        creature.x = x - scrollX;
                        creature.y = game.toScreenY(action.valueXY.y);
                    } else {
                        // real takes the coordinates unscaled; the default xy mode scales virtual
                        // coordinates and, for the hero, subtracts the camera-corrected x so the
                        // value is relative to the camera.
                        if (action.valueType == MoveMode.real) {
                            creature.x = action.valueXY.x;
                            creature.y = action.valueXY.y;
                        } else {
                            int x = game.toScreenX(action.valueXY.x) - (creature.isHero() ? game.getCameraCorrectedX() : 0);
                            creature.x = x;
                            creature.y = game.toScreenY(action.valueXY.y);
                        }
                        // Only the real and default xy modes reach this hero block; add, sub and
                        // copy move the hero without re-syncing the camera.
                        if (creature.isHero()) {
                            if (!game.getBattlefieldController().cameraSyncDisabled) {
                                // laat de camera-hero direct naar de nieuwe positie lopen.
                                HeroCreature hero = game.getBattlefieldController().hero;
                                // The target is taken from the hero's relative position before x
                                // and y are zeroed, so the stepping loop below moves the hero from
                                // 0,0 back toward that position.
                                hero.setTarget(hero.getRelativeX(), hero.y);
                                hero.x = 0;
                                hero.y = 0;
                                // This loop only ends when isColliding turns true. If a step
                                // can never reach the target, the loop never ends.
                                for (; !hero.isColliding(); ) hero.stepX();
                            }
                        }
                    }
                } else if (actionType == ActionType.animate) {
                    //sprite in de gaten houden. animatie instellen op de gegeven creature
                    startAnimation(action);
                } else if (actionType == ActionType.dest) {
                    // These three modes build a target point, and only the hero's point has the
                    // camera correction subtracted. The animation is cleared right after setTarget
                    // and updateFacing. The add and sub modes do not clear it.
                    if (action.positionMode == PositionMode.xy || action.positionMode == PositionMode.x
                            || action.positionMode == PositionMode.real) {
                        // dest van pos gebruiken. op die destinatie komen.
                        Point xy = null;
                        // xy mode scales through the creature's own context, while x mode keeps
                        // the current y and scales only the single integer that parse stored.
                        if (action.positionMode == PositionMode.xy) {
                            xy = new Point(
                                    creature.context.toScreenX(action.valueXY.x),
                                    creature.context.toScreenY(action.valueXY.y));
                        } else if (action.positionMode == PositionMode.x) {
                            xy = new Point(
                                    game.toScreenX(action.integerValue),
                                    creature.y);
                        } else if (action.positionMode == PositionMode.real) {
                            xy = new Point(
                                    action.valueXY.x,
                                    action.valueXY.y);
                        } else {
                            // The enclosing condition admits only the xy, x and real modes, so
                            // every path above has already built a point when this else is
                            // reached.
                            throw new IllegalStateException("Wrong");
                        }

                        // The camera correction is applied after the point is built, so it affects
                        // all three modes, including unscaled real coordinates.
                        if (creature.isHero()) {
                            xy.x -= game.getCameraCorrectedX();
                        }
                        creature.setTarget(xy.x, xy.y);
                        updateFacing(action);
                        creature.clearAnimation();
                    } else if (action.positionMode == PositionMode.foe) {
                        //plaats op een vordefinieerde positie relatief t.o.v. een andere creature
                        if (action.stringValue.equals("hero")) {
                            creature.positionRelativeTo(game.getBattlefieldController().hero, false);
                        } else {
                            CreatureType type = (CreatureType.valueOf(action.stringValue));
                            creature.positionRelativeTo(game.getBattlefieldController().creatureManager.findCreatureByType(type), false);
                        }
                    } else if (action.positionMode == PositionMode.add) {
                        // Unlike the xy add mode, dest add scales the offsets. With a relative x
                        // of 200, a creature offset of 0 and toScreenX(50) giving 75, the target x
                        // is 275. These modes keep the current animation, since they do not call
                        // clearAnimation.
                        int x = creature.getRelativeX() + game.toScreenX(action.valueXY.x) + creature.getOffsetX();
                        int y = creature.y + game.toScreenY(action.valueXY.y);
                        creature.setTarget(x, y);
                        updateFacing(action);
                    } else if (action.positionMode == PositionMode.sub) {
                        int x = creature.getRelativeX() - game.toScreenX(action.valueXY.x) + creature.getOffsetX();
                        int y = creature.y - game.toScreenY(action.valueXY.y);
                        creature.setTarget(x, y);
                        updateFacing(action);
                    } else if (action.positionMode == PositionMode.left) {
                        // op de linker kant van het scherm positioneren.
                        creature.setTarget(-creature.spriteInfo.width, creature.y);
                        updateFacing(action);
                        creature.clearAnimation();

                    } else if (action.positionMode == PositionMode.right) {
                        // op de rechter kant van het scherm positioneren.
                        int xScreen = game.getBattlefieldController().viewport.width;
                        if (creature.isHero()) {
                            xScreen -= game.getCameraCorrectedX();
                        }
                        creature.setTarget(xScreen, creature.y);
                        updateFacing(action);
                        creature.clearAnimation();
                    } else {
                        throw new IllegalStateException(
                                this.creature.creatureType.name()
                                        + ". ACT: "
                                        + this.actText);
                    }
                    // After any dest change on the hero, the creature manager is asked to update
                    // all creatures.
                    if (creature.isHero()) {
                        game.getBattlefieldController().creatureManager.updateCreatures();
                    }
                } else if (actionType == ActionType.direction || actionType == ActionType.dir) {
                    // The fixed values -9999 and 9999 are passed as a target x to turn the
                    // creature to the left or to the right; "dest" faces the creature's own target
                    // x.
                    switch (action.stringValue) {
                        case "hero":
                            creature.turnToward(game.getBattlefieldController().hero.getRelativeX());
                            break;
                        case "left":
                            creature.turnToward(-9999);
                            break;
                        case "right":
                            creature.turnToward(9999);
                            break;
                        case "dest":
                            creature.faceTarget(creature.getRelativeTargetX());
                            break;
                        case "battlefield":
                            // kijk of de creature zich links of rechts op het scherm bevind.
                            ScreenPositions screen = game.getScreenPositions();
                            // With a screen width of 1280 and a relative x of 500, 500 < 640, so
                            // the creature turns toward 9999 and faces right; at 700 it turns
                            // toward 0.
                            boolean leftOfCenter = creature.getRelativeX() < screen.width / 2;
                            // draai de creature naar het midden van het scherm
                            if (leftOfCenter) {
                                creature.turnToward(9999);
                            } else {
                                creature.turnToward(0);
                            }
                            break;
                        default:
                            // Any other value must be a CreatureType name; the found creature's
                            // relative x becomes the direction to face.
                            MovingObject target = game.getBattlefieldController().creatureManager.findCreatureByType(
                                    CreatureType.valueOf(action.stringValue));
                            creature.turnToward(target.getRelativeX());
                    }

                } else if (actionType == ActionType.movement || actionType == ActionType.move) {
                    // Only the key is stored; parse has already prefixed the creature's base name,
                    // so "stand" for a creature whose base name is "guard" is stored as
                    // "guard_stand".
                    if (action.movement == MovementType.idle) {
                        creature.idleKey = action.stringValue;
                    } else if (action.movement == MovementType.walk) {
                        creature.walkKey = action.stringValue;
                    } else {
                        throw new IllegalStateException("Ongeldige movement '" + action.movement.name());
                    }
                } else if (actionType == ActionType.proceed || actionType == ActionType.proceedwait) {
                    // proceed resumes other creatures' acts at once: each chosen runner gets
                    // clearAnimation and then runActions, so their actions run nested inside this
                    // call before this runner continues.
                    BattlefieldController battlefield = game.getBattlefieldController();
                    switch (action.stringValue) {
                        // "foes" skips this creature and the hero, and only touches enabled
                        // creatures whose runner still has a next action.
                        case "foes":
                            for (CreatureCore core : battlefield.creatureManager.creatures) {
                                if (core != creature && !core.isHero()) {
                                    if (core.enabled && core.animator.hasNextAction()) {
                                        // alle ingeschakelde creatures, hero uitgezonderd.
                                        core.clearAnimation();
                                        core.animator.runActions();
                                    }
                                }
                            }
                            break;
                        // "all" skips only this creature, so the hero is included when it is in
                        // the creature list.
                        case "all":
                            for (CreatureCore core : battlefield.creatureManager.creatures) {
                                if (core != creature) {
                                    if (core.enabled && core.animator.hasNextAction()) {
                                        // alle ingeschakelde creatures.
                                        core.clearAnimation();
                                        core.animator.runActions();
                                    }
                                }
                            }
                            break;
                        case "hero":
                            // Unlike the other cases, the hero is resumed without checking
                            // hasNextAction; if its act has nothing left, its runActions calls its
                            // own stop.
                            battlefield.hero.clearAnimation();
                            game.getBattlefieldController().hero.animator.runActions();
                            break;
                        default:
                            // An unknown name throws from valueOf; a known type that is not on the
                            // battlefield fails the requireNotNull check with its message.
                            CreatureCore foe = battlefield.creatureManager.findCreatureByType(CreatureType.valueOf(action.stringValue));
                            AssetLoader.requireNotNull(foe, "Kan creatureType '" + action.stringValue + "' niet vinden voor proceed action!");
                            if (foe.animator.hasNextAction()) {
                                foe.clearAnimation();
                                foe.animator.runActions();
                            }
                    }
                } else if (actionType == ActionType.pause || actionType == ActionType.idle) {
                    // The animation name is idleKey with the base name and one separator removed,
                    // so "guard_stand" with base name "guard" gives "stand". parse stores 1 for
                    // idle and the given count for pause, and the idle animation plays that many
                    // times.
                    CreatureCore creat = this.creature;
                    String imageName = creat.idleKey.substring(creat.getBaseName().length() + 1);
                    Animation playing = creat.getAnimation(imageName);
                    playing.showing = true;
                    playing.setPlayMode(LoopType.times, action.integerValue);
                    playing.restart();
                } else if (actionType == ActionType.resize) {
                    // The value is a percentage: 150 gives a scale of 1.5. A value of exactly 100
                    // leaves the current scale untouched rather than setting it back to 1.0.
                    if (action.integerValue != 100) {
                        double scale = (double) action.integerValue / 100;
                        creature.spriteInfo.scale = scale;
                    }
                } else if (actionType == ActionType.alpha || actionType == ActionType.alphawait) {
                    applyAlpha(action);
                } else if (actionType == ActionType.system) { // system
                    // The boolean is inverted here: true disables input by making the battlefield
                    // not ready.
                    if (action.flag == ActionFlag.disable_mouse_events) {
                        game.getBattlefieldController().ready = !action.booleanValue;
                    } else if (action.flag == ActionFlag.disable_camera_sync) {
                        game.getBattlefieldController().cameraSyncDisabled = action.booleanValue;
                    } else if (action.flag == ActionFlag.follow_hero_when_walking) {
                        game.getBattlefieldController().hero.active = action.booleanValue;
                    } else if (action.flag == ActionFlag.interrupt_end_of_game) {
                        // Each interrupt flag sets its own game state when true and falls back to
                        // the none state when false.
                        game.getBattlefieldController().setGameState(
                                action.booleanValue ? InterruptionType.end_of_game : InterruptionType.none);
                    } else if (action.flag == ActionFlag.interrupt_youre_dead) {
                        game.getBattlefieldController().setGameState(
                                action.booleanValue ? InterruptionType.youre_dead : InterruptionType.none);
                    } else if (action.flag == ActionFlag.interrupt_demo_ended) {
                        game.getBattlefieldController().setGameState(
                                action.booleanValue ? InterruptionType.demo_ended : InterruptionType.none);
                    } else if (action.flag == ActionFlag.shaky_cam) {
                        // shaky_cam passes the integer from the script straight to the game, and
                        // balloon_placement stores the direction that showBalloon later uses to
                        // place the text balloon.
                        game.setShakeCamValue(action.integerValue);
                    } else if (action.flag == ActionFlag.balloon_placement) {
                        game.getBattlefieldController().balloonPlacement = action.direction;
                    } else if (action.flag == ActionFlag.fadeout) {
                        // fadeout and fadein each attach a callback on the overlay that continues
                        // this creature's act. They also set the battlefield's fading flag.
                        FadeOverlay overlay = game.getBattlefieldController().obtainFadeOut(action.integerValue);
                        overlay.callback = new CreatureUpdater(creature);
                        game.getBattlefieldController().fadingOut = true;
                    } else if (action.flag == ActionFlag.fadein) {
                        FadeOverlay overlay = game.getBattlefieldController().obtainFadeIn(action.integerValue);
                        overlay.target = new CreatureListener(creature);
                        game.getBattlefieldController().fadingIn = true;
                    } else if (action.flag == ActionFlag.reset_access) {
                        // The progress is invalidated first, and the six chapter-one access ids
                        // are then removed while holding the same lock that done and undone use on
                        // the set.
                        DoneTypeSet set = game.getGameProgress().doneTypes;
                        game.getGameProgress().invalidate();
                        synchronized (set.doneTypes) {
                            set.doneTypes.remove(DoneType.ch1_access_home.getId());
                            set.doneTypes.remove(DoneType.ch1_access_luiz.getId());
                            set.doneTypes.remove(DoneType.ch1_access_alley.getId());
                            set.doneTypes.remove(DoneType.ch1_access_firstjob.getId());
                            set.doneTypes.remove(DoneType.ch1_access_market.getId());
                            set.doneTypes.remove(DoneType.ch1_access_bar.getId());
                        }
                    } else if (action.flag == ActionFlag.purge_preset_sounds) {
                        // purge_preset_sounds only fetches the battlefield controller and changes
                        // nothing.
                        game.getBattlefieldController();
                    } else {
                        throw new IllegalStateException("Onjuiste enable setting: '" + action.flag.name()
                                + "' boolean: " + action.booleanValue);
                    }
                } else if (actionType == ActionType.creature) {
                    // The flag records whether the property matched a branch; a property with no
                    // branch falls through to the exception below.
                    boolean setFound = false;
                    // The target can be "self" or a CreatureType name. A hero type goes to the
                    // battlefield's hero, and other types are looked up by find.
                    CreatureType type =
                            (action.stringValue.equals("self")) ?
                                    creature.creatureType : CreatureType.valueOf(action.stringValue);
                    CreatureCore c;
                    if (type.isHero()) {
                        c = game.getBattlefieldController().hero;
                    } else {
                        c = game.getBattlefieldController().creatureManager.findCreatureByType(type);
                    }
                    String propertyValue = action.propertyValue;

                    // "default" in any case restores full opacity 255; any other value must parse
                    // as an integer, and onUpdate is called after the change.
                    if (action.property == ActionProperty.alpha) {
                        setFound = true;
                        if (propertyValue.equalsIgnoreCase("default")) {
                            c.paint.setAlpha(255);
                        } else {
                            c.paint.setAlpha(Integer.parseInt(propertyValue));
                        }
                        c.onUpdate();

                    } else if (action.property == ActionProperty.merge) {
                        setFound = true;
                        // merge stamps the first frame of the animation onto the battlefield
                        // background at the target creature's on-screen position, using its paint,
                        // and then disables the creature, so its image stays as part of the
                        // background.
                        BitmapPaint background = game.getBattlefieldController().background;
                        SpriteAnimation anim = action.animation;
                        ImageProperties properties = new ImageProperties();
                        BoardAssets assets = background.game.getBitmapGoodies();
                        // The aspect scaler is created on first use and kept on the board assets,
                        // so later merges share the same instance.
                        if (assets.aspectScaler == null) {
                            assets.aspectScaler = new AspectScaler(assets.game);
                        }
                        properties.callback = assets.aspectScaler;

                        BitmapCache cache = background.game.getBattleImageMap();
                        String imageName = anim.name();
                        Bitmap[] frames = cache.loadBitmaps(imageName, imageName, action.booleanValue, properties);

                        AssetLoader.requireNotNull(frames, "Waarde mag niet null zijn");
                        Canvas imageCanvas = new Canvas(background.bitmap);

                        // teken het eerste frame op de achtergrond
                        imageCanvas.drawBitmap(frames[0], c.getRelativeX() + c.getOffsetX(),
                                c.y, c.paint);
                        // de creature zelf verdwijnt van het speelbord.
                        c.setEnabled(false);
                    } else if (action.property == ActionProperty.key) {
                        setFound = true;
                        // key hands the value straight to the target creature's onAnimationChange.
                        c.onAnimationChange(propertyValue);
                    } else if (action.property == ActionProperty.speed) {
                        setFound = true;
                        // "Default" uses the speed of the target creature c's own type.
                        if (propertyValue.equalsIgnoreCase("Default")) {
                            propertyValue = Integer.toString(c.creatureType.getSpeed());
                        }
                        c.setSpeed(Integer.parseInt(propertyValue));
                    } else if (action.property == ActionProperty.checkable) {
                        setFound = true;
                        // Only the exact text "true" enables checking; "True" or "yes" disables
                        // it. The inventory is then refreshed, subject to the conditions in
                        // refreshInventory.
                        c.checkable = propertyValue.equals("true");
                        refreshInventory();
                    } else if (action.property == ActionProperty.shadow) {
                        setFound = true;
                        // Any value other than the exact text "true" sets stopped to false.
                        c.stopped = propertyValue.equals("true");
                    } else if (action.property == ActionProperty.zindex) {
                        setFound = true;
                        // zindex must be an integer; it is written to the sprite's
                        // comparatorHeight.
                        c.spriteInfo.comparatorHeight = Integer.parseInt(propertyValue);
                    } else if (action.property == ActionProperty.direction) {
                        setFound = true;
                        // "current" turns the target toward this runner's creature. Any other
                        // value still counts as handled and changes nothing.
                        switch (propertyValue) {
                            case "left":
                                c.turnToward(-9999);
                                break;
                            case "right":
                                c.turnToward(9999);
                                break;
                            case "current":
                                c.turnToward(creature.getRelativeX());
                                break;
                        }
                    }
                    // hebben we de adjust action gebruikt?
                    if (!setFound) {
                        throw new IllegalStateException("Onjuiste adjust creature setting: '"
                                + action.property.name() + "'");
                    }
                } else if (actionType == ActionType.sound) {
                    // sound passes the parsed SoundEffect to the creature's playSound.
                    creature.playSound(action.soundType);
                } else if (actionType == ActionType.ambiance) {
                    // Ambient sound goes through the activity's overlay holder. start and stop
                    // post their work to the holder's handler instead of touching the player on
                    // this thread.
                    if (action.ambiance.command == AmbianceCommand.start) {
                        PlayerHolder playerHolder = game.getActivity()
                                .getOverlay();
                        ActionAmbiance amb = action.ambiance;
                        SoundEffect sound = amb.soundType;

                        boolean looping;
                        // Only PlayMode.loop makes the player loop; any other play mode plays
                        // once.
                        if(amb.soundLoopType == PlayMode.loop){
                            looping = true;
                        } else {
                            looping = false;
                        }

                        FadeMode mode = sound.getMediaPlayerFadingType();
                        PreparePlayerRunnable runnable =
                                new PreparePlayerRunnable(
                                        playerHolder,
                                        sound,
                                        looping,
                                        mode);
                        playerHolder.handler.post(runnable);
                    } else if (action.ambiance.command == AmbianceCommand.fadeout) {
                        // fadeout only raises the holder's fadingOut flag; the fade itself is
                        // carried out elsewhere, by whatever reads that flag.
                        game.getActivity()
                                .getOverlay().fadingOut = true;
                    } else if (action.ambiance.command == AmbianceCommand.stop) {
                        final PlayerHolder playerHolder = game.getActivity()
                                .getOverlay();
                        // release is posted only when a player exists, so stop is a no-op when
                        // nothing is playing.
                        if (playerHolder.player != null) {
			                    playerHolder.handler.post(() -> {
				                    playerHolder.release();
			                    });
                        }
                    } else {
                        throw new IllegalStateException("Wrong!");
                    }
                } else if (actionType == ActionType.announcement) {
                    TextBubble bubble = game.getAnnouncement();
                    // stringValue is a resource key that is resolved to display text; the text
                    // effect then picks the font, size, vertical position and fading.
                    String text = AssetLoader.getString(action.stringValue, game.getResources());
                    TextEffect effect = action.textEffect;
                    bubble.text = text;
                    bubble.style = effect;
                    TextPaint textPaint = bubble.textPaint;
                    FontAssets fontAssets = bubble.game.getFontAssets();
                    FontType font = effect.getFont();
                    Typeface typeface;
                    // Only two font types are mapped, to the title and body typefaces; any other
                    // font type throws.
                    if (font == FontType.defaultFont) {
                        typeface = fontAssets.titleFont;
                    } else if (font == FontType.introTextFont) {
                        typeface = fontAssets.bodyFont;
                    } else {
                        throw new IllegalStateException("!");
                    }
                    textPaint.setTypeface(typeface);
                    bubble.textPaint.setAlpha(255);
                    // The same scaled size goes to the paint and, truncated to an int, to the
                    // layout parameters; the layout is then rebuilt from both.
                    bubble.textPaint.setTextSize(AssetLoader.scaleY(effect.getTextSize(), bubble.game));
                    bubble.layoutParams.textSize = (int) AssetLoader.scaleY(effect.getTextSize(), bubble.game);
                    bubble.layoutParams.y = bubble.game.toScreenY(effect.getVirtualY());
                    bubble.layout = TextRenderer.createLayout(text, bubble.textPaint, bubble.layoutParams);
                    // A fading effect starts fully transparent with fade state 0 and the effect's
                    // steps and delays; a non-fading one gets fade state -1 and stays at the alpha
                    // of 255 set above.
                    if (effect.shouldFadeOut()) {
                        bubble.fadeState = 0;
                        bubble.fadeInStep = effect.getFadeInStep();
                        bubble.fadeOutStep = effect.getFadeOutStep();
                        bubble.alpha = 0;
                        bubble.textPaint.setAlpha(0);
                        bubble.fadeInDelay = effect.getWaitBeforeFadeInAlphaCounter();
                        bubble.fadeOutDelay = effect.getWaitBeforeFadeOutAlphaCounter();
                    } else {
                        bubble.fadeState = -1;
                    }
                } else if (actionType == ActionType.wait) {
                    // wait builds an animate action in place of a parsed one: the idle image,
                    // repeating, with "random" frames, so startAnimation uses the default frames
                    // and randomizes the start frame.
                    Action waitAnimation = new Action(ActionType.animate);
                    String idleAnimation = creature.idleKey.substring(
                            creature.getBaseName().length() + 1);
                    waitAnimation.imageName = idleAnimation;
                    waitAnimation.loopType = LoopType.repeat;
                    waitAnimation.frames = new ActionAnimationFrames("random");
                    startAnimation(waitAnimation);

                } else if (actionType == ActionType.done) {
                    // An unknown name makes valueOf throw. The id is added under the set's lock,
                    // the same lock reset_access and removeDoneState use.
                    DoneType doneType = DoneType.valueOf(action.stringValue);
                    DoneTypeSet doneSet = game.getGameProgress().doneTypes;

                    // voeg het DoneType toe aan de bijgehouden hash van de game.
                    int id = doneType.getId();
                    synchronized (doneSet.doneTypes) {
                        doneSet.doneTypes.add(id);
                    }
                    // Reaching the chapter-one end marker also logs a "chapter1_completed"
                    // analytics event with parameters built from the game.
                    if (doneType == DoneType.ch1_end_of_game) {
                        AnalyticsLogger logger = game.getActivity().analyticsHelper;
                        Bundle bundle = logger.buildParams(game);
                        logger.analytics.logEvent("chapter1_completed", bundle);
                    }
                } else if (actionType == ActionType.state) {
                    ProgressFlag flag = ProgressFlag.valueOf(action.stringValue);
                    ItemBag progress = game.getGameProgress().runtimeItems;

                    // voeg item toe aan de flags van de game-progress.
                    progress.items.add(flag);
                } else if (actionType == ActionType.kill) {
                    CreatureCore target = null;
                    // The target is "hero", "self" or a CreatureType name; it is disabled rather
                    // than removed from the creature list, so alive can enable it again.
                    if (action.stringValue.equals("hero")) {
                        target = game.getBattlefieldController().hero;
                    } else if (action.stringValue.equals("self")) {
                        target = creature;
                    } else {
                        CreatureType type = CreatureType.valueOf(action.stringValue);
                        target = game.getBattlefieldController().creatureManager.findCreatureByType(type);
                    }
                    // For a type that is not on the battlefield, find throws.
                    target.setEnabled(false);
                } else if (actionType == ActionType.purge) {
                    // Only the image purge type is handled; the parsed animation is removed from
                    // the game's battle image cache.
                    if (action.purgeType != PurgeType.image) {
                        throw new IllegalStateException("Wrong!");
                    }
                    // purge de image cache
                    BitmapCache cache = game.getBattleImageMap();

                    cache.removeCachedBitmaps(action.animation);
                } else if (actionType == ActionType.alive) { // alive
                    // "hero" is refused outright; "self" or a creature type name is enabled again.
                    if (action.stringValue.equals("hero")) {
                        throw new IllegalStateException("Kan hero niet alive maken..");
                    }
                    CreatureCore target;
                    if (action.stringValue.equals("self")) {
                        target = creature;
                    } else {
                        CreatureType type = CreatureType.valueOf(action.stringValue);
                        target = game.getBattlefieldController().creatureManager.findCreatureByType(type);
                    }
                    target.setEnabled(true);
                } else if (actionType == ActionType.item) {
                    handleItem(action);
                } else if (actionType == ActionType.load) {
                    if (action.loadType == LoadType.battlefield) {
                        // Loading a battlefield hands the hero's runner to the game and asks for a
                        // black screen before startBattle receives the parsed battlefield number.
                        game.setHeroActing(game.getBattlefieldController().hero.animator);
                        game.setShouldPaintBlackScreen(true);
                        game.startBattle(action.integerValue, ViewType.battlefield, false);
                        game.getInventoryScreen().view.updateCurrentItem();
                    } else if (action.loadType == LoadType.scene) {
                        // Loading a scene marks the battlefield for destruction, updates the
                        // current inventory item, saves the game and then starts the scene fade
                        // with a value of 66.
                        game.setShouldDestroyBattlefield(true);
                        if (game.isBattleActive()) {
                            // This call fetches the battlefield controller and does nothing with it.
                            game.getBattlefieldController();
                        }
                        game.getInventoryScreen().view.updateCurrentItem();

                        GameFlow.saveGame(game);
                        game.getSceneController().startFade(66);
                    } else {
                        throw new IllegalStateException("Unknown " + action.loadType);
                    }
                } else if (actionType == ActionType.unstate) {
                    ProgressFlag flag = ProgressFlag.valueOf(action.stringValue);

                    ItemBag items = game.getGameProgress().runtimeItems;

                    // verwijder de flag uit de status van de game-progress.
                    items.items.remove(flag);
                } else if (actionType == ActionType.weather) {
                    applyWeather(action);
                } else if (actionType == ActionType.unmove) {
                    resetMovement(action);
                } else if (actionType == ActionType.undone) {
                    removeDoneState(action);

                } else if (actionType == ActionType.hide || actionType == ActionType.show) {
                    // hide and show overwrite the parsed action's own value and mode (show 255,
                    // hide 0) and then reuse applyAlpha, so the stored Action is changed by
                    // running it.
                    if (actionType != ActionType.hide) {
                        action.integerValue = 255;
                    } else {
                        action.integerValue = 0;
                    }
                    action.valueMode = AlphaMode.value;
                    applyAlpha(action);

                } else if (actionType == ActionType.call || actionType == ActionType.callwait) {
                    callMethod(action);
                } else if (actionType == ActionType.mergebackground) {
                    mergeBackground(action);
                } else if (action.getActionType() == ActionType.method) {
                    failUnknownCall(action);
                } else if (action.getActionType() == ActionType.magic) {
                    renderMagic(action);
                } else if (action.getActionType() == ActionType.mark) {
                    // markeerpunt. niets te doen hier.
                } else if (action.getActionType() == ActionType.go) {
                    jumpToMark(action);
                } else if (action.getActionType() == ActionType.text) {
                    showBalloon(action);
                } else if (action.getActionType() == ActionType.debug) {
                    logDebug(action);
                } else { // onbekende actie
                    throw new IllegalStateException();
                }
                // hasActions is checked because an action can end the act while it runs;
                // jumpToMark calls runActions recursively, and that call can reach stop, which
                // nulls the list.
                if (hasActions() && action.actionType.isAutoNextAction()) {
                    proceedToNextAction = true;
                    stepIndex++;
                }
            } while (proceedToNextAction);
        } else {
            this.stop(true);
        }
    }

    /**
     * booleanValue comes from the "backwards" token in dest. When it is set, the facing is chosen
     * against the direction of travel: with a target x of 100 and a current x of 300 the creature
     * moves left but faces walkRight, with its frame reset to 0. Without it, faceDirection picks
     * the facing.
     */
    public final void updateFacing(Action action) {
        if (action.booleanValue) {
            if(creature.canAnimate()) {
                // draai de creature in de looprichting.
                int previous = creature.getRelativeTargetX();
                int value = creature.getRelativeX();

                if(previous < value){
                    creature.frame=0;
                    creature.facing = FacingState.walkRight;
                } else {
                    creature.frame=0;
                    creature.facing = FacingState.walkLeft;
                }
            }
        } else {
            creature.faceDirection();
        }
    }

    /**
     * Default restores 255 and value uses the parsed integer; dest changes no alpha and only calls
     * onUpdate. Any other mode throws with its name.
     */
    public final void applyAlpha(Action action) {
        if (action.valueMode == AlphaMode.Default) {
            creature.paint.setAlpha(255);
            creature.onUpdate();
        } else if (action.valueMode == AlphaMode.value) {
            creature.paint.setAlpha(action.integerValue);
            creature.onUpdate();
        } else if (action.valueMode == AlphaMode.dest) {
            creature.onUpdate();
        } else {
            throw new IllegalStateException("Onjuiste alpha type '" + action.valueMode.name() + "' opgegeven");
        }

    }

    /**
     * Called when checkable changes and from stop; it updates the current inventory item only
     * under the conditions checked below.
     */
    public final void refreshInventory() {
        // alleen verversen als het battlefield actief is en er geen overlay of vastgehouden item is.
        if (game.isBattleActive() && !game.getBattlefieldController().hasGameState()
                && game.getBattlefieldController().heldItem == null) {
            game.getInventoryScreen().view.updateCurrentItem();
        }
    }

    /**
     * Builds the frame list and restarts the named animation. For "default" (any case) or exactly
     * "random", the creature's default act for that image is used instead. The list is split on
     * single spaces, so "1 2 3" gives three frames, while a double space yields an empty entry. An
     * IllegalArgumentException from this work is logged as an analytics "exception" event with the
     * image name instead of being thrown.
     */
    public final void startAnimation(Action action) {
        String frameList = "";
        try {
            String requested = action.frames.frames;
            frameList = requested;
            // default en random gebruiken de standaard animatie van de creature.
            if (frameList.equalsIgnoreCase("default") || frameList.equals("random")) {
                String defaultAnimation = AssetLoader.animationFor(creature.getBaseName(), action.imageName).getAct();
                frameList = defaultAnimation;
            }
            Animation playing = creature.getAnimation(action.imageName);

            playing.showing = true;
            playing.frames = frameList.trim().split(" ", -1);
            // frameIndex is set to -1 before restart, and the play mode is applied after restart,
            // with the loop type and count from the action.
            playing.frameIndex = -1;
            playing.restart();
            playing.setPlayMode(action.loopType, action.integerValue);

            // The original request is tested, not frameList, because frameList has already been
            // replaced by the default frames at this point.
            if (requested.equals("random")) {
                creature.spriteInfo.animation.randomizeFrame();
            }
        } catch (IllegalArgumentException e) {
            AnalyticsLogger logger = game.getActivity().analyticsHelper;
            String details = "image: " + action.imageName;
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage() + ": " + details);
            logger.analytics.logEvent("exception", bundle);
        }
    }

    /**
     * "default" in any case calls startDefaultCall. Otherwise the value is "name" or "name,arg":
     * "openDoor,left" invokes openDoor(String) with "left", while "openDoor," or "openDoor"
     * invokes openDoor(). The argument is not trimmed, so "openDoor, left" passes " left". Parts
     * after the second are ignored.
     */
    public final void callMethod(Action action) {
        if (action.stringValue.toLowerCase().equals("default")) {
            creature.startDefaultCall();
        } else {
            String[] splits = action.stringValue.split(",");
            AssetLoader.checkArgument(splits.length > 0);
            String methodName = splits[0];
            String arg = null;
            if (splits.length > 1 && !splits[1].trim().equals("")) {
                arg = splits[1];
            }

            // roep de methode via reflectie aan, met of zonder argument.
            Class<? extends CreatureCore> aClass =
                    creature.getClass();
            Method method;
            // getMethod only finds public methods. A missing method or any exception it throws is
            // logged with the name and argument and then swallowed, so the act carries on.
            try {
                if (arg == null) {
                    method = aClass.getMethod(methodName);
                    method.invoke(creature);
                } else {
                    method = aClass.getMethod(methodName, String.class);
                    method.invoke(creature, arg);
                }

            } catch (Exception e) {
                Log.i("mmb", "CALL BY REFLECTION FAILED.");
                Log.i("mmb", "method: " + methodName);
                Log.i("mmb", "arg: " + arg);
                e.printStackTrace();
            }
        }
    }

    /**
     * Always throws, with the action's text in the message.
     */
    public final void failUnknownCall(Action action) {
        throw new IllegalStateException("Unknown call " +action);
    }

    /**
     * debug writes the action's text to the log under the "mmb" tag and changes nothing.
     */
    public final void logDebug(Action action) {
        Log.i("mmb", action.stringValue);
    }

    /**
     * The value lists one or more comma-separated mark names, each trimmed; with more than one, a
     * name is picked at random through RandomUtils. The target must appear as "mark [name]" in
     * actText, checked case-sensitively, before the list is searched case-insensitively for a mark
     * action with that value.
     */
    public final void jumpToMark(Action action) {
        String values = action.stringValue;
        String[] valuesSplitted = values.split(",",-1);
        for (int index = 0; index< valuesSplitted.length; index++){
            valuesSplitted[index] = valuesSplitted[index].trim();
        }
        {
            String targetMark;
            if (valuesSplitted.length != 1) {
                // pick random mark
                int markIndex = RandomUtils.nextIntInRange(0, valuesSplitted.length -1);
                targetMark = valuesSplitted[markIndex];
            } else {
                targetMark = valuesSplitted[0];
            }
            int foundMarkIndex = -1;
            // check if mark can be found at all, before we want to find the mark target.
            boolean preconditionAvailable = actText.indexOf("mark ["+targetMark+"]")!=-1;
            AssetLoader.checkArgument(preconditionAvailable,
                            "Kan mark ["+ targetMark +"] in act niet vinden. "+
                            "Values van de mark ["
                            + values + "], Act: "	+ actText);
            int index = 0;
            for (Action marker : actions) {
                if (marker.actionType == ActionType.mark) {
                    if (marker.stringValue.equalsIgnoreCase(targetMark)) {
                        foundMarkIndex = index;
                        break;
                    }
                }
                index++;
            }

            // When the text check passes but no mark action matches, this exception reports the
            // chosen mark, the listed values and the act.
            if (foundMarkIndex== -1) {
                throw new IllegalStateException("Mark with value ["
                        + targetMark
                        + "] not found in values: ["
                        + values
                        + "] of act: "+actText
                );
            } else {
                stepIndex = foundMarkIndex;
                // runActions verhoogt de index eerst, dus de actie na de mark wordt uitgevoerd.
                runActions();
            }
        }
    }

    /**
     * The add, remove and keep actions each change the on-screen inventory view, the saved
     * progress items or the battlefield's held item.
     */
    public final void handleItem(Action action) {
        action.itemAction.name();
        if (action.itemType != null) {
            action.itemType.name();
        }
        InventoryView view = null;
        if (action.itemAction == ItemAction.add) {
            // add with a null item type does nothing. Otherwise the new item is added to the view,
            // becomes the current item and plays its sound, and its type is also added to the
            // progress items so it carries over to later scenes.
            if (action.itemType != null) {
                view = game.getInventoryScreen().view;
                BaseInventoryItem item = InventoryItemFactory.createItem
                        (action.itemType, view.game);
                view.items.add(item);
                view.currentItem = item;

                item.playSoundWhenAdded(SoundEffect.general_stick1);
                game.getInventoryScreen().view.updateCurrentItem();

                // voeg het item ook toe aan de inventory uit voorgaande scenes.
                game.getGameProgress().getItems().add(action.itemType);
            }
        } else if (action.itemAction == ItemAction.remove) {
            view = game.getInventoryScreen().view;
            ItemType type = action.itemType;
            // Only the first item of the matching type is removed, and the loop stops right after
            // the removal. The current item then becomes the view's walk item, whether or not a
            // match was found.
            for (InventoryItem item : view.items) {
                if (item.getInventoryItemType() == type) {
                    view.items.remove(item);
                    break;
                }
            }
            view.currentItem = view.walkItem;

            // verwijder het item ook uit de inventory uit voorgaande scenes.
            game.getGameProgress().getItems()
                    .remove(action.itemType);
        } else if (action.itemAction == ItemAction.keep) {
            // als het item null is. geen item. anders updaten.
            if(action.itemType == null) {
                game.getBattlefieldController().heldItem = null;
            } else {
                game.getBattlefieldController().heldItem = action.itemType;
            }
        } else {
            throw new IllegalStateException(
                    "unknow item action " + action.itemAction);
        }

    }

    /**
     * magic passes the parsed magic properties and animation to the creature's addEffect.
     */
    public final void renderMagic(Action action) {
        creature.addEffect(action.magic,action.magicAnimation);
    }

    /**
     * Stamps the first frame of an animation onto the battlefield background at a virtual position
     * scaled by the screen ratios. With x 400 and a width ratio of 1.5, the frame is drawn at x
     * 600.
     */
    public final void mergeBackground(Action action) {
        BitmapPaint background = game.getBattlefieldController().background;
        int xPos = action.valueXY.x;
        int yPos = action.valueXY.y;
        SpriteAnimation anim = action.animation;
        ImageProperties properties = new ImageProperties();
        BoardAssets assets = background.game.getBitmapGoodies();

        if (assets.aspectScaler == null) {
            assets.aspectScaler = new AspectScaler(assets.game);
        }
        properties.callback = assets.aspectScaler;

        BitmapCache cache = background.game.getBattleImageMap();
        String imageName = anim.name();
        // Unlike the creature merge, the position here is virtual and scaled by the screen ratios.
        // The animation is then purged from the battlefield bitmap cache.
        Bitmap[] frames = cache.loadBitmaps(imageName, imageName, action.booleanValue, properties);
        AssetLoader.requireNotNull(frames, "Waarde mag niet null zijn");
        Canvas imageCanvas = new Canvas(background.bitmap);

        // teken het eerste frame op de achtergrond
        imageCanvas.drawBitmap(frames[0],
                (int) (xPos * background.game.getScreenRatios().widthRatio),
                (int) (yPos * background.game.getScreenRatios().heightRatio),
                background.paint);

        game.getBattlefieldController().bitmapCache.removeCachedBitmaps(action.animation);
    }

    /**
     * Only drip weather is handled; any other type throws first. When a spawner already exists,
     * its raindrops are refilled with the new strength; otherwise a new spawner is created with
     * that strength.
     */
    public final void applyWeather(Action action) {
        if (action.weather != WeatherType.drip) {
            throw new IllegalStateException(
                    "Nog te implementeren: '" + action.weather.name());
        }
        Integer strength = action.integerValue;

        if (game.getBattlefieldController().rainSpawner != null) {
            if (WeatherType.drip == action.weather) {
                RaindropSpawner spawner = game.getBattlefieldController().rainSpawner;
                spawner.raindrops.refill(strength, spawner.game);
                return;
            }
        }
        game.getBattlefieldController().rainSpawner = new RaindropSpawner(strength, game);
    }

    /**
     * Resetting idle is left to the creature. Resetting walk rebuilds the key as the base name
     * plus "_walk" and restarts at frame 0.
     */
    public final void resetMovement(Action action) {
        if (action.movement == MovementType.idle) {
            creature.resetIdle();
        } else if (action.movement == MovementType.walk) {
            creature.walkKey = creature.getBaseName() + "_walk";
            creature.frame = 0;
        } else {
            throw new IllegalStateException("Ongeldige movement '" + action.movement.name());
        }

    }

    /**
     * An unknown DoneType name makes valueOf throw before anything is removed.
     */
    public final void removeDoneState(Action action) {
        DoneTypeSet set = game.getGameProgress().doneTypes;
        DoneType type = DoneType.valueOf(action.stringValue);

        // verwijder het DoneType uit de bijgehouden hash van de game.
        int id = type.getId();
        synchronized (set.doneTypes) {
            set.doneTypes.remove(id);
        }
    }

    /**
     * Shows a text balloon for this creature. The battlefield's balloon is created on first use
     * and reused afterwards, pointed at this creature and given an icon from the "balloon_" plus
     * base name image.
     */
    public final void showBalloon(Action action) {
        CreatureCore creature = this.creature;
        String message = action.stringValue;

        BattlefieldController battlefield = creature.context.getBattlefieldController();
        // initialiseer balloon op het speelbord
        if (battlefield.balloon == null) {
            battlefield.balloon = new BalloonSprite(battlefield.game);
        }
        BalloonSprite balloon = battlefield.balloon;

        // stel de creature in die balloon refereert.
        balloon.creature = creature;

        BitmapCache cache = balloon.context.getBattlefieldController().bitmapCache;
        String name = "balloon_"+ creature.getBaseName();
        BoardAssets assets = balloon.context.getBitmapGoodies();
        if (assets.layoutOptions == null) {
            assets.layoutOptions = new ImageProperties();
        }
        ImageProperties properties = assets.layoutOptions;
        balloon.iconBitmap = cache.getFirstBitmap(name, false,
                properties);

        int offsetX;
        // In normal placement, the creature's center decides the side: with a screen width of
        // 1280, x 500 and a half width of 60, 560 < 640, so the balloon goes to the right half.
        // Any placement other than normal or left also uses the right half, and left uses just the
        // margin.
        if (balloon.context.getBattlefieldController().balloonPlacement == Direction.normal) {
            // kijk of de creature zich links of rechts op het scherm bevind.
            ScreenPositions screen = balloon.context.getScreenPositions();
            boolean leftOfCenter = creature.getRelativeX()+creature.spriteInfo.halfWidth < screen.width / 2;
            if (leftOfCenter) {
                // creature linkerkant van het scherm.
                // balloon moet rechts geplaatst worden.
                offsetX = balloon.context.getScreenRatios().scaledWidth / 2 + balloon.margin;
            } else {
                offsetX = balloon.margin;
            }
        } else if (balloon.context.getBattlefieldController().balloonPlacement != Direction.left) {
            offsetX = balloon.context.getScreenRatios().scaledWidth / 2 + balloon.margin;
        } else {
            offsetX = balloon.margin;
        }
        balloon.balloonX = offsetX;

        balloon.setText(AssetLoader.getString(message, balloon.context.getResources()));

        // The wrap width is a scaled virtual width of 680 minus the padding on both sides; if
        // toScreenX(680) gives 1020 and the padding is 20, the text wraps at 980.
        int boxWidth = balloon.context.toScreenX(680);
        int padding = balloon.padding;
        // bereken wrapping
        LayoutTextPaint layout = balloon.style;
        layout.maxWidth = boxWidth - padding - padding;
        balloon.layout = TextRenderer.createLayoutFromPaint(balloon.text,
                layout);

        // The show time is recorded and the balloon made visible only after the text layout is
        // built.
        balloon.lastUpdate = SystemClock.elapsedRealtime();
        balloon.visible = true;
    }

    /**
     * Clearing actText and actions makes hasActions and isActive false. checkable is reset
     * whatever the script set it to. The listener is only called when asked for and present, and
     * the inventory is only refreshed while running.
     */
    public void stop(boolean callListenerAsWell) {
        actText = null;
        actions = null;
        // A creature that its script made untappable (creature [self][checkable][false]) can be tapped again.
        creature.checkable = true;
        if (callListenerAsWell && listener != null) {
            listener.onActStopped();
        }
        if (running) {
            refreshInventory();
        }
    }

    /**
     * With actions present, a single runActions call runs from the next step until the next action
     * that does not auto-advance, or to the end of the act; the listener then gets onActSkipped.
     */
    public void skipToEnd() {
        if (hasActions()) {
            runActions();
            if (listener != null) listener.onActSkipped();
        }
    }

    /**
     * Returns the action at stepIndex when a non-empty list exists, and null otherwise.
     */
    public Action currentAction() {
        return hasActions() ? actions.get(stepIndex) : null;
    }

    /**
     * Reads the script token by token into a new list, one action per leading type token, and
     * returns this runner ready for runActions. An empty script returns null and leaves the
     * current act as it was. Note that actText is trimmed while the parser reads the untrimmed
     * script.
     */
    public ActRunner parse(final String script) {
        if (AssetLoader.isEmpty(script)) {
            return null;
        }
        actText = script.trim();
        ActionParser parser = this.parser;
        parser.position = 0;
        parser.text = script;
        ArrayList<Action> list = new ArrayList<>();
        while (true) {
            Action action = null;
            try {
                // Parsing ends when at most one character is left; for a text of length 20,
                // position 19 ends the loop.
                if (parser.position + 1 >= parser.text.length()) {
                    action = null;
                } else {
                    ActionType type = parser.parseActionType(parser.next());
                    action = new Action(type);
                    if (type == ActionType.xy) {
                        // The token after xy is either a mode (real, copy, add or sub) followed by
                        // a point, or the point itself, which is stored as the default xy mode.
                        String mode = parser.next();
                        if (mode.equals(MoveMode.real.name())) {
                            action.valueType = MoveMode.real;
                            action.valueXY = parser.nextPoint();
                        } else if (mode.equals(MoveMode.copy.name()) || mode.equals(MoveMode.add.name())
                                || mode.equals(MoveMode.sub.name())) {
                            action.valueType = MoveMode.valueOf(mode);
                            action.valueXY = parser.nextPoint();
                        } else {
                            action.valueType = MoveMode.xy;
                            action.valueXY = new ActionValueXY(mode);
                        }
                    } else if (type == ActionType.x) {
                        String mode = parser.next();
                        if (mode.equals(MoveMode.real.name())) {
                            action.valueType = MoveMode.real;
                            mode = parser.next();
                            action.valueXY = parser.pointFromX(mode);
                        } else if (mode.equals(MoveMode.copy.name())) {
                            GameActivity activity = parser.creature.context.getActivity();
                            activity.runOnUiThread(new ToastRunnable(activity,
                                    "'x copy' is vervallen. Gebruik 'x real'", 0));
                        } else if (mode.equals(MoveMode.add.name()) || mode.equals(MoveMode.sub.name())) {
                            action.valueType = MoveMode.valueOf(mode);
                            // add and sub read only an x offset; " 0" is appended so the point's y
                            // offset is 0, making "x add 30" the point "30 0".
                            action.valueXY = new ActionValueXY(parser.next() + " 0");
                        } else {
                            action.valueType = MoveMode.xy;
                            action.valueXY = parser.pointFromX(mode);
                        }
                    } else if (type == ActionType.animate) {
                        String image = parser.next();
                        // A leading base name and underscore are cut off, so "guard_walk" for base
                        // name "guard" is stored as "walk".
                        if (image.startsWith(parser.creature.getBaseName() + "_")) {
                            image = image.substring(image.indexOf("_") + 1);
                        }
                        action.imageName = image;
                        String loop = parser.next();
                        // A LoopType name is followed by frames, with a count first for times. A
                        // token that is neither "default" nor a number means no loop part was
                        // given: the default act is played once, and position moves back to
                        // lastStart so parsing resumes there. "default" or a frame list is stored
                        // as the frames and played once.
                        if (LoopType.exists(loop)) {
                            if ((action.loopType = LoopType.valueOf(loop)) == LoopType.times) {
                                action.integerValue = parser.nextInteger();
                            }
                            action.frames = new ActionAnimationFrames(parser.next());
                        } else if (!loop.toLowerCase().equals("default")
                                && !AssetLoader.isNumber(loop.trim().replaceAll(" ", ""))) {
                            action.loopType = LoopType.once;
                            String act = AssetLoader.animationFor(parser.creature.getBaseName(),
                                    action.imageName).getAct();
                            action.frames = new ActionAnimationFrames(act);
                            // de rest van de act wordt overgeslagen
                            parser.position = parser.lastStart;
                        } else {
                            action.loopType = LoopType.once;
                            action.frames = new ActionAnimationFrames(loop);
                        }
                    } else if (type == ActionType.dest) {
                        // The mode must be a PositionMode name; left and right read nothing more.
                        PositionMode mode = PositionMode.valueOf(parser.next());
                        action.positionMode = mode;
                        if (mode != PositionMode.left && mode != PositionMode.right) {
                            String value = parser.next();
                            // "backwards" sets the flag that updateFacing reads and then takes an
                            // integer for x mode or a point for the others.
                            if (value.equals("backwards")) {
                                action.booleanValue = true;
                                if (action.positionMode == PositionMode.x) {
                                    action.integerValue = parser.nextInteger();
                                } else {
                                    action.valueXY = parser.nextPoint();
                                }
                            } else {
                                // "120,80" or "120 80" with two numeric parts is a pair. "120" has
                                // one part, so reading the second part throws and is treated as
                                // not a pair, leaving 120 as integerValue. A name such as "hero"
                                // is kept as stringValue for foe mode.
                                boolean isPair = true;
                                try {
                                    String separator = " ";
                                    if (value.contains(",")) {
                                        separator = ",";
                                    }
                                    String[] parts = value.split(separator, -1);
                                    parts[0] = parts[0].trim();
                                    parts[1] = parts[1].trim();
                                    if (!AssetLoader.isNumber(parts[0]) || !AssetLoader.isNumber(parts[1])) {
                                        isPair = false;
                                    }
                                } catch (Exception ignored) {
                                    isPair = false;
                                }
                                if (isPair) {
                                    action.valueXY = new ActionValueXY(value);
                                } else {
                                    boolean numeric = false;
                                    try {
                                        numeric = AssetLoader.isNumber(value.trim());
                                    } catch (Exception ignored) {
                                    }
                                    if (numeric) {
                                        action.integerValue = Integer.valueOf(value);
                                    } else {
                                        action.stringValue = value;
                                    }
                                }
                            }
                        }
                    } else if (type == ActionType.direction || type == ActionType.dir || type == ActionType.done
                            || type == ActionType.undone || type == ActionType.state || type == ActionType.unstate) {
                        action.stringValue = parser.next();
                    } else if (type == ActionType.unmove) {
                        action.movement = MovementType.valueOf(parser.next());
                    } else if (type == ActionType.weather) {
                        action.weather = WeatherType.valueOf(parser.next());
                        action.integerValue = parser.nextInteger();
                    } else if (type == ActionType.movement || type == ActionType.move) {
                        action.movement = MovementType.valueOf(parser.next());
                        String image = parser.next();
                        // The check does not require the underscore: "stand" becomes
                        // "guard_stand", while a token already starting with the base name is kept
                        // as given.
                        if (!image.startsWith(parser.creature.getBaseName())) {
                            image = parser.creature.getBaseName() + "_" + image;
                        }
                        action.stringValue = image;
                    } else if (type == ActionType.proceed || type == ActionType.proceedwait) {
                        action.stringValue = parser.next();
                    } else if (type == ActionType.resize) {
                        action.integerValue = parser.nextInteger();
                    } else if (type == ActionType.alpha || type == ActionType.alphawait) {
                        // Both "default" and a mode followed by "default" produce the Default
                        // mode; otherwise the mode name is followed by an integer alpha.
                        String mode = parser.next();
                        if (!mode.equalsIgnoreCase("default")) {
                            action.valueMode = AlphaMode.valueOf(mode);
                            String value = parser.next();
                            if (!value.equalsIgnoreCase("default")) {
                                action.integerValue = Integer.parseInt(value);
                            } else {
                                action.valueMode = AlphaMode.Default;
                            }
                        } else {
                            action.valueMode = AlphaMode.Default;
                        }
                    } else if (type == ActionType.pause || type == ActionType.idle) {
                        int count = 1;
                        // pause reads its count, while idle always plays once.
                        if (type != ActionType.idle) {
                            count = parser.nextInteger();
                        }
                        action.integerValue = count;
                    } else if (type == ActionType.alive || type == ActionType.kill) {
                        action.stringValue = parser.next();
                    } else if (type == ActionType.item) {
                        action.itemAction = ItemAction.valueOf(parser.next());
                        String item = parser.next();
                        // The literal token "null" gives a null item type, which handleItem treats
                        // as no item.
                        action.itemType = item.equals("null") ? null : ItemType.valueOf(item);
                    } else if (type == ActionType.load) {
                        // Only a battlefield load reads a number; a scene load takes just its
                        // type.
                        if ((action.loadType = LoadType.valueOf(parser.next())) == LoadType.battlefield) {
                            action.integerValue = parser.nextInteger();
                        }
                    } else if (type == ActionType.system) {
                        // Each flag reads its own argument; flags not listed here, such as
                        // reset_access, read nothing more.
                        ActionFlag flag = ActionFlag.valueOf(parser.next());
                        action.flag = flag;
                        if (flag == ActionFlag.disable_mouse_events
                                || flag == ActionFlag.disable_camera_sync
                                || flag == ActionFlag.follow_hero_when_walking
                                || flag == ActionFlag.interrupt_end_of_game) {
                            action.booleanValue = parser.nextBoolean();
                        } else if (flag == ActionFlag.interrupt_youre_dead
                                || flag == ActionFlag.interrupt_demo_ended) {
                            action.setBooleanValue(parser.nextBoolean());
                        } else if (flag == ActionFlag.shaky_cam || flag == ActionFlag.fadeout
                                || flag == ActionFlag.fadein) {
                            action.setIntegerValue(parser.nextInteger());
                        } else if (flag == ActionFlag.balloon_placement) {
                            action.setDirection(Direction.valueOf(parser.next()));
                        } else if (flag == ActionFlag.purge_preset_sounds) {
                            action.setBooleanValue(parser.nextBoolean());
                        }
                    } else if (type == ActionType.creature) {
                        action.stringValue = parser.next();
                        // merge reads an animation and a boolean; every other property reads a
                        // single value token.
                        if ((action.property = ActionProperty.valueOf(parser.next())) != ActionProperty.merge) {
                            action.propertyValue = parser.next();
                        } else {
                            action.animation = SpriteAnimation.valueOf(parser.next());
                            action.booleanValue = parser.nextBoolean();
                        }
                    } else if (type == ActionType.sound) {
                        action.soundType = SoundEffect.valueOf(parser.next());
                    } else if (type == ActionType.ambiance) {
                        AmbianceCommand command = AmbianceCommand.valueOf(parser.next());
                        // stop and fadeout carry no sound; start reads a SoundEffect and a
                        // PlayMode.
                        if (command == AmbianceCommand.stop || command == AmbianceCommand.fadeout) {
                            action.ambiance = new ActionAmbiance(command, null, null);
                        } else if (command == AmbianceCommand.start) {
                            action.setAmbiance(new ActionAmbiance(command, SoundEffect.valueOf(parser.next()),
                                    PlayMode.valueOf(parser.next())));
                        } else {
                            throw new IllegalStateException("Wrong " + command);
                        }
                    } else if (type == ActionType.announcement) {
                        action.textEffect = TextEffect.valueOf(parser.next());
                        action.stringValue = parser.next();
                    } else if (type == ActionType.mergebackground) {
                        action.setAnimation(SpriteAnimation.valueOf(parser.next()));
                        action.setValueXY(parser.nextPoint());
                        action.setBooleanValue(parser.nextBoolean());
                    } else if (type == ActionType.purge) {
                        action.setPurgeType(PurgeType.valueOf(parser.next()));
                        action.setAnimation(SpriteAnimation.valueOf(parser.next()));
                    } else if (type == ActionType.magic) {
                        action.setMagic(MagicProperties.valueOf(parser.next()));
                        action.setMagicAnimation(SpriteAnimation.valueOf(parser.next()));
                    } else if (type == ActionType.call || type == ActionType.callwait
                            || type == ActionType.method || type == ActionType.mark || type == ActionType.go
                            || type == ActionType.text || type == ActionType.debug) {
                        action.setStringValue(parser.next());
                    }
                }
            } catch (Exception e) {
                // A failure before the Action exists, such as an unknown type token, is rethrown.
                // Later failures are logged, and the partly filled action is still added to the
                // list.
                if (action == null) {
                    throw e;
                }
                Log.w(null, "ERROR parsing act at action: '" + action.actionType.name() + "' for "
                        + parser.creature.creatureType.name());
                Log.w(null, "ACT: " + parser.text);
                e.printStackTrace();
            }
            // A null action marks the end of the text: the list is installed and the index is
            // placed before the first action.
            if (action == null) {
                this.actions = list;
                // plaats stepIndex op actie -1, omdat deze bij uitvoeren van acts normaal direct opgehoogd wordt.
                stepIndex = -1;
                return this;
            }
            list.add(action);
        }
    }

    @Override
    public String toString() {
        return "Acting{" +
                "act='" + actText + '\'' +
                '}';
    }

    /**
     * True only while an act text is loaded and the running flag is set.
     */
    public boolean isActive() {
        // als we in verwerkings-modus zijn. dan ook actief.
        boolean active = actText != null && running;
        return active;
    }

    /**
     * Callback for the owner of this runner: onActStopped comes from stop(true), and onActSkipped
     * from skipToEnd.
     */
    public interface ActListener {
        void onActStopped();

		void onActSkipped();
	}

}
