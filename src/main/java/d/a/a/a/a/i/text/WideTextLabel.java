package d.a.a.a.a.i.text;

import app.game.GameSurfaceView;

/**
 * Wide labeled box
 */
public class WideTextLabel extends TextLabel 
{
    /**
     * Unscaled virtual sizes, unlike the scaled offsets in TextLabel.
     */
    public int boxWidth = 340;
    public int boxHeight = 170;
    
    public WideTextLabel(GameSurfaceView game) {
        super(game);
    }
}
