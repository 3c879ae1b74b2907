/*
 * Walk trigger at 2300, 250 in the bar: when it is hit while the selected item reports isWalk, the
 * hero walks to x 2550 and then runs load scene; any other item does nothing.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class BarExitTrigger extends WalkTrigger
{
    public BarExitTrigger(GameSurfaceView context)
    {
        super(CreatureType.bar_exit, context);
    }
    
    @Override
    public void onHit()
    {
        if(context.getInventoryScreen().view.currentItem.isWalk())
        {
            spawnCreature(CreatureType.hero, "dest x [2550], load scene");
        }
    }

    @Override
    public String getName()
    {
        return "xy [2300, 250]";
    }
}
