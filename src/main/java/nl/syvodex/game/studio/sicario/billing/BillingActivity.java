package nl.syvodex.game.studio.sicario.billing;

import app.util.AssetLoader;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import app.ads.AnalyticsLogger;
import app.billing.ToastRunnable;
import app.billing.NestedPurchaseListener;
import app.billing.PurchaseFlowLauncher;
import app.billing.PurchaseResult;
import app.billing.PurchaseUpdateListener;
import app.billing.ShopView;
import app.billing.SkuDetailsListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Android Activity Controller Class for a Billing Activity
 */

public class BillingActivity extends ComponentActivity implements PurchasesUpdatedListener {


    public ShopView billingView;
    public AnalyticsLogger analyticsHelper;
    public SharedPreferences prefs;
    /**
     * A response code of 0 means success.
     */
    public static final int defaultCode = 0;
    public BillingClient billingClient;

    public AnalyticsLogger getAnalyticsHelper() {
        if(this.analyticsHelper == null) {
            this.analyticsHelper = new AnalyticsLogger();
            this.analyticsHelper.analytics = FirebaseAnalytics.getInstance(
                    this.getBaseContext());
        }
        return this.analyticsHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = AssetLoader.getPreferences(
                "syvodex_game_studio_sicario_prefs",this);
        this.analyticsHelper = null;
        AssetLoader.setFullscreen(getWindow()); // Sets the app to fullscreen
        // Screen size:
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        // Initialise the BillingView:
        this.billingView = new ShopView(this, screenSize);
        // Set the BillingView as the only view of this activity:
        setContentView(this.billingView);
        BillingClient client = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        this.billingClient = client;
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products and past purchases are queried only after the billing connection
                // reports success; otherwise nothing is queried.
                if (billingResult.getResponseCode() == defaultCode) {
                    // Query the in-app product:
                    List<String> skuList = new ArrayList<>();
                    skuList.add("sicariosfullversion");
                    SkuDetailsParams inappQueryParameters = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build();
                    billingClient.querySkuDetailsAsync(inappQueryParameters, new SkuDetailsListener(BillingActivity.this));
                    // Query past purchases
                    billingClient.queryPurchasesAsync("inapp", new NestedPurchaseListener(BillingActivity.this));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // The buy button is disabled when the prefs already mark the full version as bought.
        this.billingView.getBillingPuchaseButton().enabled = !AssetLoader.isPurchased(this.prefs);
    }


    /**
     * Builds the prefix of a purchase error message.
     * @param resourceId is the error code to show in the message.
     * @return the translated error string for the device configured language, followed by
     * the error code.
     */
    public final String errorMessage(int resourceId) {
        return AssetLoader.getString("inv_menu_purchase_error", getResources()) +
                " (" + resourceId + "): ";
    }

    public void showMessage(String message, int seconds) {
        this.runOnUiThread(new ToastRunnable(this, message, seconds));
    }

    /**
     * Starts the flow for in-app purchase.
     */
    public final void queryProducts() {
         // Querystrings for in-app products:
        List<String> skuList = new ArrayList<>();
        skuList.add("sicariosfullversion");
        // Query the Google Play through billing library for purchase options
        SkuDetailsParams inappQueryParameters = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build();
        // Unlike the startup query, this result goes to the flow launcher, which starts the
        // purchase.
        billingClient.querySkuDetailsAsync(inappQueryParameters, new PurchaseFlowLauncher(BillingActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.billingClient != null) {
            // End the billing connection:
            this.billingClient.endConnection();
        }
    }

    // Pauses activity:
    @Override
    public void onPause() {
        super.onPause();
        // Stop the drawing thread:
        try {
            // The drawing thread is stopped and joined; onResume starts a new Thread each time.
            this.billingView.running = false;
            this.billingView.drawThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // Resume activity:
    @Override
    public void onResume() {
        super.onResume();
        // Start the drawing thread:
        this.billingView.running = true;
        (this.billingView.drawThread = new Thread(this.billingView)).start();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // A success with a null purchase list falls through to the cancelled message.
        if (responseCode == defaultCode && purchases != null) {
            processPurchases(purchases);
        } else if (responseCode == 7) {
            // Item already owned, query past purchases:
            this.billingClient.queryPurchasesAsync("inapp",
                    new PurchaseUpdateListener(BillingActivity.this));
        }  else {
            showMessage(AssetLoader.getString("inv_menu_purchase_item_cancelled",
                    this.getResources()), Toast.LENGTH_SHORT);
        }
    }

    /**
     * This function handles purchases and unlocks the full version.
     * @param purchases The purchase list.
     */
    public void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Purchase state 1: purchased
            if (purchase.getSkus().contains("sicariosfullversion") &&
                    purchase.getPurchaseState() == 1) {
                // An IOException during verification leaves the purchase unvalidated, so it shows
                // the invalid message.
                boolean validated = false;
                try {
                    validated = AssetLoader.verifyPurchase(
                            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwXhb+Z7H0evs47wkwB1SYDJ/zzaZTwc0lNa2Iwu7Areym783HzG7q8GWDpFON5Q3sM5sWjuTb6U1Xi5EgDSpuJdP/47qj4nUjYGIL6GEpDlaN2F6Ymjw6cu6GNBDUuWpvHfMzbCOmKGrOkXwGrKw2d8nH/uMM4NoxjgcU81E6IJeeIdQCsNZQzJB9DO5p+oh1icyJrbHCVI2AebqUlAt5R80PnHvaqJxdcOFyei5IFcbWimTN3SuaAO9VILYLX4oZsPSWjTcYpRpkWebCu471yetvx8jY27T+5EgnlTm5ujBgA4Ymxcme4kT4uH/QPUQkho8KR3lfqX6nZboDPc1TwIDAQAB",
                            purchase.getOriginalJson(),
                            purchase.getSignature());
                }
                catch (IOException ignored) { }
                if(validated) {
                    // Grant entitlement to the user
                    if (!purchase.isAcknowledged()) {
                        // Acknowledge the purchase; complete it when the result is OK:
                        this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                new PurchaseResult(BillingActivity.this, purchase));
                    }
                    else {
                        // Already acknowledged purchases are completed only when the prefs do not
                        // yet show the full version, which avoids a recreate loop on every query.
                        if(!AssetLoader.isPurchased(this.prefs)) {
                            this.onPurchaseCompleted(purchase);
                        }
                    }
                }
                else {
                    this.showMessage(AssetLoader.getString(
                            "inv_menu_purchase_invalid",
                            this.getResources()), Toast.LENGTH_SHORT);
                    // The first invalid purchase stops processing of the rest of the list.
                    return;
                }
            // Purchase state 2: pending
            } else if (purchase.getSkus().contains("sicariosfullversion") &&
                    purchase.getPurchaseState() == 2) {
                // Tell the user that the purchase is pending:
                showMessage(AssetLoader.getString(
                        "inv_menu_purchase_pending",
                        this.getResources()), Toast.LENGTH_SHORT);
            // Purchase state 0: unspecified
            } else if (purchase.getSkus().contains("sicariosfullversion") &&
                    purchase.getPurchaseState() == 0) {
                // State 0 resets the stored purchase and enables the buy button again.
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putBoolean("syvodex.game.studio.sicario.billing", false);
                editor.putString("orderId", "");
                editor.apply();
                this.billingView.getBillingPuchaseButton().enabled = true;
            }
        }
    }

    public final void onPurchaseCompleted(Purchase purchase) {
        String orderId = purchase.getOrderId();
        try {
            AnalyticsLogger analytics = this.getAnalyticsHelper();
            Bundle bundle = new Bundle();
            // Analytics failures are ignored so the entitlement is always stored.
            analytics.analytics.logEvent("purchase", bundle);
        }
        catch(Exception ignored) { }
        // Store the purchase:
        SharedPreferences.Editor editor = this.prefs.edit();
        // Mark the full version as bought:
        editor.putBoolean("syvodex.game.studio.sicario.billing", true);
        // Always also store orderId:
        editor.putString("orderId", orderId);
        editor.apply();
        // Show that item now is bought and available:
        this.showMessage(
                AssetLoader.getString("inv_menu_purchase_item_purchased", this.getResources()),
                Toast.LENGTH_SHORT);
        // Show the purchased product:
        this.billingView.setOrderIdInfo(
                AssetLoader.getString(
                        "purchase_info",
                        this.getResources(),
                        orderId));
        // Recreate the activity so the new settings are loaded:
        this.recreate();
    }
}
