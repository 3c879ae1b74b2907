/*
 * Puts the sports bag in the alley only after the shot act and before the bag has been found.
 * Using it makes the hero walk to x 1953, kneel, record the found act, remove the bag creature,
 * add the sportsbag item and stand back up.
 */
package app.game.creature.scene;

import app.game.creature.CreatureType;
import app.game.GameSurfaceView;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class SportsbagScene extends UsableCreature {

    public SportsbagScene(GameSurfaceView context) {
        super(CreatureType.alley_sportsbag, context);
        // Both acts are read only when the scene is built, so a found bag stays disabled whenever
        // the scene is rebuilt.
        enabled = context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) && !context.isActCompleted(DoneType.ch1_alley_sportsbag_found);
        spriteInfo.comparatorHeight = -999;
    }

    @Override
    public void onHit() {
        // Only the use action reacts; any other selected item leaves the bag untouched.
        if (context.getInventoryScreen().view.currentItem.isUse()) {
            spawnCreature(CreatureType.hero, "dest x [1953], "
                    + "dir [right], "
                        + "animate kneel1 [1 1 2 2 3 3 3 4 4], "
                        + "move idle [breno_bad_kneel1], "
                        + "done [" + DoneType.ch1_alley_sportsbag_found + "], "
                        + "kill [" + CreatureType.alley_sportsbag + "], "
                        + "item add [" + ItemType.sportsbag.name() + "], "
                        + "animate kneel1 [4 4 4 3 3 2 2 1 1], "
                        + "unmove idle");
        }
    }
    
    @Override
    public String getName() {
        return "xy [2053, 470]";
    }
}
