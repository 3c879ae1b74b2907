/*
 * Oil pickup spot for luiz, enabled until ch1_luiz_oil_found is done. A use hit takes the oil only
 * if ch1_market_gusta_needs_oil is done, and otherwise gives the hero a no-reason line; other
 * items do nothing.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class OilTrigger extends UsableCreature
{
    public OilTrigger(GameSurfaceView context)
    {
        super(CreatureType.luiz_oil, context);
        enabled = !context.isActCompleted(DoneType.ch1_luiz_oil_found);
    }
    
    @Override
    public String getName()
    {
        return "xy [2029, 457]";
    }
    
    @Override
    public void onHit()
    {
        if(context.getInventoryScreen().view.currentItem.isUse())
        {
            if(context.isActCompleted(DoneType.ch1_market_gusta_needs_oil))
            {
                // The handshake runs both ways: after sending proceed [luiz] the hero's script
                // reaches its own wait, which luiz answers with proceed [hero] before the kneel
                // and pickup.
                CreatureCore luiz = context.getCreature(CreatureType.luiz);
                // Luiz waits at the start; his "wait" holds his lines until the hero's script
                // reaches its "proceed [luiz]".
                luiz.spawnCreature(luiz.creatureType, "wait, dir [left], move idle [luiz_kneel_motor2], text [luiz_take_oil_for_gusta_luiz_2], proceed [hero], pause [11], move idle [luiz_kneel_motor1]");

                CreatureCore hero = context.getCreature(CreatureType.hero);
                // The done flag, the kill of luiz_oil and the item add sit after that wait, so the
                // oil is granted only once luiz has spoken.
                hero.spawnCreature(hero.creatureType, 
                    "dest x [1929], dir [right], animate lookdown2, move idle [breno_lookdown3], " +
                    "text [luiz_take_oil_for_gusta_hero_1], " +
                    "proceed ["+CreatureType.luiz+"], wait, " +
                    "animate kneel1_down, done ["+DoneType.ch1_luiz_oil_found+"], " +
                    "kill ["+CreatureType.luiz_oil+"], item add ["+ItemType.oil.name()+"], " +
                    "animate kneel1_up, unmove idle"
                );
            }
            else
            {
                spawnCreature(CreatureType.hero, 
                        "dest x [1900], dir [right], animate lookdown2, move idle [breno_lookdown3], " +
                        "text [luiz_take_oil_no_reason_hero_1]");
            }
        }
    }
}
