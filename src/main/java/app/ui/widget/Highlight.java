/*
 * Paint settings for a two-pixel stroke with a blue shadow of radius 10 and no offset, drawn
 * around whichever rectangle bounds refers to.
 */
package app.ui.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Blauwe gloedrand rond een rechthoek.
 */
public class Highlight {

    /**
     * Not final, so the owner can point it at a new rectangle, as Frame does.
     */
    public Rect bounds;
    public final Paint paint;

    public Highlight(Rect bounds) {
        this.bounds = bounds;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShadowLayer(10, 0, 0, Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }
}
