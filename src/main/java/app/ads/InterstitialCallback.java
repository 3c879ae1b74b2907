package app.ads;

import android.graphics.Paint;

import app.paint.PaintPool;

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
        Paint paint = PaintPool.textWhite;
    }
    /**
     * Clears the field so ShowAdTask will not show an ad that has already been used; a new ad
     * needs another load.
     */
    @Override public void onAdDismissedFullScreenContent() {
        Paint paint = PaintPool.textWhite;
        parent.manager.rewardedAd = null;
    }
    /**
     * A failed show also drops the ad, so the next ShowAdTask falls through to interstitialAd.
     */
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        Paint paint = PaintPool.textWhite;
        parent.manager.rewardedAd = null;
    }
    @Override public void onAdImpression() {
        Paint paint = PaintPool.textWhite;
    }
    @Override public void onAdShowedFullScreenContent() {
        Paint paint = PaintPool.textWhite;
    }
}
