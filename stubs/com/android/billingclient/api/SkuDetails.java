// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (not served by a registry).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String getPrice() {
        return json.optString("price");
    }
}
