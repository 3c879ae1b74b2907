/*
 * Places the dancer creature in its scene with no special action. It stays enabled only until the
 * candy-found act is completed, and getName returns its placement script, which adds a dancing
 * idle loop once the jukebox act is done.
 */
package app.game.creature.scene;

import app.game.creature.CreatureType;
import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.story.DoneType;

public class DancerScene extends GoodiesCreature {

    public DancerScene(GameSurfaceView context) {
        super(CreatureType.dancer, context);
        enabled = !context.isActCompleted(DoneType.ch1_firstjob_candy_found);
    }

    @Override
    public ActionMode getSpecialType() {
        return ActionMode.none;
    }
    
    @Override
    public String getName() {
        if (context.isActCompleted(DoneType.ch1_bar_jukebox_plays)) {
            return "xy [846, 62], dir [right], move idle [dancer_dance1]";
        } else {
            return "xy [846, 62], dir [right]";
        }
    }
}
