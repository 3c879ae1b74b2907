/*
 * Resumes playback of the holder's current player; PauseRunnable undoes it.
 */
package d.a.a.a.a.audio;

/** Start het afspelen. */
public final class PlayRunnable implements Runnable {

    public final PlayerHolder holder;

    public PlayRunnable(PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }

    @Override
    public final void run() {
        PlayerHolder playerHolder = this.holder;
        // Throws NullPointerException right away if the holder is null.
        playerHolder.getClass();
        playerHolder.player.setPlayWhenReady(true);
    }
}
