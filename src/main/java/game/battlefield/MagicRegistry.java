/*
 * Holds the shared list of moving objects and a DepthComparator for ordering them. The list is
 * synchronized per call, so iterating it still needs a synchronized block on the list.
 */
package game.battlefield;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.game.GameSurfaceView;
import d.a.a.a.a.moving.DepthComparator;
import d.a.a.a.a.moving.MovingObject;

public class MagicRegistry {

    public final DepthComparator depthComparator;
    public final List<MovingObject> magics;
    public final GameSurfaceView game;

    public MagicRegistry(GameSurfaceView game) {
        this.game = game;
        this.depthComparator = new DepthComparator();
        magics = Collections.synchronizedList(new ArrayList<MovingObject>());
    }

}
