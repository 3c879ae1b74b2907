/*
 * Base for props: each one starts facing left and not stopped, and canAnimate reports false. It
 * offers use whenever it is tappable, whereas GoodiesCreature also requires it not to be walking.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.FacingState;
import app.game.creature.BaseCreature;
import app.game.creature.CreatureType;

public abstract class UsableCreature extends BaseCreature
{
    public UsableCreature(CreatureType creatureType, GameSurfaceView context) {
        super(creatureType, context);
        facing = FacingState.idleLeft;
        stopped = false;
    }

    @Override
    public ActionMode getSpecialType() { return isTappable() ? ActionMode.use : ActionMode.none; }

    @Override
    public boolean canAnimate() { return false; }
}
