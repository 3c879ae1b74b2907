package d.a.a.a.a.audio;

import java.util.List;
import java.util.Timer;

import d.a.a.a.a.moving.MovingObject;
import app.game.core.main.engine.util.RandomUtils;

/** Verwijzing naar een geladen sample in de SoundPool. */
public class SoundEntry {

    /** Id van het geladen sample in de SoundPool. */
    public final int soundId;

    /** De geluiden waaruit gekozen wordt. */
    public final List<SoundEffect> resources;

    /** Het object waar het geluid bij hoort, of null. */
    public final MovingObject source;

    /** Teller voor het aantal keren afspelen. */
    public int playCount;

    /** Aantal herhalingen dat aan de SoundPool wordt doorgegeven. */
    public int loop;

    /** Timer voor dit geluid. */
    public Timer timer;

    /** Maak een nieuwe soundEntry aan.
     * @param resources    Lijst met geluiden.
     * @param soundId      Id van het geladen sample in de SoundPool.
     * @param source       Het object waar het geluid bij hoort.
     */
    public SoundEntry(List<SoundEffect> resources, int soundId, MovingObject source) {
        this.resources = resources;
        this.soundId = soundId;
        this.source = source;
        // A loop value of 0 means the sample plays once, with no repeats.
        this.loop = 0;
        this.playCount = 0;
        this.timer = null;
    }

    /** Kies een van de geluiden.
     *
     * @return Het gekozen geluid.
     */
    public SoundEffect pickResource() {
        // With a single resource no random number is drawn; an empty list throws on get.
        if (this.resources.size() == 1) {
            return this.resources.get(0);
        } else {
            // Kies willekeurig een geluid.
            int resourceNumber = RandomUtils.nextIntInRange(0, this.resources.size() - 1);
            return this.resources.get(resourceNumber);
        }
    }
}
