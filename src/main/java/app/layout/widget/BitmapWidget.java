/*
 * Base for card-sized widgets that draw a sprite bitmap. The constructor loads the item type's
 * sprite at the context's card size, and width and height report that same size, so bounds match
 * the drawn image.
 */
package app.layout.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import app.game.animation.FadingPaint;
import app.game.animation.ImageProperties;
import app.game.animation.ItemType;
import app.ui.widget.Frame;
import app.ui.widget.Highlight;
import app.game.core.main.engine.util.BitmapUtils;

public abstract class BitmapWidget extends BaseWidget {
    public final Bitmap bitmap;
    public final FadingPaint paint;
    public final WidgetContext context;

    /**
     * Returns the card height.
     */
    @Override public int getHeight() {
        return context.getScreenPositions().cardSize.height;
    }

    @Override public int getWidth() {
        return context.getScreenPositions().cardSize.width;
    }

    public BitmapWidget( WidgetContext context, ItemType itemType ) {
        Bitmap bitmap = BitmapUtils.getSpriteBitmap( itemType,
                context.getScreenPositions().cardSize.width,
                context.getScreenPositions().cardSize.height,
                new ImageProperties(), context.getResources() );

        this.context = context;
        this.bitmap = bitmap;
        this.paint = new FadingPaint();
    }

    public void draw( Canvas canvas ) {
        // Nothing is drawn while disabled. The instance is cast to Frame, so draw expects a Frame
        // subclass.
        if ( enabled ) {
            final Frame f = (Frame) this;
            if ( f.redrawPending ) {
                final Highlight h = f.highlight;
                // With highlight bounds (10,20,70,80), the outline spans (8,18,72,82) with 4-pixel
                // corner radii; it is drawn before the bitmap, so the bitmap paints over its inner
                // part.
                Rect bounds = h.bounds;
                // 统一放大幅度（左；上；右；下）
                canvas.drawRoundRect( bounds.left - 2, bounds.top - 2, bounds.right + 2, bounds.bottom + 2, 4, 4, h.paint );
            }
            // Goes through getBitmap and getPaint, so a subclass that overrides either changes
            // what is drawn and how it fades.
            canvas.drawBitmap( getBitmap(), x, y, getPaint() );
        }
    }

    public FadingPaint getPaint() {
        return paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
