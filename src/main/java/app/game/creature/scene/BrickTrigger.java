/*
 * Brick pickup spot in the firstjob scene, enabled on construction only once
 * ch1_firstjob_stone4_found is done and until ch1_firstjob_brick_found is. A hit with the use item
 * sends the hero one of two scripts, picked by whether ch1_clara_faucet_needed is done; other
 * items do nothing.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class BrickTrigger extends UsableCreature
{
    public BrickTrigger(GameSurfaceView context)
    {
        super(CreatureType.firstjob_brick, context);
        this.enabled = !context.isActCompleted(DoneType.ch1_firstjob_brick_found) &&
                       context.isActCompleted(DoneType.ch1_firstjob_stone4_found); // when 4 stones are found
    }
    
    @Override
    public String getName()
    {
        return "xy [264, 477]";
    }
    
    @Override
    public void onHit()
    {
        if(context.getInventoryScreen().view.currentItem.isUse())
        {
            String spawnString;
            if(context.isActCompleted(DoneType.ch1_clara_faucet_needed))
            {
                // The pickup script records ch1_firstjob_brick_found, kills the brick creature and
                // adds the brick item itself, so these take effect only when the hero's script
                // reaches them, after kneeling.
                spawnString 
                        = new StringBuilder("dest x [400], dir [left], animate kneel1_down, animate kneel3, " +
                        "move idle [breno_kneel4], text [alley_brick_found_hero_1], done [").append(DoneType.ch1_firstjob_brick_found).append("], " +
                        "kill [").append(CreatureType.firstjob_brick).append("], item add [").append(ItemType.brick.name()).append("], animate kneel3 [4 4 3 3 2 2 1 1], " +
                        "animate kneel1_up, unmove idle, dest x backwards [464]").toString();
            }
            else
            {
                spawnString = "dest x [414], dir [left], animate lookdown2, move idle [breno_lookdown3], text [alley_brick_found_not_now_hero_1]";
            }
            
            spawnCreature(CreatureType.hero, spawnString);
        }
    }
}
