/*
 * Text button for key inv_menu_flags in slot 1, which LabelButton places at row 3.
 */
package app.inventory;

import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class FlagsButton extends LabelButton {

    public FlagsButton(GameSurfaceView context) {
        super("inv_menu_flags", 1, context);
    }
}
