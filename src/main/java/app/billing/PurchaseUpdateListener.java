/*
 * Passes each purchases query reply straight to processPurchases. Unlike NestedPurchaseListener,
 * it checks neither the response code nor whether the list is empty.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class PurchaseUpdateListener implements PurchasesResponseListener {
    public final BillingActivity activity;

    public PurchaseUpdateListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        activity.processPurchases(list);
    }
}
