/*
 * Handles the shop's buy click. It logs an add_to_cart analytics event, then either queries
 * products on a billing client that is already ready, or builds a new client and connects it. In
 * that second case BillingCallback queries products once setup succeeds.
 */
package app.billing;

import android.os.Bundle;

import app.layout.widget.ClickListener;

import com.android.billingclient.api.BillingClient;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

public final class PurchaseAction implements ClickListener
{
    public final ShopView shopView;


    public PurchaseAction(ShopView shopView)
    {
        this.shopView = shopView;
    }

    @Override
    public final void onClick()
    {
        // Make Buy Game Purchase

        // Analytics
        try
        {
            // An exception thrown while logging is caught here, so analytics trouble does not stop
            // the billing step below.
            this.shopView.getBillingActivity().getAnalyticsHelper().analytics.logEvent("add_to_cart", new Bundle());
        }catch (final Exception e){}

        // Billing
        BillingActivity activity = this.shopView.getBillingActivity();
        // A ready client goes straight to the product query; otherwise the query waits for the
        // connection callback.
        if (activity.billingClient.isReady())
        {
            activity.queryProducts();
        }
        else
        {
            // The activity is the purchases listener, and the new client replaces the activity's
            // old one before connecting, so the next click checks the new client's readiness.
            final BillingClient client = BillingClient.newBuilder(activity).setListener(activity).enablePendingPurchases().build();
            activity.billingClient = client;
            client.startConnection(new BillingCallback(activity));
        }
    }
}
