package app.acting;

import d.a.a.a.a.render.FadeOverlay.FadeTarget;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Bewaart een creature als FadeTarget
 */
public final class CreatureListener implements FadeTarget {
    /**
     * Holds the creature whose act continues once the fade-in is done.
     */
    public final CreatureCore creature;

    public CreatureListener(CreatureCore creature) {
        this.creature = creature;
    }

    @Override
    public void onFadeInComplete() {
        creature.animator.runActions();
    }

}
