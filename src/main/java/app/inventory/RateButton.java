package app.inventory;

import app.util.AssetLoader;
import app.game.GameSurfaceView;
import app.ui.widget.LabelButton;

public class RateButton extends LabelButton {

    public final int width2;

    public RateButton(GameSurfaceView context) {
        super("rate_this_game", 3, context);
        // Overrides the row position from the superclass, placing the button at grid row 7.
        setPosition(AssetLoader.columnToX(2.0, context), AssetLoader.rowToY(7.0, context));

        width2 = (int) AssetLoader.scaleX(500, context);
        updateBounds();
    }

    /**
     * Like LabelButton, this reports a fixed scaled value as the width: here 500 units.
     */
    @Override
    public int getWidth() {
        return width2;
    }
}
