package d.a.a.a.a.audio;

/** Zet het afspelen op pauze. */
public final class PauseRunnable implements Runnable {

    public final PlayerHolder holder;

    public PauseRunnable(PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }

    /**
     * Passing false to setPlayWhenReady pauses playback without releasing the player.
     */
    @Override
    public final void run() {
        this.holder.player.setPlayWhenReady(false);
    }
}
