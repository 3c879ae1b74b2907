package d.a.a.a.a.audio;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;

import nl.syvodex.game.studio.sicario.GameActivity;

/**
 * Keeps one media player together with its volume fade state; the player is null after release
 * until a new one is prepared.
 */
public class PlayerHolder {

    /** Speler. */
    public ExoPlayer player;

    /** Handler op de hoofd-thread. */
    public final Handler handler;

    /** De activity. */
    public final GameActivity activity;

    /** Voortgang van het effect (volume tussen 0 en 1). */
    public float fadeProgress;

    /** Wordt het volume afgebouwd? */
    public boolean fadingOut;

    /** Wordt het volume opgebouwd? */
    public boolean fadingIn;

    public PlayerHolder(GameActivity activity) {
        this.activity = activity;
        this.player = new ExoPlayer.Builder(this.activity).build();
        // The handler runs on the main looper, so runnables posted to it run on the UI thread.
        this.handler = new Handler(this.activity.getMainLooper());
        this.fadingOut = false;
        this.fadingIn = false;
    }

    /** Stop met het afspelen en geef de speler vrij.
     *
     */
    public final void release() {
        this.player.stop();
        this.player.release();

        // The reference is cleared last; later calls that use player without a null check will
        // fail.
        this.player = null;
    }
}
