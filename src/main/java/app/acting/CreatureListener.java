package app.acting;

import d.a.a.a.a.render.FadeTarget;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Bewaart een creature als FadeTarget
 */
public final class CreatureListener implements FadeTarget {
    /**
     * Only holds the creature, adding no behaviour beyond what the FadeTarget type itself brings.
     */
    public final CreatureCore creature;

    public CreatureListener(CreatureCore creature) {
        this.creature = creature;
    }

}
