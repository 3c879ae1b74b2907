/*
 * Receives a purchases query reply and forwards the purchase list to the host billing activity
 * only when the list holds at least one entry.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Objects;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class NestedPurchaseListener implements PurchasesResponseListener {
    public final BillingActivity host;

    public NestedPurchaseListener(BillingActivity purchaseOwner) {
        this.host = purchaseOwner;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingActivity host = this.host;
        // Throws if the host is null, before the list is touched.
        Objects.requireNonNull(host);
        // The billing result code is not checked here. An empty list ends the call without
        // reaching processPurchases.
        if (list.size() > 0) {
            host.processPurchases(list);
        }
    }
}
