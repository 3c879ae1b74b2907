package d.a.a.a.a.audio;

import java.util.ArrayList;

/** Wrapper voor lijst met resources voor geluid. */
public class SingleResourceList extends ArrayList<SoundEffect> {

    /** Details van het geluidsbestand. */
    public final SoundEffect first;

    /** Maak een lijst met slechts 1 audio-resource aan.
     * @param effect Het te gebruiken geluid.
     */
    public SingleResourceList(SoundManager soundManager, SoundEffect effect) {
        // The list always holds exactly the effect given; soundManager is not used.
        super();
        this.first = effect;
        this.add(effect);
    }
}
