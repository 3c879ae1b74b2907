package app.ads;

import android.graphics.Paint;

import app.paint.PaintPool;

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
        Paint paint = PaintPool.textWhite;
    }
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        Paint paint = PaintPool.textWhite;
    }
    /**
     * Clearing the field lets the next load cycle replace this ad.
     */
    @Override public void onAdShowedFullScreenContent() {
        parent.manager.interstitialAd = null;
        Paint paint = PaintPool.textWhite;
    }
}
