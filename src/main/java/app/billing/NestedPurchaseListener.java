package app.billing;

import java.util.List;
import java.util.Objects;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * Forwards a non-empty purchase list to the owning BillingActivity.
 */
public final class NestedPurchaseListener implements c.a.a.a.g {
    public final BillingActivity.PurchaseOwner host;

    public NestedPurchaseListener(BillingActivity.PurchaseOwner purchaseOwner) {
        this.host = purchaseOwner;
    }

    @Override
    public final void a(c.a.a.a.f billingResult, List list) {
        // Fails at once if the owner is missing, rather than inside the call below.
        BillingActivity.PurchaseOwner host = this.host;
        Objects.requireNonNull(host);
        // An empty list is ignored; the result code is not checked here.
        if (list.size() > 0) {
            host.activity.processPurchases(list);
        }
    }
}
