/*
 * Bitmap loading callback that resizes each loaded frame to the screen ratios and writes the
 * result back into the same array slot.
 */
package game.battle.indicator;

import android.graphics.Bitmap;

import app.game.GameSurfaceView;
import app.game.animation.BitmapsListener;

/**
 * Rescales each bitmap in place, width by widthRatio/density and height by
 * heightRatio/density. Example: 100x50 with ratios 1.5, 1.2, density 1.0 gives 150x60.
 */
public class AspectScaler implements BitmapsListener {
    public final GameSurfaceView game;

    public AspectScaler(final GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public void onBitmapsLoaded(Bitmap[] images) {
        int i = 0;
        for (final Bitmap image : images) {
            final float w = (float) image.getWidth();
            final int targetW = (int) (this.game.getScreenRatios().widthRatio / this.game.getScreenRatios().density * w);
            float h = (float) image.getHeight();
            final int targetH = (int) (this.game.getScreenRatios().heightRatio / this.game.getScreenRatios().density * h);
            // Writes back by index, so after the callback returns the caller's array holds the
            // scaled bitmaps; the int casts drop any fraction of the target sizes.
            images[i++] = Bitmap.createScaledBitmap(image, targetW, targetH, true);
        }
    }
}
