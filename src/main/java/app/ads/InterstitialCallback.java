package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Обработчик показа рекламного ролика
public class InterstitialCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback parent;

    public InterstitialCallback(InterstitialLoadCallback callback) {
        parent = callback;
    }

    /**
     * Events with no handling here are ignored.
     */
    @Override public void onAdClicked() {
    }
    /**
     * Clears the field so ShowAdTask will not show an ad that has already been used; a new ad
     * needs another load.
     */
    @Override public void onAdDismissedFullScreenContent() {
        parent.manager.rewardedAd = null;
    }
    /**
     * A failed show also drops the ad, so the next ShowAdTask falls through to interstitialAd.
     */
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        parent.manager.rewardedAd = null;
    }
    @Override public void onAdImpression() {
    }
    @Override public void onAdShowedFullScreenContent() {
    }
}
