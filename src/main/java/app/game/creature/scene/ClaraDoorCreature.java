/*
 * The door in the clara scene. It locks until the faucet item is applied, then records
 * ch1_clara_door_opened, after which it stops reacting and shows no indicator. onHit builds
 * scripts for this creature and the hero. getName() picks the start script from the same flag. The
 * y offset is lifted by four screen steps.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class ClaraDoorCreature extends UsableCreature {

    @Override
    public void onHit() {
        // Stays empty unless one of the two script branches fills it. Every other path returns
        // early, so the shared spawn call at the end only runs with a built script.
        String script = "";
        CreatureType nextType = CreatureType.hero;
        if (context.getInventoryScreen().view.currentItem.isUse()) {
            // Using the door before it is open gives the hero lines and records
            // ch1_clara_faucet_needed. Using it after it is open does nothing.
            if (!context.isActCompleted(DoneType.ch1_clara_door_opened)) {
                script = "text [clara_door_is_locked_hero_1]"
                        + ", text [clara_door_is_locked_hero_2], done [" + DoneType.ch1_clara_faucet_needed + "]"
                ;
            } else {
                return;
            }
        } else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.faucet) {
            // This creature's own script is spawned first. The hero's script, built next and
            // spawned at the end, contains the door_opened flag.
            spawnCreature(creatureType, "wait, animate idle [1 1 2 2 2 2 3 3 3 3 3 3 4 4 4 4 4 4 4], sound [clara_doorlock]"
                    + ", animate idle [5 5 5 5 5 5 5 5 4 4 4 4 3 3 3 3 2 2 2 1 1]"
                + "proceed [" + nextType + "], wait, creature [self] zindex [-999], animate idle [6 6 6 6], move idle [clara_door_open]");
            nextType = CreatureType.hero;
            script = "proceed [" + creatureType + "], wait, unmove idle, item remove [" + ItemType.faucet + "]"
                    + ", creature [" + CreatureType.hero + "] shadow [true], unmove idle, unmove walk"
                    + ", dest x backwards [-300], creature [self] zindex [0], creature [self] shadow [true]"
                    + ", proceed [" + creatureType + "], dest x [130]"
                    + ", done [" + DoneType.ch1_clara_door_opened + "]";
        } else {
            return;
        }
        spawnCreature(nextType, script);
    }

    @Override
    public String getName() {
        String script;
        // An opened door starts with the open idle sprite and the same z-index the faucet script
        // sets, so reloading the scene keeps it open.
        if (context.isActCompleted(DoneType.ch1_clara_door_opened)) {
            script = "xy [0 0], creature [self] zindex [-999], move idle [clara_door_open]";
        } else {
            script = "xy [0 0]";
        }
        return script;
    }

    @Override
    public ActionMode getSpecialType() {
        if (context.isActCompleted(DoneType.ch1_clara_door_opened)) {
            return ActionMode.none;
        } else {
            return super.getSpecialType();
        }
    }

    public ClaraDoorCreature(GameSurfaceView view) {
        super(CreatureType.clara_door, view);
    }

    @Override
    public int getOffsetY() {
        // The sum of four screen steps; for example, a step of 10 gives an offset of 40.
        return context.getScreenPositions().step + context.getScreenPositions().step + context.getScreenPositions().step
                + context.getScreenPositions().step;
    }
}
