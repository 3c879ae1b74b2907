/*
 * A pickup object in the clara scene. It stays enabled until its found flag is recorded. A hit
 * with the use item gives the hero a script, and that script embeds the flag, this creature's type
 * and the bandana item name.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class ClaraBandanaCreature extends UsableCreature {

    @Override
    public String getName() {
        return "xy [1602, 210]";
    }

    public ClaraBandanaCreature(GameSurfaceView view) {
        super(CreatureType.clara_bandana, view);
        // Starts disabled when ch1_clara_bandana_found is already done, so it cannot be picked up
        // a second time.
        enabled = !view.isActCompleted(DoneType.ch1_clara_bandana_found);
    }

    @Override
    public void onHit() {
        if (context.getInventoryScreen().view.currentItem.isUse()) {
            // Concatenation inserts the string form of each constant, so this single script
            // carries the flag, the creature to kill and the item to add.
            spawnCreature(CreatureType.hero, "dest x [1399], dir [right], animate pickup4 [1 1 2 2 3 3 3 3]"
                    + ", done [" + DoneType.ch1_clara_bandana_found + "]"
                    + ", kill [" + CreatureType.clara_bandana + "]"
                    + ", item add [" + ItemType.bandana.name() + "], animate pickup4 [3 3 2 2 1 1]");
        }
    }
}
