package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Класс для управления поведением рекламных роликов
public class RewardedLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager manager;

    public RewardedLoadCallback(AdManager adManager) {
        manager = adManager;
    }

    /**
     * The loaded InterstitialAd goes into manager.interstitialAd, and a show callback is attached.
     */
    @Override public void onAdLoaded(InterstitialAd ad) {
        manager.interstitialAd = ad;

        ad.setFullScreenContentCallback(new RewardedCallback(this));
    }

    /**
     * Failures share one counter with the other load callback, so one failure from each reaches
     * the limit of 2.
     */
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.failureCounter.failures++;
        manager.interstitialAd = null;
    }
}
