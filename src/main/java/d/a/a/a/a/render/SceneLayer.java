package d.a.a.a.a.render;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import d.a.a.a.a.moving.MovingObject;

/** Een laag op de scene zonder eigen tekening; dient onder meer als bron voor geluiden. */
public class SceneLayer extends MovingObject {

    /** Maak een nieuwe laag.
     * @param game Het hoofd-object
     */
    public SceneLayer(GameSurfaceView game) {
        // The layer draws nothing, so it only serves as a position source for sounds played
        // through SoundGroup.
        super(game);
    }

    /** Teken de laag; er wordt niets getekend.
     *
     * @param canvas Het canvas om op te tekenen.
     */
    @Override
    public void draw(Canvas canvas) {
        /* Niks */
    }
}
