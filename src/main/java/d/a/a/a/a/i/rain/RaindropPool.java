/*
 * Keeps a list of raindrops of one type and rebuilds it through refill, which the constructor
 * calls right away. refill discards every current drop and creates newSize fresh ones. hasDrops is
 * false when newSize is zero or negative.
 */
package d.a.a.a.a.i.rain;

import app.game.GameSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generate a number of items
 */
public class RaindropPool {
    
    public final RaindropType type;
    public final List<Raindrop> drops;
    public boolean hasDrops;

    public RaindropPool(RaindropType type, int initialSize, GameSurfaceView game) {
        this.type = type;
        // refill's synchronized block locks this same list, so other code that also locks drops
        // sees the clear and the adds as one step.
        this.drops = Collections.synchronizedList(new ArrayList<Raindrop>(initialSize));
        this.refill(initialSize, game);
    }

    public void refill(int newSize, GameSurfaceView game) {
        synchronized (drops) {
            drops.clear();
            hasDrops = newSize > 0;
            
            if (hasDrops) {
                // Build rain
                for(int i = 0;i < newSize;i++) {
                    drops.add(new Raindrop(type, game));
                }
            }
        }
    }
}
