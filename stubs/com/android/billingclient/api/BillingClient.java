// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not served by a registry): no Play Store, so it answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The connection succeeds, a sku query gives each asked product with a price, a purchases query
 * gives none, and a launched purchase flow ends cancelled by the user. Results arrive on the main
 * thread, as from the real client.
 */
public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;

    /** Purchases the next launched flow hands back instead of the cancel; set only by a test. */
    private static List<Purchase> testPurchases;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the next launched purchase flow ends with OK and this purchase. */
    public static void handBackPurchaseForTest(Purchase purchase) {
        testPurchases = Collections.singletonList(purchase);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // Ready at once and always OK; Play Billing binds to the Play Store service first and can
        // fail.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onSkuDetailsResponse(
                    new BillingResult(SERVICE_DISCONNECTED, "Service disconnected."), null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                // Every asked sku gets the same fixed price; Play Billing answers only for
                // products the store knows.
                details.add(new SkuDetails(new JSONObject().put("productId", sku)
                        .put("type", params.type).put("price", "€ 2,99").toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener responseListener) {
        final BillingResult result = ready ? new BillingResult(OK, "")
                : new BillingResult(SERVICE_DISCONNECTED, "Service disconnected.");
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result, new ArrayList<Purchase>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> purchases = testPurchases;
        testPurchases = null;
        final BillingResult result = purchases != null ? new BillingResult(OK, "")
                : new BillingResult(USER_CANCELED, "User canceled.");
        Log.i("BillingClient", "Purchase flow: no Play Store here, answer " + result.getResponseCode());
        mainHandler.post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(OK, "")));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // Ignored; Play Billing's build throws unless this was called.
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
