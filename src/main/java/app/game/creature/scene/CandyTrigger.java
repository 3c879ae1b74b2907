/*
 * Candy pickup spot, enabled on the same stone condition as BrickTrigger and until
 * ch1_firstjob_candy_found is done. A use hit spawns two scripts: luiz's starts with wait, and the
 * hero's kneels, marks the candy found, kills this creature, adds the candy item and ends with
 * proceed [luiz].
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class CandyTrigger extends UsableCreature
{
    public CandyTrigger(GameSurfaceView context)
    {
        super(CreatureType.firstjob_candy, context);
        this.enabled = !context.isActCompleted(DoneType.ch1_firstjob_candy_found) &&
                       context.isActCompleted(DoneType.ch1_firstjob_stone4_found); // when 4 stones are found
    }
    
    @Override
    public String getName()
    {
        return "xy [1877, 473]";
    }
    
    @Override
    public void onHit()
    {
        if(context.getInventoryScreen().view.currentItem.isUse())
        {
            final CreatureType luiz = CreatureType.luiz;
            // Unlike BrickTrigger there is no flag branch here: every use hit runs the full
            // pickup.
            spawnCreature(luiz, "wait, dir [right], text [firstjob_find_search_candy_luiz_3]");
            spawnCreature(CreatureType.hero, new StringBuilder("dest x [1800], dir [right], animate kneel1_down, animate kneel3, " +
                    "move idle [breno_kneel4], text [firstjob_find_search_candy_hero_1], done [").append(DoneType.ch1_firstjob_candy_found).append("], " +
                    "kill [").append(CreatureType.firstjob_candy).append("], item add [").append(ItemType.candy.name()).append("], animate kneel3 [4 4 3 3 2 2 1 1], " +
                    "animate kneel1_up, unmove idle, dest x backwards [1700], " +
                    "dir [left], text [firstjob_find_search_candy_hero_2], proceed [").append(luiz).append("]").toString());
        }
    }
}
