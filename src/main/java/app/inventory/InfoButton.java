/*
 * Text button for key inv_menu_info in slot 3, placed at row 5.
 */
package app.inventory;

import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class InfoButton extends LabelButton {

    public InfoButton(GameSurfaceView context) {
        super("inv_menu_info", 3, context);
    }
}
