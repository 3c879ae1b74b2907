/*
 * Decides when to load and show full-screen ads, driven by repeated calls to checkAd. Each call
 * that passes the locale, purchase and busy checks raises callCount. At the threshold, LoadAdsTask
 * is posted to the UI thread. From threshold + 150 on, a three-second Timer task is scheduled.
 * That task either posts ShowAdTask or, after two or more load failures, sets an error state and
 * saves the game. It then resets the shared flags, failure count and countdown fields. grantReward
 * is the only place callCount goes back to zero.
 */
package app.ads;

import app.util.AssetLoader;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.flow.GameFlow;
import app.game.GameSurfaceView;
import game.battlefield.InterruptionType;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

// Admob
public class AdManager
{
    /**
     * Set to true by LoadAdsTask and cleared by the timer task, so after a show without a reward
     * the next call loads again.
     */
    public boolean adsRequested;
    public Timer timer;
    public final GameSurfaceView game;
    public final FailureCounter failureCounter;
    public CountdownView countdown;
    public final String country;

    /**
     * Grows with every checkAd call that gets past the early returns and is reset only by
     * grantReward.
     */
    public int callCount;
    public boolean loading;
    /**
     * Set just before a show is scheduled, so calls during the three-second wait return early.
     */
    public boolean showing;

    /**
     * The load callbacks bear the other kind's name: InterstitialLoadCallback fills rewardedAd
     * and RewardedLoadCallback fills interstitialAd.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    public AdManager(GameSurfaceView game)
    {
        this.game = game;
        failureCounter = new FailureCounter();
        countdown = null;
        callCount = 0;
        loading = false;
        adsRequested = false;
        showing = false;

        // Read once from the configuration locale when the manager is built.
        country = game.getResources().getConfiguration().locale.getCountry();
    }

    public final void grantReward() {
        // Reward code
        callCount = 0;

        try {
            // The count is raised first, and any exception is swallowed, including the one
            // requireNonNull throws when no logger is set, so a reward never fails its caller.
            game.getGameProgress().adRewardCount += 1;

            AnalyticsLogger logger = game.getActivity().analyticsHelper;

            Objects.requireNonNull(logger).analytics.logEvent("rewarded_ad", logger.buildParams(game));
        } catch (Exception ignore) { }
    }


    public void checkAd()
    {
        if (country.equals("RU")) return;
        if(game.getInventoryScreen().menu.purchased) return;
        if(loading || showing) return;

        ++callCount;

        // Ads load once the count reaches adThreshold, and a show becomes possible 150 calls
        // later. With a threshold of 10, the load happens at 10 and shows start at 160.
        if(!adsRequested && callCount >= AssetLoader.adThreshold(game)) {

            if(game.getInventoryScreen().menu.purchased) return;
            game.getActivity().runOnUiThread(new LoadAdsTask(this));
            // Ролики подгружаются заранее, до их показа
        }
        else if(callCount < AssetLoader.adThreshold(game) + 150) {
            return;
        }
        else {
            showing = true;

            if(timer==null) {
                timer = new Timer();
            }
            TimerTask timerTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    loading = true;

                    if(!game.getInventoryScreen().menu.purchased)
                    {
                        // Failures come from both load callbacks and add up since the last reset,
                        // for example both ads of one LoadAdsTask failing.
                        if(failureCounter.failures >= 2) {
                            game.getBattlefieldController().setGameState(InterruptionType.error_loading_ads);
                            GameFlow.saveGame(game);
                        }
                        else
                            game.getActivity().runOnUiThread(new ShowAdTask(AdManager.this));
                    }

                    // Сброс до значений по умолчанию
                    failureCounter.failures = 0;
                    loading = false;
                    adsRequested = false;
                    showing = false;
                    // countdown is null after construction, so it must be assigned before the
                    // first show is scheduled.
                    countdown.frameCounter = 0;
                    countdown.secondsLeft = 3;
                    // Cancelling from inside its own task and then nulling the field makes the
                    // next show create a fresh Timer.
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            };

            timer.schedule(timerTask, 3000);
        }

    }
}
