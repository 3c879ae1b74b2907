/*
 * Keeps the horizontal scroll position and the screen rectangles of the battle view, and moves
 * effect sprites when the view shifts.
 */
package game.battlefield;

import android.graphics.Rect;

import app.battle.magic.IndicatorOwner;
import app.game.GameSurfaceView;

public class ViewportState {

    public final GameSurfaceView game;
    public int scrollX;
    public final Rect bounds;
    public final Rect clipBounds;
    public final int width;

    public ViewportState(int width, GameSurfaceView game) {
        this.width = width;
        this.game = game;
        this.scrollX = 0;
        // bounds and clipBounds both start as the full scaled screen, but they are separate
        // objects, so changing one leaves the other intact.
        bounds = new Rect(0, 0, game.getScreenRatios().scaledWidth, game.getScreenRatios().scaledHeight);
        clipBounds = new Rect(0, 0, game.getScreenRatios().scaledWidth, game.getScreenRatios().scaledHeight);
    }

    /**
     * Moves every draw-enabled element of the controller's effect pool by moveFactor. If the pool
     * is null, nothing moves.
     */
    public static void updateMagicSprites(double moveFactor, GameSurfaceView game) {
        if (game.getBattlefieldController().effectPool != null) {
            for (final IndicatorOwner magicSprite : game.getBattlefieldController().effectPool.elements) {
                if (magicSprite.isDrawEnabled()) {
                    magicSprite.moveBy(moveFactor);
                }
            }
        }
    }

}
