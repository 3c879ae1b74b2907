package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {

    public final AdManager manager;

    public RewardListener(AdManager adManager) {
        manager = adManager;
    }

    /**
     * Runs when the user earns the reward from the ad held in rewardedAd; grantReward also
     * resets the call counter.
     */
    @Override public final void onUserEarnedReward(RewardItem reward) {
        manager.grantReward();
    }
}
