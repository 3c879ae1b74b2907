package app.billing;

import java.util.List;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * Passes every purchase update to the activity, without checking the result code or whether the
 * list is empty.
 */
public final class PurchaseUpdateListener implements c.a.a.a.g {
    public final BillingActivity activity;

    public PurchaseUpdateListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void a(c.a.a.a.f billingResult, List list) {
        activity.processPurchases(list);
    }
}
