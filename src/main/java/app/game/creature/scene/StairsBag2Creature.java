/*
 * Supplies BagSearchScene with the second stairs bag's start position, drag destination, flag and
 * name script. It mirrors the first bag, with its own x values and flag.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class StairsBag2Creature extends BagSearchScene {

    public StairsBag2Creature(GameSurfaceView view) {
        super(CreatureType.stairs_drag_bag2, view);
    }

    @Override
    public String getDestPosition() {
        // The x is 325, versus 225 for the first bag, and the y is the same stairs battlefield
        // size.
        return "325, " + BattlefieldSize.battlefield9_stairs.size;
    }

    @Override
    public DoneType getFlag() {
        // A separate flag, so each bag is recorded as dragged independently of the other.
        return DoneType.ch1_stairs_bag2_dragged;
    }

    @Override
    public String getPosition() {
        return "325, 451";
    }

    @Override
    public String getName() {
        return getPositionText(2057, 443);
    }
}
