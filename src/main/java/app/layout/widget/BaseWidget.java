/*
 * Base for rectangular widgets: subclasses supply width and height, setPosition stores the
 * top-left corner and rebuilds bounds from it, and contains hit-tests a point against those
 * bounds. When a click listener is set, a hit also fires it.
 */
package app.layout.widget;

import android.graphics.Rect;
import app.game.core.main.engine.util.RectUtils;

public abstract class BaseWidget {
    public int x, y;
    public Rect bounds;
    public boolean enabled;
    public ClickListener clickListener;

    public BaseWidget() {
        enabled = true;
        bounds = new Rect(); // empty
    }

    /**
     * The hit result is the same with or without a listener; the listener runs only on a hit, so a
     * miss has no side effect.
     */
    public boolean contains( int testX, int testY) {
        if (clickListener != null) {
            if ( Rect.intersects( bounds, RectUtils.pointRect(testX, testY) ) ) {
                clickListener.onClick();
                return true;
            }
            else {
                return false;
            }
        }
        return Rect.intersects( bounds, RectUtils.pointRect(testX, testY) );
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        // Bounds are a snapshot of x, y and the size, so assigning the public x or y directly
        // leaves bounds stale until updateBounds runs.
        updateBounds();
    }

    /**
     * The right edge adds getWidth and the bottom adds getHeight.
     */
    public void updateBounds() {
        bounds = new Rect( x, y, x + getWidth(), y + getHeight() );
    }

    public abstract int getWidth();
    public abstract int getHeight();
}
