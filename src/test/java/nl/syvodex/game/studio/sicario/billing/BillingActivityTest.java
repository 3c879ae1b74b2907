/*
 * Both tests build BillingActivity under Robolectric and drain the main looper, because the
 * BillingClient here posts every answer there. Each test then reads the latest toast and the
 * purchase flag kept in the activity's prefs. The first test relies on a launched purchase ending
 * cancelled. The second hands back one purchase before buying.
 */
package nl.syvodex.game.studio.sicario.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.util.AssetLoader;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The billing stand-in answers unpaid: a launched purchase ends cancelled. A purchase handed back
 * by the test itself carries no valid signature, so it is rejected. Either way the full version
 * stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BillingActivityTest {

    /** Creates the billing screen, lets the billing connection answer, then presses Buy. */
    private static BillingActivity buy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingActivity.class)
                .putExtra("LANGUAGE", "en");
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class, intent).create().get();
        // The first idle runs the callbacks posted while the screen was created, such as the
        // connection result, so Buy is pressed on a connected client.
        shadowOf(Looper.getMainLooper()).idle();
        // The button's listener is called directly, not through a touch on the view.
        activity.billingView.getBillingPuchaseButton().clickListener.onClick();
        // The second idle delivers the posted purchase result, which shows the toast read below.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cancelledPurchaseShowsCancelledAndLeavesFullVersionOff() {
        BillingActivity activity = buy();
        assertEquals(AssetLoader.getString("inv_menu_purchase_item_cancelled", activity.getResources()),
                ShadowToast.getTextOfLatestToast());
        assertFalse(AssetLoader.isPurchased(activity.prefs));
    }

    @Test
    public void purchaseWithoutValidSignatureIsRejected() throws Exception {
        // The hook must be set before buy, because launchBillingFlow takes the purchase and clears
        // it. It therefore answers only this one flow, and the other test still gets the cancel.
        BillingClient.handBackPurchaseForTest(new Purchase(
                "{\"orderId\":\"GPA.0000\",\"productId\":\"sicariosfullversion\",\"purchaseState\":1,"
                        + "\"purchaseToken\":\"token\",\"acknowledged\":false}",
                "AAAA"));
        BillingActivity activity = buy();
        assertEquals(AssetLoader.getString("inv_menu_purchase_invalid", activity.getResources()),
                ShadowToast.getTextOfLatestToast());
        assertFalse(AssetLoader.isPurchased(activity.prefs));
    }
}
