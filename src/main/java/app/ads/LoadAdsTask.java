/*
 * Runs on the UI thread and marks ads as requested. It then starts one rewarded and one
 * interstitial load with a shared AdRequest. Each result reaches the manager only through its load
 * callback, which stores the ad or counts a failure.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class LoadAdsTask implements Runnable {

    public final AdManager manager;

    public LoadAdsTask(AdManager adManager) {
        manager = adManager;
    }

    @Override public final void run() {
        manager.adsRequested = true;

        final AdRequest fb = new AdRequest.Builder().build();

        // Rewarded
        RewardedAd.load(manager.game.getActivity().getApplicationContext(), "ca-app-pub-0000000000000000/1111111111", fb, new InterstitialLoadCallback(manager));

        // Interstitial
        InterstitialAd.load(manager.game.getActivity().getApplicationContext(), "ca-app-pub-0000000000000000/2222222222", fb, new RewardedLoadCallback(manager));
    }
}
