/*
 * Frame showing the close sprite, placed one text height in from the right edge and from the
 * bottom of the screen.
 */
package app.ui.widget;

import app.game.animation.ItemType;
import app.layout.widget.WidgetContext;

public class CloseButton extends Frame {

    public CloseButton(WidgetContext context) {
        super(context, ItemType.close);

        int left = context.getScreenRatios().screenWidth - context.getScreenRatios().screenPositions.textHeight;
        int bottom = context.getScreenRatios().screenHeight - context.getScreenRatios().screenPositions.textHeight;
        setPosition(left, bottom);
    }

}
