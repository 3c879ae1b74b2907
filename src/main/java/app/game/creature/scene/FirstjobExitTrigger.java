/*
 * Walk trigger at 10, 250 in the firstjob scene: when it is hit while the selected item reports
 * isWalk, the hero walks to x -220 and then runs load scene; any other item does nothing.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class FirstjobExitTrigger extends WalkTrigger
{
    public FirstjobExitTrigger(GameSurfaceView context)
    {
        super(CreatureType.firstjob_exit, context);
    }
    
    @Override
    public void onHit()
    {
        if(context.getInventoryScreen().view.currentItem.isWalk())
        {
            spawnCreature(CreatureType.hero, "dest x [-220], load scene");
        }
    }

    @Override
    public String getName()
    {
        return "xy [10, 250]";
    }
}
