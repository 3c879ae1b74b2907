/*
 * Text button in slot 2, placed at row 4; InventoryScreen swaps its text between the purchased-yes
 * and purchased-no keys.
 */
package app.inventory;

import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class PurchasedYesButton extends LabelButton {

    public PurchasedYesButton(GameSurfaceView context) {
        super("inv_menu_purchased_yes", 2, context);
    }
}
