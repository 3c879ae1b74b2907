/*
 * Holds the close icon and where it sits, near the bottom-right corner of the scaled screen. Each
 * coordinate is the scaled screen size minus the text height. The icon is loaded at card size with
 * default image properties.
 */
package app.layout.widget;

import android.graphics.Bitmap;
import app.game.GameSurfaceView;
import app.game.animation.FadingPaint;
import app.game.animation.ImageProperties;
import app.game.animation.ItemType;
import app.game.core.main.engine.util.BitmapUtils;

public class CloseButton {
    public final Bitmap closeIcon;
    public final FadingPaint drawOptions;
    public final int closeX, closeY;

    public final GameSurfaceView game;

    public CloseButton(GameSurfaceView game) {
        this.game = game;

        // position of the close item at the bottom right corner
        final ImageProperties properties = new ImageProperties();
        // For a 1920x1080 fitted area the scale is 1.5, so textHeight is (int)(70*1.5)=105, closeX
        // is 1920-105=1815 and closeY is 1080-105=975.
        this.closeX = game.getScreenRatios().scaledWidth - game.getScreenRatios().screenPositions.textHeight;
        this.closeY = game.getScreenRatios().scaledHeight - game.getScreenRatios().screenPositions.textHeight;
        this.drawOptions = new FadingPaint();
        closeIcon = BitmapUtils.getSpriteBitmap( ItemType.close,
                game.getScreenRatios().screenPositions.cardSize.width,
                game.getScreenRatios().screenPositions.cardSize.height,
                properties, game.getResources() );
    }
}
