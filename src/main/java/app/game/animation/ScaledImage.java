package app.game.animation;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.game.core.main.engine.util.BitmapUtils;

public class ScaledImage {

    public final Bitmap bitmap;
    public final Paint paint;

    public final int scaledWidth;
    public final int scaledHeight;

    public ScaledImage(String name, int width, int height, GameSurfaceView game) {
        // The width uses widthRatio and the height heightRatio; the bitmap itself is loaded
        // separately, not at this size.
        scaledWidth = (int) (width * game.getScreenRatios().widthRatio);
        scaledHeight = (int) (height * game.getScreenRatios().heightRatio);
        bitmap = BitmapUtils.loadScaledBitmap(name, game);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

}
