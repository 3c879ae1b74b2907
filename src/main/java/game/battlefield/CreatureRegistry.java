/*
 * Finds and updates the creatures of the current battlefield. It works on a list that is assigned
 * after construction; the constructor only creates a SceneBuffer.
 */
package game.battlefield;

import android.graphics.Rect;

import java.util.List;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class CreatureRegistry {

    public final GameSurfaceView game;
    public final SceneBuffer queue;
    /**
     * Not set by the constructor. It must be assigned before any method here runs, otherwise the
     * loops throw NullPointerException.
     */
    public List<CreatureCore> creatures;

    public CreatureRegistry(GameSurfaceView game) {
        this.game = game;
        queue = new SceneBuffer(game);
    }

    /**
     * Deactivates every creature whose isBlocking returns true and leaves all others unchanged.
     */
    public void updateCreatures() {
        for (final CreatureCore creature : creatures) {
            if (creature.isBlocking()) {
                creature.deactivate();
            }
        }
    }

    /**
     * Returns the first creature that includesCreatureTypes matches. When nothing matches it
     * throws rather than returning null.
     */
    public CreatureCore findCreatureByType(CreatureType creatureType) {
        for (final CreatureCore creature : creatures) {
            if (CreatureType.includesCreatureTypes(creature.creatureType, creatureType)) {
                return creature;
            }
        }
        throw new IllegalStateException("Unique creatureType verwacht: " + creatureType.name());
    }

    /**
     * A creature qualifies if it is tappable and movable, its action mode fits the selected item
     * (walk for the walk item, use for any other), and its getSelectionRect(true) contains the
     * tap. Among those it picks the one nearest by x plus y distance to the centre of
     * getSelectionRect(false). Example: width 40, height 60, relativeX 100, y 200 and tap (110,
     * 240) give 10 + 10 = 20. Because the test is <=, a later creature at equal distance replaces
     * an earlier one. Returns null when no creature qualifies.
     */
    public CreatureCore findCreatureAt(int checkX, int checkY) {
        CreatureCore theCreature = null;
        int closest = 0;
        for (final CreatureCore creature : creatures) {
            if (creature.isTappable() && creature.canMove() &&
                    (creature.getSpecialType() == ActionMode.walk && game.getInventoryScreen().view.currentItem.isWalk() ||
                            creature.getSpecialType() == ActionMode.use && !game.getInventoryScreen().view.currentItem.isWalk()) &&
                    creature.getSelectionRect(true).contains(checkX, checkY)) {
                Rect bounds = creature.getSelectionRect(false);
                int newDistance = Math.abs(bounds.width() / 2 + creature.getRelativeX() - checkX) + Math.abs(bounds.height() / 2 + creature.y - checkY);
                if (theCreature == null || newDistance <= closest) {
                    theCreature = creature;
                    closest = newDistance;
                }
            }
        }
        return theCreature;
    }
}
