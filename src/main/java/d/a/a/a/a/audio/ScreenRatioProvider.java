/*
 * Wraps a GameSurfaceView and reads screenPositions from its current screen ratios on every call
 * instead of caching them.
 */
package d.a.a.a.a.audio;

import app.game.GameSurfaceView;
import app.layout2.ScreenPositions;

public class ScreenRatioProvider
{
    public final GameSurfaceView game;

    public ScreenRatioProvider(GameSurfaceView game)
    {
        this.game = game;
    }

    public ScreenPositions getScreenPositions()
    {
        return game.getScreenRatios().screenPositions;
    }
}
