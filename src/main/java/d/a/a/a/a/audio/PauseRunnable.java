package d.a.a.a.a.audio;

import c.b.b.a.k1;

/** Zet het afspelen op pauze. */
public final class PauseRunnable implements Runnable {

    public final PlayerHolder holder;

    public PauseRunnable(PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }

    /**
     * Passing false to G stops playback without releasing the player.
     */
    @Override
    public final void run() {
        ((k1) this.holder.player).G(false);
    }
}
