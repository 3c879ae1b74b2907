package app.ads;

public final class ShowAdTask implements Runnable {

    public final AdManager manager;

    public ShowAdTask(AdManager adManager) {
        manager = adManager;
    }

    @Override public final void run() {
        // The ad in rewardedAd is preferred; the ad in interstitialAd grants the reward as soon as
        // show is called, not when it closes.
        if(manager.rewardedAd != null) {
            manager.rewardedAd.show(manager.game.getActivity(), new RewardListener(manager));
        }
        else if(manager.interstitialAd != null) {
            manager.interstitialAd.show(manager.game.getActivity());
            manager.grantReward();
        }
    }
}
