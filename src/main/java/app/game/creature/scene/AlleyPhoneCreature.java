/*
 * The alley phone offers its use action only while it is ringing and not yet answered. Using it
 * sends the hero a script that kneels, beeps, plays the dialogue lines, names the spoken and Luiz
 * access acts in done steps, and kills the phone creature.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;

public class AlleyPhoneCreature extends UsableCreature
{
    public AlleyPhoneCreature(GameSurfaceView context) {
        super(CreatureType.alley_phone, context);
        // The phone is disabled on load once the call has been spoken, so an answered phone is not
        // shown again.
        enabled = !context.isActCompleted(DoneType.ch1_alley_davi_phone_spoken);
    }

    @Override
    public String getName() { return "xy [2053, 470]"; }

    @Override
    public void onHit() {
        // Only the plain use action reacts here. Using an item on the phone spawns nothing.
        if (context.getInventoryScreen().view.currentItem.isUse()) { // USE
            spawnCreature(CreatureType.hero, "dest x [1953], dir [right], animate kneel1 [1 1 2 2 3 3 3 4 4 5 5 5 5 5], move idle [breno_wound_kneel1], ambiance [stop], sound [luiz_phone_beep], text [alley_davi_on_phone_ringing_hero_1], text [alley_davi_on_phone_ringing_hero_2], text [alley_davi_on_phone_ringing_hero_3], text [alley_davi_on_phone_ringing_hero_4], text [alley_davi_on_phone_ringing_hero_5], text [alley_davi_on_phone_ringing_hero_6], done ["+ DoneType.ch1_alley_davi_phone_spoken +"], " +
                    "system reset_access, done [" + DoneType.ch1_access_luiz + "], kill [" + CreatureType.alley_phone + "], animate kneel1 [4 4 4 3 3 2 2 1 1], unmove idle");
        }
    }
    @Override
    public ActionMode getSpecialType() {
        // Both conditions must hold: the ringing flag must be unlocked and the call must not yet
        // be spoken. Any other combination gives none.
        if (!context.isActCompleted(DoneType.ch1_alley_davi_phone_spoken) && context.hasUnlockedItem(ProgressFlag.ch1_alley_phone_ringing)) {
            return super.getSpecialType();
        }
        else {
            return ActionMode.none;
        }
    }
}
