/*
 * A scene object in the alley. It exists only until the alley intro flag is done, and returns a
 * fixed command script from getName(). Because its special type is none, BaseCreature draws no
 * walk or use indicator for it.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class AlleyBottleCreature extends GoodiesCreature {

    @Override
    public String getName() {
        return "xy [946, 517], wait, magic [magic_bottle_shot1][magic_bottle_shot1], magic [alley_dash_bottle_hit][alley_dash_bottle_hit], kill [self]";
    }

    @Override
    public ActionMode getSpecialType() {
        return ActionMode.none;
    }

    public AlleyBottleCreature(GameSurfaceView view) {
        super(CreatureType.alley_bottle, view);
        // Once ch1_alley_intro_done is recorded, the bottle starts disabled, so it is neither
        // drawn nor updated.
        enabled = !view.isActCompleted(DoneType.ch1_alley_intro_done);
    }
}
