package app.game.animation;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.game.core.main.engine.util.BitmapUtils;

public class ScaledImage {

    public final Bitmap bitmap;
    public final Paint paint;

    public final int x;
    public final int y;

    public ScaledImage(String name, int x, int y, GameSurfaceView game) {
        // The x uses widthRatio and the y heightRatio; they place the bitmap, which is loaded at
        // its own size.
        this.x = (int) (x * game.getScreenRatios().widthRatio);
        this.y = (int) (y * game.getScreenRatios().heightRatio);
        bitmap = BitmapUtils.loadScaledBitmap(name, game);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

}
