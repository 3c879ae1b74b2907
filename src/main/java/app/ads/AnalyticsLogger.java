/*
 * Builds the Bundle sent with analytics events: the ad reward count when game progress exists, and
 * the lower-cased order id or "not_purchased".
 */
package app.ads;

import app.util.AssetLoader;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.GameSurfaceView;
import nl.syvodex.game.studio.sicario.GameActivity;

// Логгер
public class AnalyticsLogger {
    /**
     * Assigned outside this class; grantReward reads it through the activity.
     */
    public FirebaseAnalytics analytics;

    public final Bundle buildParams(GameSurfaceView game) {

        Bundle params = new Bundle();

        // With no game progress, the ad_rewards key is left out entirely.
        if(game.getGameProgress() != null)
            params.putString("ad_rewards", String.valueOf(game.getGameProgress().adRewardCount));

        GameActivity activity = game.getActivity();

        // Uses the lower-cased order id once the game is bought, otherwise "not_purchased".
        String orderId = AssetLoader.isPurchased(activity.prefs) ?
                AssetLoader.getOrderId(activity.prefs).toLowerCase() : "not_purchased";

        params.putString("order_id", orderId);

        return params;
    }
}
