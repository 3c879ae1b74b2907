package app.acting;

import d.a.a.a.a.render.FadeOverlay.FadeCallback;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Zet de animator van een creature voort zodra de callback afgaat
 */
public final class CreatureUpdater implements FadeCallback {
    public final CreatureCore creature;

    public CreatureUpdater(CreatureCore creature) {
        this.creature = creature;
    }

    /**
     * Called when the fade completes; it resumes the animator of the stored creature, which must
     * have one by then.
     */
    @Override
    public final void onFadeComplete() {
        creature.animator.runActions();
    }

}
