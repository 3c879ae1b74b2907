/*
 * Holds one purchase and its activity for an acknowledge request. When the acknowledgement reports
 * response code 0, the activity is told the purchase completed.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class PurchaseResult implements AcknowledgePurchaseResponseListener {

    public final BillingActivity activity;
    public final Purchase purchase;

    public PurchaseResult(BillingActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any other code leaves the purchase unreported, and nothing is retried here.
        if (billingResult.getResponseCode() == 0) {
            activity.onPurchaseCompleted(purchase);
        }
    }
}
