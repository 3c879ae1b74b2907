package d.a.a.a.a.i.rain;

import app.game.animation.Animation;

/**
 * Recycle this raindrop and set it to a new position
 */
public final class RaindropOffscreenCallback implements Animation.AnimationListener {

    public final Raindrop raindrop;

    public RaindropOffscreenCallback(Raindrop raindrop) {
        this.raindrop = raindrop;
    }

    /**
     * Called when the splash animation ends; it sends the drop back above the screen instead of
     * creating a new one.
     */
    @Override
    public final void onFinished() {
        // Reset the raindrop to a new position
        raindrop.reset(false);
    }
}
