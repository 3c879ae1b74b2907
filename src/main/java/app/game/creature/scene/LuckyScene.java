/*
 * Runs the lucky creature's interactions and the game's closing scene. onHit picks a branch from
 * the current inventory item and the completed acts. Each branch spawns one script on lucky and
 * one on the hero, where the hero's proceed steps name lucky to move its script on. The tea scene
 * removes the tea bowl and records the end-of-game act, and getName reads that act to choose
 * lucky's starting pose.
 */
package app.game.creature.scene;

import app.game.creature.CreatureType;
import app.game.GameSurfaceView;
import app.game.item.ItemType;
import app.game.story.DoneType;
import app.game.action.BattlefieldSize;

public class LuckyScene extends GoodiesCreature {

    public LuckyScene(GameSurfaceView context) {
        super(CreatureType.lucky, context);
        // The same -999 comparator height is set on the sports bag scene creature.
        spriteInfo.comparatorHeight = -999;
    }

    @Override
    public int getShadowOffsetY() {
        // Leaves out the sprite height: the shadow sits at the screen base plus offset.
        return context.getScreenPositions().baseY + context.getScreenPositions().offsetY;
    }    

    /**
     * Checked in order: the use action first, then a held tea bowl, then a fan; any other current
     * item leaves the hit with no effect.
     */
    @Override
    public void onHit() {
        // The use action reaches the tea scene only when the shot act and the tea-found act are
        // both done and a tea bowl is in the inventory; otherwise the seek-help sequence below
        // plays.
        if (context.getInventoryScreen().view.currentItem.isUse()) {
            if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
                    && context.isActCompleted(DoneType.ch1_luiz_tea_found)
                    && context.hasInventoryItemType(ItemType.bowl_tea)) {
                playTeaScene();
                // Without this return the seek-help scripts would also be spawned on top of the
                // ending scene.
                return;
            }
            // Lucky's script holds two wait steps, one before turning left and one before turning
            // back, matching the two proceed steps in the hero's script below.
            spawnCreature(creatureType, "wait, "
                    + "sound [home_rocky1], "
                    + "animate left1 [1 1 2 2 3 3 4 4], "
                    + "move idle [lucky_left1], "
                    + "wait, animate left1 [4 4 3 3 3 3 3 3 3 2 2 1 1], "
                    + "unmove idle");
            // The hero walks to x 654 facing right, kneels, speaks the seek-help line between two
            // pauses, then stands and backs off to x 520 before looking down.
            spawnCreature(CreatureType.hero, 
                    "dest xy [654, 40], dir [right], "
                        + "animate kneel1_down, "
                        + "animate kneel3, "
                        + "move idle [breno_kneel4], "
                        + "pause [5], "
                        + "proceed [" + CreatureType.lucky+ "], "
                        + "text [hero_use_lucky_seek_help_1], "
                        + "pause [5], "
                        + "animate kneel3 [4 4 3 3 2 2 1 1], "
                        + "animate kneel1_up, "
                        + "dest xy backwards [520, " + BattlefieldSize.battlefield3_home.size + "], "
                        + "proceed [" + CreatureType.lucky+ "], "
                        + "animate lookdown2, "
                        + "move idle [breno_lookdown3]");
        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bowl_tea) {
            // Selecting the tea bowl itself plays the ending at once, skipping the act checks that
            // the use branch makes.
            playTeaScene();
        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.fan) {
            // Same turn-and-return animation as the use branch but without the sound, again paired
            // by two wait steps against two proceed steps.
            spawnCreature(creatureType, "wait, "
                    + "animate left1 [1 1 2 2 3 3 4 4], "
                    + "move idle [lucky_left1], "
                    + "wait, animate left1 [4 4 3 3 3 3 3 3 3 2 2 1 1], "
                    + "unmove idle");
            // The hero kneels closer, at x 618, holds a fan pose for ten pause units, speaks, and
            // retreats to the same x 520 spot as the seek-help branch.
            spawnCreature(CreatureType.hero, 
                    "dest xy [618, 40], dir [right], "
                        + "animate kneel1_down, "
                        + "animate breno_kneel3 [1 1 2 2 3], "
                        + "move idle [breno_fan2], "
                        + "pause [10], "
                        + "proceed [" + CreatureType.lucky+ "], "
                        + "text [hero_use_fan_on_lucky_1], "
                        + "pause [4], "
                        + "animate kneel1_up, "
                        + "dest xy backwards [520, " + BattlefieldSize.battlefield3_home.size + "], "
                        + "proceed [" + CreatureType.lucky+ "], "
                        + "animate lookdown2, "
                        + "move idle [breno_lookdown3]");
        }
    }    

    /**
     * Public and final, and reached from onHit either by using lucky with a tea bowl held or by
     * selecting the tea bowl as the current item.
     */
    public final void playTeaScene() {
        // Lucky waits once, released by the single proceed step in the hero's script. The hero's
        // script enables the home tea creature and removes the bowl item. It turns camera sync off
        // only around the jump to 1028, 115 and the lie animation, and records both the
        // lucky-got-tea and end-of-game acts before the end-of-game interrupt.
        spawnCreature(creatureType, "wait, sound [home_rocky1], move idle [lucky_idle2]");
        // final scene: the tea is given away and the game ends
        spawnCreature(CreatureType.hero, "dest xy [860, 76], dir [left], animate [kneel1_down],"
                            + " alive [" + CreatureType.home_tea + "],"
                            + " item remove [" + ItemType.bowl_tea + "],"
                            + " move idle [breno_wound_kneel2_down],"
                            + " text [home_end_scene_hero_1],"
                            + " text [home_end_scene_hero_2],"
                            + " dest x backwards [999],"
                            + " system disable_camera_sync [true],"
                            + " xy [1028, 115],"
                            + " animate lie3,"
                            + " system disable_camera_sync [false],"
                            + " move idle [breno_wound_lie1],"
                            + " pause [11],"
                            + " proceed [" + CreatureType.lucky+ "],"
                            + " pause [10],"
                            + " text [home_end_scene_hero_3],"
                            + " text [home_end_scene_hero_4],"
                            + " text [home_end_scene_hero_5],"
                            + " pause [11],"
                            + " text [home_end_scene_hero_6],"
                            + " animate lie1 [1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 2 2 2 2 2 2 2 2 2 2 2 2 2 2 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3],"
                            + " move idle [breno_wound_lie2],"
                            + " pause [20],"
                            + " done [" + DoneType.ch1_home_lucky_got_tea + "],"
                            + " done [" + DoneType.ch1_end_of_game + "],"
                            + " system interrupt_end_of_game [true]");
    }
    
    @Override
    public String getName() {
        // After playTeaScene has recorded the end-of-game act, lucky is placed straight into the
        // idle2 pose that the ending left it in.
        if (context.isActCompleted(DoneType.ch1_end_of_game)) {
            return "xy [847, 469], move idle [lucky_idle2]";
        } else {
            return "xy [847, 469]";
        }
    }
}
