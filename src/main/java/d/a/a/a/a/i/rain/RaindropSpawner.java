/*
 * Creates a pool of count raindrops, all of the drip type, and keeps it together with the game.
 */
package d.a.a.a.a.i.rain;

import app.game.GameSurfaceView;

public class RaindropSpawner {
    
    public final RaindropPool raindrops;
    public final GameSurfaceView game;

    public RaindropSpawner(int count, GameSurfaceView game) {
        this.game = game;
        this.raindrops = new RaindropPool(RaindropType.drip, count, game);
    }
}
