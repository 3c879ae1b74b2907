package app.inventory;

import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class NewGameButton extends LabelButton {

    public NewGameButton(GameSurfaceView context) {
        // Row 0, the top of the menu.
        super("inv_menu_new_game", 0, context);
    }
}
