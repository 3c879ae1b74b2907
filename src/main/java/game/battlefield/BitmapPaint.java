/*
 * Pairs a paint with bitmap filtering enabled with a bitmap that stays null until a caller assigns
 * it.
 */
package game.battlefield;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.game.GameSurfaceView;

public class BitmapPaint {

    public final GameSurfaceView game;
    public final Paint paint;
    public Bitmap bitmap;

    public BitmapPaint(GameSurfaceView game) {
        this.game = game;
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

}
