package d.a.a.a.a.render;

import app.game.GameSurfaceView;
import game.battle.indicator.SceneLabel;
import game.battlefield.BattlefieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Beheer van de te tekenen onderdelen van de scene. */
public class SceneManager {

    /** Lijst met de aangemaakte sprites; null zolang er nog geen is aangemaakt. */
    public List<SceneLabel> sprites;

    /** Gegevens van de onderdelen van de scene. */
    public final Map<Integer, SceneData> sceneEntries;

    /** Het game-object voor dingen als de positie etc. */
    public final GameSurfaceView game;

    /** Maak een manager voor de te tekenen objecten.
     * @param game Het hoofd-object
     */
    public SceneManager(GameSurfaceView game) {
        this.game = game;
        this.sceneEntries = new HashMap<>();
        this.sprites = null;
    }

    /** Maak een sprite aan voor elk onderdeel met een geldig id. */
    public void buildSprites() {
        // Entries with battlefieldId 0 or below are skipped and get no sprite.
        for (SceneData entry : sceneEntries.values()) {
            if (entry.battlefieldId > 0) {
                BattlefieldType type = BattlefieldType.getById(entry.battlefieldId);
                SceneLabel sprite = new SceneLabel(entry, type, game);
                // The list is created lazily, so sprites stays null when no entry has a positive
                // id.
                if (sprites == null) {
                    sprites = new ArrayList<>();
                }
                // Calling this again appends new sprites to the existing list, so each entry then
                // appears twice.
                sprites.add(sprite);
            }
        }
    }
}
