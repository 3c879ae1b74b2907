/*
 * Places a bar_door creature at 2469 0 through its name script, with a comparatorHeight of 1999
 * and no special action mode, so it offers no action of its own.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;

public class BarDoorTrigger extends UsableCreature
{
    public BarDoorTrigger(GameSurfaceView viewContext)
    {
        super(CreatureType.bar_door, viewContext);
        this.spriteInfo.comparatorHeight = 1999;
    }

    @Override
    public String getName()
    {
        // x, y
        return "xy [2469 0]";
    }

    @Override
    public ActionMode getSpecialType()
    {
        return ActionMode.none;
    }
}
