// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (not served by a registry).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
