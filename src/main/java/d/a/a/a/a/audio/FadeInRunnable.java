/*
 * Raises the holder's player volume by 0.025 per run until it reaches full volume;
 * PreparePlayerRunnable starts a fade-in from fadeProgress 0 with fadingIn set.
 */
package d.a.a.a.a.audio;

/** Verhoogt het volume een stap tot het maximum. */
public final class FadeInRunnable implements Runnable {

    public final PlayerHolder holder;

    public FadeInRunnable(PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }

    @Override
    public final void run() {
        PlayerHolder playerHolder = this.holder;
        playerHolder.fadeProgress += 0.025f;
        // A step that overshoots 1 is clamped back to 1 and ends the fade.
        if (playerHolder.fadeProgress > 1.0f) {
            playerHolder.fadeProgress = 1.0f;
            playerHolder.fadingIn = false;
        }
        playerHolder.player.setVolume(playerHolder.fadeProgress);
    }
}
