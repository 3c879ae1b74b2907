/*
 * Receives SKU details and shows the first SKU's price in the billing view.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Objects;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingActivity activity;

    public SkuDetailsListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Needs code 0 and a non-null, non-empty list. Otherwise the view's price is left
        // untouched. The price is the library's formatted string.
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            activity.billingView.setAppPrice(((SkuDetails) list.get(0)).getPrice());
        }
    }
}
