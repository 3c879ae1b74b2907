/*
 * Supplies BagSearchScene with the first stairs bag's start position, drag destination, flag and
 * name script. The destination y comes from the stairs battlefield size.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class StairsBag1Creature extends BagSearchScene {

    public StairsBag1Creature(GameSurfaceView view) {
        super(CreatureType.stairs_drag_bag1, view);
    }

    @Override
    public String getDestPosition() {
        // The y part is BattlefieldSize.battlefield9_stairs.size, so the text reads "225, "
        // followed by that value.
        return "225, " + BattlefieldSize.battlefield9_stairs.size;
    }

    @Override
    public DoneType getFlag() {
        // The flag that BagSearchScene reads for this bag; the second bag uses a separate one.
        return DoneType.ch1_stairs_bag1_dragged;
    }

    @Override
    public String getPosition() {
        return "225, 436";
    }

    @Override
    public String getName() {
        return getPositionText(1973, 461);
    }
}
