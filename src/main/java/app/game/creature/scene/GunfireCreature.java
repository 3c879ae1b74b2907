/*
 * A gunfire effect that starts disabled. Its getName() script only does visible work in the alley
 * act before the intro is done; everywhere else it returns a minimal script. Its special type is
 * always none, so it never shows an indicator.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import game.battlefield.BattlefieldType;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class GunfireCreature extends UsableCreature {

    public GunfireCreature(GameSurfaceView view) {
        super(CreatureType.general_gunfire1, view);
        enabled = false;
        // Set to 999, the opposite extreme from the negative values other scene creatures use.
        spriteInfo.comparatorHeight = 999;
    }

    @Override
    public String getName() {
        String script;
        // Both conditions must hold: the current act is the alley battlefield and
        // ch1_alley_intro_done is not yet recorded.
        if (context.isCurrentAct(BattlefieldType.battlefield7_alley) && (!context.isActCompleted(DoneType.ch1_alley_intro_done))) {
            script = "wait, dir [right], creature [self][checkable][false], xy [553, 321], alive [self], show"
                    + ", magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide";
        } else {
            script = "xy [0, 0], dir [right]";
        }
        return script;
    }

    @Override
    public ActionMode getSpecialType() {
        return ActionMode.none;
    }
}
