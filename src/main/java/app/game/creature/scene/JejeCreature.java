/*
 * Jeje sits on the stairs; the hero can look at him or shoot him twice with the beretta. Each shot
 * spawns three scripts: the gunfire effect, Jeje's hit animation, and the hero's shooting, and the
 * hero script records the next shot act. getName, getOffsetY and getJejeSprite choose the pose
 * from those acts and from whether the game is purchased. The purchase state also decides the
 * background merge clause and the demo announcement.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class JejeCreature extends GoodiesCreature
{
    /**
     * This clause is appended after the pose. When purchased it is a mergebackground clause with
     * its image, position and false flag; otherwise it is empty, so nothing is added.
     */
    public final String mergeBackground;

    public JejeCreature(GameSurfaceView context) {
        super(CreatureType.jeje, context);
        // Jeje is present only once the second market job has started.
        enabled = context.isActCompleted(DoneType.ch1_market_2nd_job_started);
        mergeBackground = context.getInventoryScreen().menu.purchased ? ", mergebackground [stairs_jeje_splat1]" + "[1145, 583]" + "[" + false + "]" : "";
    }

    @Override
    public String getName() {
        // The later act is checked first. For example, after two shots in the purchased game the
        // script is the jeje_hit2 idle plus the merge clause.
        if (context.isActCompleted(DoneType.ch1_stairs_jeje_shot_2x)) {
            return "xy [1213, 66], move idle [" + getJejeSprite() + "]" + mergeBackground;
        }
        else if (context.isActCompleted(DoneType.ch1_stairs_jeje_shot_1x)) {
            return "xy [1213, 66], move idle [jeje_hit1]";
        }
        else {
            return "xy [1213, 66]";
        }
    }
    /**
     * After the first shot Jeje is drawn lower by twice the screen spacing. Before that the offset
     * is 0.
     */
    @Override
    public int getOffsetY() { return context.isActCompleted(DoneType.ch1_stairs_jeje_shot_1x) ? context.getScreenPositions().spacing + context.getScreenPositions().spacing : 0; }

    @Override
    public void onHit() {
        // A plain use turns the hero toward Jeje and shows one line. Among items, only the beretta
        // triggers a shot; any other item spawns nothing.
        if (context.getInventoryScreen().view.currentItem.isUse()) { // USE
            CreatureCore hero = context.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType, "dir [" + creatureType + "], text [stairs_use_jeje_hero_1]");
        }
        else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beretta) { // USE ITEM

            // Once the second shot is done, further beretta hits spawn nothing.
            if (context.isActCompleted(DoneType.ch1_stairs_jeje_shot_2x)) {// do nothing

            }
            else if (context.isActCompleted(DoneType.ch1_stairs_jeje_shot_1x)) {

                CreatureCore gunfire = context.getCreature(CreatureType.general_gunfire1);
                gunfire.spawnCreature(gunfire.creatureType, "wait, dir [right], creature [self][checkable][false], alive [self], xy [1291, 358], show, magic [gunfire_smoke][magic_gunsmoke1], animate down [1 2], hide");

                CreatureCore jeje = context.getCreature(CreatureType.jeje);
                jeje.spawnCreature(jeje.creatureType, "wait, dir [left], animate " + getJejeSprite() + " [1 1 2 2 3 3], move idle [" + getJejeSprite() + "] proceed [hero]");

                CreatureCore hero = context.getCreature(CreatureType.hero);
                // The second-shot script uses the sprite from getJejeSprite and the merge clause.
                // When the game is not purchased, it ends with a demo announcement.
                hero.spawnCreature(hero.creatureType, "dest xy [991 81], dir [right], animate shoot2 [1 1 2 2 3 3 4 4 5 5 5 5 5 5 5 5], sound [gun_silencer], animate shoot2 [5 6], proceed ["+CreatureType.general_gunfire1+"], move idle [breno_bad_shoot2]" + mergeBackground + ", proceed [" + CreatureType.jeje + "], wait, pause [5], animate shoot2 [5 4 4 3 3 2 2 2 1 1 1], unmove idle, done ["+DoneType.ch1_stairs_jeje_shot_2x+"]" + (context.getInventoryScreen().menu.purchased ? "" : ", announcement [demo_version][demo_version]"));
            }
            else {

                CreatureCore gunfire = context.getCreature(CreatureType.general_gunfire1);
                gunfire.spawnCreature(gunfire.creatureType, "wait, dir [right], creature [self][checkable][false], alive [self], xy [1347, 199], show, magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide");

                CreatureCore jeje = context.getCreature(CreatureType.jeje);
                jeje.spawnCreature(jeje.creatureType, "wait, dir [left], animate jeje_hit1 [1 1 2 3 4 5], move idle [jeje_hit1] proceed [hero]");

                CreatureCore hero = context.getCreature(CreatureType.hero);
                // The first-shot script records the 1x act. That switches getName to the jeje_hit1
                // idle and turns on the getOffsetY shift.
                hero.spawnCreature(hero.creatureType, "dest xy [957 81], dir [right], animate shoot1 [1 1 2 2 3 3 4 4 5 5 5 5], sound [gun_silencer], animate shoot1 [6 5], move idle [breno_bad_shoot1], proceed [" + CreatureType.general_gunfire1 + "], proceed [" + CreatureType.jeje + "], wait, pause [5], animate shoot1 [5 4 4 3 3 2 2 2 1 1 1], unmove idle, done ["+ DoneType.ch1_stairs_jeje_shot_1x +"]");
            }
        }
    }

    /**
     * Purchased games show jeje_hit2, and the demo shows jeje_censor.
     */
    public final String getJejeSprite() {
        return (context.getInventoryScreen().menu.purchased ? "jeje_hit2" : "jeje_censor");
    }


    @Override
    public ActionMode getSpecialType() {
        // This returns none only when both shot acts are done. If either is missing, the
        // GoodiesCreature rule applies.
        if (!context.isActCompleted(DoneType.ch1_stairs_jeje_shot_1x) || !context.isActCompleted(DoneType.ch1_stairs_jeje_shot_2x)) {
            return super.getSpecialType();
        }
        else {
            return ActionMode.none;
        }
    }
}
