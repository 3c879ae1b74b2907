package d.a.a.a.a.render;

import java.io.Serializable;

/** Gegevens van een onderdeel van de scene. */
public class SceneData implements Serializable {

    /** Id van het punt. */
    public final int id;

    /** Positie x. */
    public final int x;

    /** Positie y. */
    public final int y;

    /** Id van het battlefield; alleen waarden groter dan 0 leveren een sprite op. */
    public final int battlefieldId;

    /** Maak een set gegevens aan.
     * @param id Id van het punt.
     * @param x Positie x.
     * @param y Positie y.
     * @param battlefieldId Id van het battlefield.
     */
    public SceneData(int id, int x, int y, int battlefieldId) {
        this.id = id;
        this.x = x;
        this.y = y;
        // Only values greater than 0 make SceneManager.buildSprites create a sprite.
        this.battlefieldId = battlefieldId;
    }
}
