// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served by a registry): no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (listener != null) {
            // Calls back at once, empty status; the real SDK initializes first.
            listener.onInitializationComplete(new InitializationStatus() { });
        }
    }
}
