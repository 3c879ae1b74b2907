/*
 * Receives newly decoded frames from BitmapCache, which then skips its own scaling.
 */
package app.game.animation;

import android.graphics.Bitmap;

public interface BitmapsListener {
    void onBitmapsLoaded(Bitmap[] bitMaps);
}
