/*
 * Holds only the game view it is given; each CreatureRegistry creates one.
 */
package game.battlefield;

import java.util.ArrayList;

import app.game.GameSurfaceView;

public class SceneBuffer {

    public final GameSurfaceView game;

    public SceneBuffer(GameSurfaceView game) {
        this.game = game;
        new ArrayList<>();
    }

}
