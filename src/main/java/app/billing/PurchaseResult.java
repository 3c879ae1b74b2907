package app.billing;

import com.android.billingclient.api.Purchase;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * Holds a purchase together with the activity that should handle it.
 */
public final class PurchaseResult {

    public final BillingActivity activity;
    public final Purchase purchase;

    public PurchaseResult(BillingActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }
}
