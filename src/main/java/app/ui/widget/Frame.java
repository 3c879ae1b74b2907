/*
 * Bitmap widget that keeps a Highlight tied to its bounds; setPosition moves the widget and
 * updates the highlight with it.
 */
package app.ui.widget;

import app.game.animation.ItemType;
import app.layout.widget.BitmapWidget;
import app.layout.widget.WidgetContext;

/**
 * Bitmap-widget met een highlight rond zijn bounds.
 */
public class Frame extends BitmapWidget {

    public boolean redrawPending;

    public final Highlight highlight;

    public Frame(WidgetContext context, ItemType itemType) {
        super(context, itemType);

        highlight = new Highlight(bounds);

        redrawPending = false;
    }

    @Override
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;

        updateBounds();

        // After updateBounds the highlight is given the current bounds object, so its outline
        // follows the widget's new position.
        highlight.bounds = bounds;
    }
}
