/*
 * The gusta character in the market. It is present until the second job starts. onHit chooses
 * paired scripts for gusta and the hero from the selected item and the oil and fan flags. The oil
 * hand-over removes the item and records a batch of access flags. getName() re-adds a background
 * merge while gusta has the oil, so the state survives a scene reload.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class GustaCreature extends GoodiesCreature {

    @Override
    public String getName() {
        // The merge step is appended only while ch1_market_gusta_has_oil is done and
        // ch1_market_2nd_job_started is not, which is the same window in which the oil hand-over
        // script adds it.
        return "xy [2900, 69], dir [left], move idle [gusta_kneel1]"
                + (context.isActCompleted(DoneType.ch1_market_gusta_has_oil)
                        && (!context.isActCompleted(DoneType.ch1_market_2nd_job_started))
                        ? ", mergebackground [luiz_oil_idle][2881, 487][false]"
                        : "");
    }

    public GustaCreature(GameSurfaceView view) {
        super(CreatureType.gusta, view);
        // Disabled from the moment the second job starts, even though getName() still carries a
        // script.
        enabled = !view.isActCompleted(DoneType.ch1_market_2nd_job_started);
        spriteInfo.comparatorHeight = -999;
    }

    @Override
    public void onHit() {
        // Reused for two creatures. In most branches it first holds gusta, whose script is spawned
        // immediately, and is then reassigned to the hero, whose script is spawned by the last
        // line.
        CreatureCore other = null;
        String script = "";
        if (context.getInventoryScreen().view.currentItem.isUse()) {
            // Once gusta has the oil, only the hero speaks; no gusta script is spawned.
            if (context.isActCompleted(DoneType.ch1_market_gusta_has_oil)) {
                other = context.getCreature(CreatureType.hero);
                script = "dir [" + CreatureType.gusta + "], text [market_talk_gusta_no_need_hero_1]";
            } else if (context.isActCompleted(DoneType.ch1_market_diwa_has_fan)) {
                other = context.getCreature(CreatureType.gusta);
                other.spawnCreature(other.creatureType, "wait, animate gusta_kneel1 [4 3 3 2 2 1 1]"
                        + ", unmove idle"
                        + ", text [market_talk_gusta_again_gusta_2]"
                        + ", animate gusta_kneel1 [1 1 2 2 3 3 4 4]"
                        + ", move idle [gusta_kneel1]");
                other = context.getCreature(CreatureType.hero);
                script = "dest x [2600], dir [right], animate lookdown2, move idle [breno_lookdown3]"
                        + ", text [market_talk_gusta_again_hero_1], proceed [" + CreatureType.gusta + "]"
                        + ", done [" + DoneType.ch1_market_gusta_needs_oil + "]";
            } else {
                other = context.getCreature(CreatureType.gusta);
                other.spawnCreature(other.creatureType, "wait, animate gusta_kneel1 [4 3 3 2 2 1 1]"
                        + ", unmove idle"
                        + ", text [market_gusta_busy_gusta_2]"
                        + ", animate gusta_kneel1 [1 1 2 2 3 3 4 4]"
                        + ", move idle [gusta_kneel1]");
                other = context.getCreature(CreatureType.hero);
                script = "dest x [2600], dir [right], animate lookdown2, move idle [breno_lookdown3]"
                        + ", text [market_gusta_busy_hero_1], proceed [" + CreatureType.gusta + "]";
            }
        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.oil) {
            other = context.getCreature(CreatureType.gusta);
            other.spawnCreature(other.creatureType, "wait, text [market_give_oil_gusta_gusta_3]"
                    + ", text [market_give_oil_gusta_gusta_4a]"
                    + ", animate gusta_kneel1 [4 4 3 3 2 2 1 1]"
                    + ", unmove idle, text [market_give_oil_gusta_gusta_4b]"
                    + ", proceed [hero], wait, text [market_give_oil_gusta_gusta_6]"
                    + ", text [market_give_oil_gusta_gusta_7]"
                    + ", text [market_give_oil_gusta_gusta_8]"
                    + ", text [market_give_oil_gusta_gusta_9]"
                    + ", proceed [hero], wait, text [market_give_oil_gusta_gusta_11]"
                    + ", animate gusta_kneel1 [1 1 2 2 3 3 4 4]"
                    + ", move idle [gusta_kneel1]"
                    + ", proceed [hero]"
            );
            other = context.getCreature(CreatureType.hero);
            // Records the oil flag, removes the oil item and issues a system reset_access step
            // before the six access flags. It then enables market_stairs.
            script = "dest x [2673], dir [right], animate kneel1_down, animate kneel3, move idle [breno_kneel4]"
                    + ", done [" + DoneType.ch1_market_gusta_has_oil + "]"
                    + ", mergebackground [luiz_oil_idle][2881, 487][false]"
                    + ", text [market_give_oil_gusta_hero_1]"
                    + ", text [market_give_oil_gusta_hero_2]"
                    + ", item remove [" + ItemType.oil + "]"
                    + ", proceed [" + CreatureType.gusta + "], wait, animate kneel3 [4 4 3 3 2 2 1 1]"
                    + ", animate kneel1_up"
                    + ", dest x backwards [2600]"
                    + ", unmove idle"
                    + ", text [market_give_oil_gusta_hero_5]"
                    + ", proceed [" + CreatureType.gusta + "], wait"
                    + ", text [market_give_oil_gusta_hero_10]"
                    + ", proceed [" + CreatureType.gusta + "]"
                    + ", system reset_access"
                    + ", done [" + DoneType.ch1_access_home + "]"
                    + ", done [" + DoneType.ch1_access_luiz + "]"
                    + ", done [" + DoneType.ch1_access_firstjob + "]"
                    + ", done [" + DoneType.ch1_access_market + "]"
                    + ", done [" + DoneType.ch1_access_alley + "]"
                    + ", done [" + DoneType.ch1_access_stairs + "]"
                    + ", alive [" + CreatureType.market_stairs + "]"
                    + ", animate lookdown2, move idle [breno_lookdown3]"
            ;
        } else {
            // Any other item leaves before the final spawn, so other is always assigned when that
            // line runs.
            return;
        }
        other.spawnCreature(other.creatureType, script);
    }
}
