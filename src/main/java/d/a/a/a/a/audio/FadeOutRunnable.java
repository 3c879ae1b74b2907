package d.a.a.a.a.audio;

/** Verlaagt het volume een stap en geeft de speler vrij zodra het volume 0 is. */
public final class FadeOutRunnable implements Runnable {

    public final PlayerHolder holder;

    public FadeOutRunnable(PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }

    @Override
    public final void run() {
        // The volume is applied before the step, so the first run plays at the starting level.
        PlayerHolder playerHolder = this.holder;
        playerHolder.player.setVolume(playerHolder.fadeProgress);
        playerHolder.fadeProgress -= 0.025f;
        // After about 40 runs from 1, the fade ends at 0 and the player is released; holder.player
        // is null from then on.
        if (playerHolder.fadeProgress < 0.0f) {
            playerHolder.fadeProgress = 0.0f;
            playerHolder.fadingOut = false;
            playerHolder.release();
        }
    }
}
