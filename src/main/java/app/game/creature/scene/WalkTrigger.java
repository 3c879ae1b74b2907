/*
 * Abstract base for exit triggers. BarExitTrigger and FirstjobExitTrigger extend it, passing their
 * creature type and adding their own onHit and position, while the action mode stays fixed.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;

/*
 * This creature emits the 'walk' action mode
 */
public abstract class WalkTrigger extends UsableCreature
{
    public WalkTrigger(CreatureType creatureType, GameSurfaceView viewContext)
    {
        super(creatureType, viewContext);
    }

    @Override
    public ActionMode getSpecialType()
    {
        return ActionMode.walk;
    }
}
