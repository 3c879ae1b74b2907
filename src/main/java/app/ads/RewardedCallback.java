package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Обработчик показа рекламного ролика
public class RewardedCallback extends FullScreenContentCallback {

    public final RewardedLoadCallback parent;

    public RewardedCallback(RewardedLoadCallback callback) {
        parent = callback;
    }

    /**
     * Neither this event nor a failed show clears interstitialAd; only the showed event does.
     */
    @Override public void onAdDismissedFullScreenContent() {
    }
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
    /**
     * Clearing the field lets the next load cycle replace this ad.
     */
    @Override public void onAdShowedFullScreenContent() {
        parent.manager.interstitialAd = null;
    }
}
