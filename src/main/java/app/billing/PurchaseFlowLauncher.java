/*
 * Handles the SKU details reply. On response code 0 with at least one SKU, it launches the Play
 * billing purchase flow for the first entry and returns. Otherwise it builds an error text and
 * asks the activity to show it as a short toast.
 */
package app.billing;

import android.widget.Toast;

import app.util.AssetLoader;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Objects;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class PurchaseFlowLauncher implements SkuDetailsResponseListener {
    public final BillingActivity activity;

    public PurchaseFlowLauncher(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        String message;
        if (billingResult.getResponseCode() == 0) {
            if (list != null && list.size() > 0) {
                SkuDetails skuDetails = (SkuDetails) list.get(0);

                // Launch the billing flow for the first SKU
                activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                // The early return means no message is shown once the flow is launched.
                return;
            }
            // Code 0 with a null or empty list gives the localized unknown-item text with the
            // product id appended.
            message = AssetLoader.getString("inv_menu_purchase_item_unknown", activity.getResources()) + ": sicariosfullversion";
        } else {
            // Any non-zero code gives the activity's error text for 99 followed by the library's
            // debug message.
            message = activity.errorMessage(99) + billingResult.getDebugMessage();
        }
        activity.showMessage(message, Toast.LENGTH_SHORT);
    }
}
