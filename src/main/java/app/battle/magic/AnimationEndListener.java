/*
 * Hides the given magic indicator by switching its drawing off once its animation reports that it
 * has finished.
 */
package app.battle.magic;

import app.game.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final MagicIndicator magicIndicator;

    public AnimationEndListener(final MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    @Override
    public final void onFinished() {
        this.magicIndicator.setDrawEnabled(false);
    }
}
