/*
 * Flies a bottle along a cubic Bézier arc across the alley and handles the bottle being shot or
 * lost. startDefaultCall places the bottle at a fixed start and builds the four curve points. Each
 * stepX then advances progress and recomputes x and y through updateBezierPosition. A dash ends
 * through finishDash on one of three paths: the bottle drops below the screen in draw, it is hit
 * in onHit, or restoreStartPosition is called. onHit also counts hits and, from the third on,
 * starts scripted sequences for Luiz and the hero instead of the short per-shot reaction.
 */
package d.a.a.a.a.i.alley;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import app.game.GameSurfaceView;
import d.a.a.a.a.audio.SoundEffect;
import app.game.creature.BaseCreature;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.animation.SpriteAnimation;
import app.battle.magic.MagicProperties;
import app.game.story.DoneType;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Bottle dash scene
 */
public class BottleDashScene extends BaseCreature {

    /**
     * Screen-space curve points, assigned only in startDefaultCall. They are null until then, so
     * stepX must not run before the first startDefaultCall.
     */
    public Point startPoint;
    public Point controlPoint1;
    public Point controlPoint2;
    public Point endPoint;

    public double currentX;
    public double currentY;
    /**
     * Nothing clamps progress, so once it passes 1.0 the cubic keeps being evaluated beyond
     * endPoint until draw sees the bottle below the screen.
     */
    public double progress = 0; // Range: 0.0 - 1.0
    public double step = 0.05; // Increase or decrease to change speed

    /**
     * Start and aim positions in the game's virtual coordinates, turned into screen pixels with
     * toScreenX and toScreenY each time startDefaultCall runs.
     */
    public final int startX;
    public final int startY;
    public final int targetX2;
    public final int targetY2;

    public int spawnCount;
    /**
     * Set to zero only in the constructor, so it keeps counting across dashes for the life of this
     * object.
     */
    public int hitCount;

    @Override
    public void stepX() {

        progress += step;
        updateBezierPosition();

        // Convert from double to integer 
        this.x = (int) currentX;
        this.y = (int) currentY;
    }

    public BottleDashScene(GameSurfaceView game) {
        super(CreatureType.alley_dash_bottle, game);
        this.enabled = false;
        // Replaces the 0.05 field default: at 0.02 per step, progress reaches about 1.0, the end
        // point, after 50 stepX calls.
        this.step = 0.02;
        this.startX = 270;
        this.startY = 95;
        this.targetX2 = 1200;
        this.targetY2 = 600;
        this.hitCount = 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Reset on reaching the height of the screen
        if (this.y > context.getScreenRatios().screenHeight) {
            playSound(SoundEffect.alley_bottle_break);
            finishDash();
            context.getInventoryScreen().view.updateCurrentItem();
        }
    }

    @Override
    public void onHit() {
        playSound(SoundEffect.gun_silencer);
        
        // play bottle break sound and hero animation
        playSound(SoundEffect.alley_bottle_break);

        // Increase hit count
        this.hitCount++;
        // The third hit and every later one take this branch; earlier hits get the short reaction
        // in the else branch.
        if (hitCount >= 3) {
            // Also spawn in Luiz if we broke 3 bottles
            context.getInventoryScreen().view.updateCurrentItem();
            CreatureCore creature = context.getCreature(CreatureType.luiz);
            creature.spawnCreature(creature.creatureType, "dest x [150], unmove idle, "
                    + "dir [right], animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1], "
                    + "text [alley_end_shooting_practice_luiz_1], "
                    + "text [alley_end_shooting_practice_luiz_2], proceed [hero], wait, "
                    + "animate luiz_talk1 [3 3 2 2 1 1], animate luiz_shoot1 [4 4 3 3 2 2 1 1], "
                    + "animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1], "
                    + "text [alley_end_shooting_practice_luiz_3], "
                    + "text [alley_end_shooting_practice_luiz_4], "
                    + "text [alley_end_shooting_practice_luiz_5], "
                    + "text [alley_end_shooting_practice_luiz_6], "
                    + "creature [self][checkable][false], "
                    + "animate luiz_talk1 [3 3 2 2 1 1], unmove idle, dest [left], kill [self]");
            // Makes hero walk over to Luiz
            CreatureCore hero = context.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType, "wait, "
                    + "dir [right], "
                    + "animate shoot1 [3 3 3 3 3 3 3 2 2 1 1 1 1 1 1 1], "
                    + "item remove [" + ItemType.beretta + "], "
                    + "unmove idle, "
                    + "dir [left], "
                    + "proceed [" + CreatureType.luiz + "], "
                    + "done [" + DoneType.ch1_alley_training_done + "], "
                    + "system reset_access, done [" + DoneType.ch1_access_home + "], "
                    + "done [" + DoneType.ch1_access_luiz + "], "
                    + "done [" + DoneType.ch1_access_market + "], "
                    + "done [" + DoneType.ch1_access_firstjob + "]");
        } else {
            // Luiz complements Breno on his shot
            CreatureCore luiz = context.getCreature(CreatureType.luiz);
            luiz.spawnCreature(luiz.creatureType, "unmove idle, text [alley_good_shot_luiz_1]");

            // Breno turns around after his shot
            CreatureCore hero = context.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType, "animate breno_shoot1 [4 3 3 2 1 1 2 3], "
                    + "move idle [breno_shoot1]");
        }

        // Finish the dash
        finishDash();
    }

    /**
     * Ends the dash the same way draw does when the bottle falls off screen: break sound,
     * finishDash, then an inventory refresh.
     */
    @Override
    public void restoreStartPosition() {
        // Restore Y
        this.y = this.targetY;
        // Reset the position
        stopWalking();
        // Don't draw the animation
        this.animator.runActions();

        // Break bottle sound
        playSound(SoundEffect.alley_bottle_break);
        
        // Finish dash bit
        finishDash();
        // Refresh the viewer
        context.getInventoryScreen().view.updateCurrentItem();
    }

    @Override
    public String getName() {
        return "xy [0 0]";
    }

    @Override
    public Rect getHitBox() {
        return this.getBodyRect();
    }

    @Override
    public boolean canUpdate() {
        return false;
    }

    public final void updateBezierPosition() {
        // Write bezier functions
        double aX = 3 * (controlPoint1.x - startPoint.x);
        double bX = 3 * (controlPoint2.x - controlPoint1.x) - aX;
        double cX = endPoint.x - startPoint.x - aX - bX;

        double aY = 3 * (controlPoint1.y - startPoint.y);
        double bY = 3 * (controlPoint2.y - controlPoint1.y) - aY;
        double cY = endPoint.y - startPoint.y - aY - bY;

        currentX = aX * progress + (bX * Math.pow(progress, 2) + cX * Math.pow(progress, 3)) + startPoint.x;
        currentY = aY * progress + (bY * Math.pow(progress, 2) + cY * Math.pow(progress, 3)) + startPoint.y;
    }

    /**
     * Shared exit for all three ending paths: it shows the hit effect, disables the creature and
     * clears the battlefield controller's held item and target type.
     */
    public final void finishDash() {
        // Render hit after the image
        addEffect(MagicProperties.alley_dash_bottle_hit,
                SpriteAnimation.alley_dash_bottle_hit);

        // De-activate dash
        this.enabled = false;
        // Make sure we don't hit anyone again
        this.context.getBattlefieldController().heldItem = null;
        this.context.getBattlefieldController().targetType = null;
    }

    @Override
    public void startDefaultCall() {
        // Start bezier animation
        this.progress = 0;

        // Place this creature on the map
        x = context.toScreenX(startX);
        y = context.toScreenY(startY);

        // Calculate the bezier curve
        // Start point
        this.startPoint = new Point(getRelativeX(), y);

        // Control points
        this.controlPoint1 = new Point(getRelativeX() + (int) (0.333 * (context.toScreenX(targetX2) 
                - getRelativeX())), context.toScreenY(-500));
        this.controlPoint2 = new Point(getRelativeX() + (int) (0.666 * (context.toScreenX(targetX2) 
                - getRelativeX())), context.toScreenY(-500));

        // Calculate the end point by reflecting the second control point over the target point
        int controlX = controlPoint2.x;
        int controlY = controlPoint2.y;
        int pointX = context.toScreenX(targetX2);
        int pointY = context.toScreenY(targetY2);

        // The aim point is the midpoint of controlPoint2 and endPoint, so the curve finishes
        // heading along the line from controlPoint2 through the aim point. Example: aim (1200,
        // 600) and controlPoint2 (900, -500) give endPoint (1500, 1700).
        int endX = 2 * pointX - controlX;
        int endY = 2 * pointY - controlY;

        this.endPoint = new Point(endX, endY);
    }
}
