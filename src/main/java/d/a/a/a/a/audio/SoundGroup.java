package d.a.a.a.a.audio;

import app.game.GameSurfaceView;
import d.a.a.a.a.render.SceneLayer;

import java.util.List;
import java.util.Objects;

/** Lijst met geluiden die op hetzelfde moment worden afgespeeld. */
public class SoundGroup {

    /** Het game-object voor dingen als de positie etc. */
    public final GameSurfaceView game;

    /** Lijst met de samples. */
    public List<SoundEntry> sounds;

    /** Laag die als bron van de geluiden dient. */
    public final SceneLayer layer;

    /** Maak een lijst met geluiden.
     * @param game Het hoofd-object
     */
    public SoundGroup(GameSurfaceView game) {
        this.game = game;
        this.sounds = null;
        // Every sound in the group is played through this single layer object.
        this.layer = new SceneLayer(this.game);
    }

    /** Speel alle geluiden af via de laag.
     */
    public void playSounds() {
        if (this.hasSounds()) {
            // Each entry picks its effect anew, so groups with several resources can sound
            // different on each call.
            for (SoundEntry entry : this.sounds) {
                SoundEffect effect = entry.pickResource();
                this.game.getActivity().soundPlayer.playResource(effect, this.layer);
            }
        }
    }

    /** Loop de opgeslagen geluiden na. */
    public void flushSounds() {
        // The list is only checked for null entries; nothing is played or removed.
        if (this.hasSounds()) {
            for (SoundEntry entry : this.sounds) {
                Objects.requireNonNull(entry);
            }
        }
    }

    /** Haal alle opgeslagen geluiden weg. */
    public void clear() {
        this.flushSounds();
        // flushSounds runs first, so a null entry throws before the list is dropped.
        this.sounds = null;
    }

    /** Is er al een geluid toegevoegd?
     *
     * @return true als er al een geluid in de lijst staat; anders false.
     */
    public boolean hasSounds() {
        // Both null and an empty list count as having no sounds.
        return this.sounds != null && this.sounds.size() > 0;
    }
}
