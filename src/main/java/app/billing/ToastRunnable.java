package app.billing;

import android.widget.Toast;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * Shows a toast with the stored message and duration when run.
 */
public final class ToastRunnable implements Runnable {
    public final BillingActivity activity;
    public final String message;
    public final int duration;

    public ToastRunnable(BillingActivity billingActivity, String str, int i) {
        this.activity = billingActivity;
        this.message = str;
        this.duration = i;
    }

    @Override
    public final void run() {
        BillingActivity billingActivity = this.activity;
        String str = this.message;
        // Uses the application context, so the toast does not depend on the activity's window.
        Toast.makeText(billingActivity.getApplicationContext(), str, this.duration).show();
    }
}
