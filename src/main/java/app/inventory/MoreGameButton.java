/*
 * Text button for key inv_more_game in slot 4, placed at row 6.
 */
package app.inventory;

import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class MoreGameButton extends LabelButton {

    public MoreGameButton(GameSurfaceView context) {
        super("inv_more_game", 4, context);
    }

}
