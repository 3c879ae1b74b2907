/*
 * Chair in the firstjob scene at 2083, 498. It is enabled on construction only once
 * ch1_alley_training_done is done, uses a comparatorHeight of 999 and reports no special action
 * mode.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class ChairTrigger extends UsableCreature
{
    public ChairTrigger(GameSurfaceView context)
    {
        super(CreatureType.firstjob_chair, context);
        this.enabled = context.isActCompleted(DoneType.ch1_alley_training_done);
        this.spriteInfo.comparatorHeight = 999;
    }
    
    @Override
    public String getName()
    {
        return "xy [2083, 498]";
    }
    
    @Override
    public ActionMode getSpecialType()
    {
        return ActionMode.none;
    }
}
