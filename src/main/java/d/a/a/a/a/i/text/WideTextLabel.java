package d.a.a.a.a.i.text;

import app.game.GameSurfaceView;

/**
 * Wide labeled box
 */
public class WideTextLabel extends TextLabel 
{
    /**
     * Frames left to show, counted down by 10, and the alpha of the fade.
     */
    public int lifetime = 340;
    public int fadeAlpha = 170;
    
    public WideTextLabel(GameSurfaceView game) {
        super(game);
    }
}
