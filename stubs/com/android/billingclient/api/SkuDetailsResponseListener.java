// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsResponseListener (not served by a registry).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
