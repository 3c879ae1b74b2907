/*
 * Text button for the visit key in slot 4, then moved to design position 600, 650, which replaces
 * the slot position.
 */
package app.inventory;

import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class VisitButton extends LabelButton {

    public VisitButton(GameSurfaceView context) {
        super("inv_visit_bravepeople", 4, context);
        setPosition(context.toScreenX(600), context.toScreenY(650));
    }
}
