package app.billing;

import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * Receives the result for the client created in PurchaseAction.
 */
public class BillingCallback implements BillingClientStateListener
{
    public final BillingActivity activity;

    public BillingCallback(BillingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result)
    {
        // Code 0 continues to the product query. Any other code shows error message 3 followed by
        // the result's debug message.
        if (result.getResponseCode() == 0)
        {
            activity.queryProducts();
        }
        else
        {
            activity.showMessage(activity.errorMessage(3) + result.getDebugMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
