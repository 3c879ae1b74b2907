/*
 * An alley prop placed at a fixed point facing right. It is enabled on load only once the alley
 * phone call act is done, has a fixed sort height, and getSpecialType always returns none.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class AlleyHondaCreature extends UsableCreature
{
    public AlleyHondaCreature(GameSurfaceView context) {
        super(CreatureType.alley_honda, context);

        enabled = context.isActCompleted(DoneType.ch1_alley_phonecall_made);
        spriteInfo.comparatorHeight = 999;
    }

    @Override
    public String getName() { return "xy [400 272], dir [right]"; }

    @Override
    public ActionMode getSpecialType() { return ActionMode.none; }
}
