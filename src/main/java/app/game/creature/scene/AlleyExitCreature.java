/*
 * Makes the alley exit react to a hit: if the selected item is the walk item, a command script is
 * handed to the hero. Any other item is ignored.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class AlleyExitCreature extends WalkTrigger {

    @Override
    public void onHit() {
        // Only the walk item triggers the exit; a use or inventory item does nothing here.
        if (context.getInventoryScreen().view.currentItem.isWalk()) {
            spawnCreature(CreatureType.hero, "dest x [-220], load scene");
        }
    }

    public AlleyExitCreature(GameSurfaceView view) {
        super(CreatureType.alley_exit, view);
    }

    @Override
    public String getName() {
        return "xy [10, 250]";
    }
}
