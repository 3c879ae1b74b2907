package app.billing;

import c.a.a.a.d_2;
import c.a.a.a.f;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 * Receives the result for the client created in PurchaseAction.
 */
public class BillingCallback implements d_2
{
    public final BillingActivity activity;

    public BillingCallback(BillingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(f result)
    {
        // Code 0 continues to the product query. Any other code shows error message 3 followed by
        // the result's b text.
        if (result.a == 0)
        {
            activity.queryProducts();
        }
        else
        {
            activity.showMessage(activity.errorMessage(3) + result.b, 0);
        }
    }

    @Override
    public void b() {}
}
