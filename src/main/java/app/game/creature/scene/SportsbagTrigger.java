/*
 * Sports bag in the luiz scene, placed at 1572, 432 by its name script, with a comparatorHeight of
 * -999; isStopped always returns false.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;

// starts disabled and offers no action
public class SportsbagTrigger extends UsableCreature
{
    public SportsbagTrigger(GameSurfaceView context)
    {
        super(CreatureType.luiz_sportsbag, context);
        this.enabled = false;
        this.spriteInfo.comparatorHeight = -999;
    }

    @Override
    public ActionMode getSpecialType()
    {
        return ActionMode.none;
    }


    @Override
    public boolean isStopped()
    {
        return false;
    }
    
    @Override
    public String getName()
    {
        return "xy [1572, 432]";
    }
}
