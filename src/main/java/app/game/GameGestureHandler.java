/*
 * Gesture handler whose first view receives the dispatched gestures; the second view only sizes
 * the fling thresholds and supplies the detector's context.
 */
package app.game;

public class GameGestureHandler extends TouchGestureHandler {
    public final GameSurfaceView game;

    public GameGestureHandler(GameSurfaceView game, GameSurfaceView thresholdView) {
        super(thresholdView);
        this.game = game;
    }
}
