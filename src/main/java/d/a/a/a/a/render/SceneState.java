package d.a.a.a.a.render;

import app.game.GameSurfaceView;

/** Toestand van de scene. */
public class SceneState {

    /** Het hoofd-object. */
    public final GameSurfaceView game;

    /** Maak een nieuwe toestand aan.
     * @param game Het hoofd-object.
     */
    public SceneState(GameSurfaceView game) {
        // Holds only the main object; the state has no fields of its own yet.
        this.game = game;
    }
}
