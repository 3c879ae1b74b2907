package app.ui.widget;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.AssetLoader;
import app.layout.widget.TextWidget;
import app.layout.widget.WidgetContext;

/**
 * Een gewone text button.
 */
public class LabelButton extends TextWidget {

    public final int width;

    public LabelButton(String msgKey, int pos, WidgetContext context) {
        super(context, msgKey);

        // Column 2 of the grid, with rows shifted by two, so pos 0 lands on grid row 2.
        setPosition(AssetLoader.columnToX(2.0, context), AssetLoader.rowToY(pos + 2, context));

        textPaint.setColor(Color.WHITE);

        fillPaint.setStyle(Paint.Style.STROKE);

        // Fixed size of 700 scaled units, computed once at construction.
        width = (int) AssetLoader.scaleX(700, context);

        cornerRadius = 8;

        updateBounds();
    }

    /**
     * Returns the fixed scaled width, so the button is sized by this value rather than by its
     * text.
     */
    @Override
    public int getWidth() {
        return width;
    }

}
