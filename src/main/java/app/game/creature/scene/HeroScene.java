/*
 * Abstract base for scene creatures that always fly, can move, never stop and are not interactive.
 * The action mode comes from the subclass's usesItem answer together with the inventory's current
 * item. An optional zone label, when set, supplies the selection rectangle in place of the
 * inherited one.
 */
package app.game.creature.scene;

import android.graphics.Rect;
import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.layout.widget.TextLabel;

/**
 * Base for scene creatures whose action mode depends on {@link #usesItem()}.
 */
public abstract class HeroScene extends UsableCreature {

    // optional area whose bounds replace the default selection rect
    public TextLabel zone = null;

    public HeroScene(CreatureType creatureType, GameSurfaceView context) {
        super(creatureType, context);
    }

    @Override
    public boolean isFlying() {
        return true;
    }

    @Override
    public boolean canMove() {
        return true;
    }

    @Override
    public boolean isStopped() {
        return false;
    }

    public abstract boolean usesItem();

    @Override
    public ActionMode getSpecialType() {
        if (usesItem()) {
            // A walk-type current item yields walk; any other current item yields use, so the
            // inventory screen must hold a current item whenever usesItem is true.
            if (context.getInventoryScreen().view.currentItem.isWalk()) {
                return ActionMode.walk;
            } else {
                return ActionMode.use;
            }
        } else {
            return ActionMode.none;
        }
    }

    @Override
    public String getName() {
        return "xy [0, 0]";
    }
    
    @Override
    public Rect getSelectionRect(boolean adjustToCharacter) {
        if (zone == null) {
            // False is passed here, so the caller's adjustToCharacter flag has no effect on the
            // default rectangle.
            return super.getSelectionRect(false);
        } else {
            // The label's own Rect reference is returned, so a caller that changes it also moves
            // the zone.
            return zone.bounds;
        }
    }

    @Override
    public boolean isInteractive() {
        return false;
    }
}
