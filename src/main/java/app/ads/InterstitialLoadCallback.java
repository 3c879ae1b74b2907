package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// Класс для управления поведением рекламных роликов
public class InterstitialLoadCallback extends RewardedAdLoadCallback {

    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager) {
        manager = adManager;
    }

    /**
     * The loaded RewardedAd goes into manager.rewardedAd, and a show callback is attached that
     * clears it later.
     */
    @Override public void onAdLoaded(RewardedAd ad) {
        manager.rewardedAd = ad;

        ad.setFullScreenContentCallback(new InterstitialCallback(this));
    }

    /**
     * Each failure raises the shared counter; the field is cleared so ShowAdTask tries the other
     * ad.
     */
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.failureCounter.failures++;
        manager.rewardedAd = null;
    }
}
