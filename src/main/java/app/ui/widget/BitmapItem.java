package app.ui.widget;

import android.graphics.Bitmap;

import app.game.GameSurfaceView;
import app.game.animation.FadingPaint;
import app.game.animation.ImageProperties;
import app.game.animation.ItemType;
import app.game.core.main.engine.util.BitmapUtils;

import java.util.Objects;

public class BitmapItem extends Frame {

    public final Bitmap closeBitmap;
    public final GameSurfaceView game;

    public BitmapItem(GameSurfaceView context) {
        super(context, ItemType.open);

        this.game = context;

        // Same bottom-right anchoring as CloseButton: one text-height in from both screen edges.
        int left = context.getScreenRatios().screenWidth - context.getScreenRatios().screenPositions.textHeight;

        setPosition(left, context.getScreenRatios().screenHeight - context.getScreenRatios().screenPositions.textHeight);

        // The bitmap is rendered once, at construction, from the close sprite at the current
        // width, and is not rebuilt later.
        closeBitmap = BitmapUtils.getSpriteBitmap(ItemType.close, getWidth(),
                context.getScreenPositions().cardSize.height, new ImageProperties(), context.getResources());
    }

    /**
     * In battle the battlefield must exist, or this throws NullPointerException. The alpha
     * is forced back to fully opaque on every call.
     */
    @Override
    public FadingPaint getPaint() {
        if (game.isBattleActive()) {
            Objects.requireNonNull(game.getBattlefieldController());
        }
        paint.setAlpha(255);
        return paint;
    }

    /**
     * Applies the same battle check as getPaint, but returns the inherited bitmap, not closeBitmap.
     */
    @Override
    public Bitmap getBitmap() {
        if (game.isBattleActive()) {
            Objects.requireNonNull(game.getBattlefieldController());
        }
        return bitmap;
    }
}
