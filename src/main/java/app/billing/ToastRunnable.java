/*
 * Carries a message and Toast duration so a toast can be shown later by running this Runnable.
 */
package app.billing;

import android.widget.Toast;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class ToastRunnable implements Runnable {
    public final BillingActivity activity;
    public final String message;
    public final int duration;

    public ToastRunnable(BillingActivity billingActivity, String message, int duration) {
        this.activity = billingActivity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // The toast is built on the application context; the duration, such as Toast.LENGTH_SHORT,
        // is passed unchanged.
        Toast.makeText(this.activity.getApplicationContext(), this.message, this.duration).show();
    }
}
