/*
 * Clara's TV has a fixed sort height and shows the off sprite once the switch is off. It offers
 * use after Clara's door opens and until the switch is off. Using it clicks the TV off and on
 * while Ula gets up to the set, and the hero records the first-shutdown act, which is the act
 * ClaraSwitchCreature needs before it offers use.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class ClaraTvCreature extends UsableCreature
{
    public ClaraTvCreature(GameSurfaceView context) {
        super(CreatureType.clara_tv, context);
        spriteInfo.comparatorHeight = -1999;
    }

    @Override
    public String getName() {
        if (context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
            return "xy [774, 303], move idle [clara_tv_off]";
        }
        else {
            return "xy [774, 303]";
        }
    }

    @Override
    public ActionMode getSpecialType() {
        // There are three stages. With the door closed it gives none; with the door open and the
        // switch on it gives the base use mode; with the switch off it gives none.
        if (!context.isActCompleted(DoneType.ch1_clara_door_opened)) {
            return ActionMode.none;
        }
        else if (!context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
            return super.getSpecialType();
        }
        else {
            return ActionMode.none;
        }
    }

    @Override
    public void onHit() {
        if (context.getInventoryScreen().view.currentItem.isUse()) { // USE
            // The TV script has two wait steps. The Ula script and the hero script each contain
            // one proceed naming the TV.
            spawnCreature(CreatureType.clara_tv, "wait, sound [clara_tv_click], move idle [clara_tv_off], wait, sound [clara_tv_click], move idle [clara_tv_idle]");
            spawnCreature(CreatureType.ula, "wait, pause [9], animate ula_sit1 [3 3 3 2 2 2 1 1 1], x [701], dest x [790], animate ula_switch [1 1 2 3 3 3 3 3 3 3 3 3 3 3 2 2 2 1 1 1], proceed [" + CreatureType.clara_tv + "], dest x backwards [656], animate ula_sit1 [1 1 2 2 2 3 3 3], move idle [ula_sit1], proceed [hero]");
            spawnCreature(CreatureType.hero, "dest x [670], dir [right], animate [breno_tv], proceed [" + CreatureType.clara_tv + "], dest x backwards [470], animate lookdown2, move idle [breno_lookdown3], proceed [" + CreatureType.ula + "], done [" + DoneType.ch1_clara_tv_shutdown_once + "], wait");
        }
    }
}
