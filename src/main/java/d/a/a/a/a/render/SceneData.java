package d.a.a.a.a.render;

import java.io.Serializable;

/** Gegevens van een onderdeel van de scene. */
public class SceneData implements Serializable {

    /** Positie links. */
    public final int left;

    /** Positie rechts. */
    public final int right;

    /** Positie boven. */
    public final int top;

    /** Id van het type; alleen waarden groter dan 0 leveren een sprite op. */
    public final int resourceId;

    /** Maak een set gegevens aan.
     * @param left Positie links.
     * @param right Positie rechts.
     * @param top Positie boven.
     * @param resourceId Id van het type.
     */
    public SceneData(int left, int right, int top, int resourceId) {
        // left, right and top are stored as given, with no check that left is smaller than right.
        this.left = left;
        this.right = right;
        this.top = top;
        // Only values greater than 0 make SceneManager.buildSprites create a sprite.
        this.resourceId = resourceId;
    }
}
