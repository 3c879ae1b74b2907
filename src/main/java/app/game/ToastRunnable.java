/*
 * Runnable that captures an activity, a message and a duration, and builds and shows a Toast on
 * the activity's application context only when it is run.
 */
package app.game;

import android.widget.Toast;

import nl.syvodex.game.studio.sicario.GameActivity;

public final class ToastRunnable implements Runnable {
    public final GameActivity activity;
    public final String message;
    public final int duration;

    public ToastRunnable(GameActivity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    public final void run() {
        Toast.makeText(this.activity.getApplicationContext(), this.message, this.duration).show();
    }
}
