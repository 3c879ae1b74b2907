/*
 * The wall switch at Clara's becomes usable after the TV has been shut down once, and stays usable
 * until the switch is off. Using it sets the TV to its off sprite and has Ula try the TV three
 * times with clicks. The hero speaks, then records the switch-off act.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class ClaraSwitchCreature extends UsableCreature
{
    public ClaraSwitchCreature(GameSurfaceView context) { super(CreatureType.clara_switch, context); }

    @Override
    public String getName() { return "xy [1305, 401]"; }

    @Override
    public ActionMode getSpecialType() {
        // The switch-off test comes first, so once it is done nothing is offered, whatever the
        // state of the shutdown act.
        if (context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
            return ActionMode.none;
        }
        else if (context.isActCompleted(DoneType.ch1_clara_tv_shutdown_once)) {
            return super.getSpecialType();
        }
        else {
            return ActionMode.none;
        }
    }

    @Override
    public void onHit() {
        if (context.getInventoryScreen().view.currentItem.isUse()) { // USE
            // This repeats the switch-off guard from getSpecialType, so a hit after the switch is
            // off spawns no scripts.
            if (!context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
                spawnCreature(CreatureType.clara_tv, "wait, move idle [clara_tv_off]");
                spawnCreature(CreatureType.ula, "wait, pause [9], animate ula_sit1 [3 3 3 2 2 2 1 1 1], dest x [790], animate ula_switch [1 1 2 3 3], sound [clara_tv_click], animate ula_switch [3 3 3 3 3 3 3 3 3 2 2 1], animate ula_switch [1 1 2 3 3], sound [clara_tv_click], animate ula_switch [3 3 3 3 3 3 3 3 3 2 2 1], animate ula_switch [1 1 2 3 3], sound [clara_tv_click], animate ula_switch [3 3 3 3 3 3 3 3 3 3 3 3 2 2 2 1 1 1], unmove idle");

                spawnCreature(CreatureType.hero, "dest x [1120], dir [right], text [clara_use_switch_off_hero_1], text [clara_use_switch_off_hero_2], animate [breno_tv], sound [clara_switch], proceed [" + CreatureType.clara_tv + "], done [" + DoneType.ch1_clara_switch_is_off + "], proceed [" + CreatureType.ula + "]");
            }
        }
    }
}
