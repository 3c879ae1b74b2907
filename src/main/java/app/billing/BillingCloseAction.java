package app.billing;

import android.app.Activity;

import app.layout.widget.ClickListener;

/**
 * Close button of the shop: reports RESULT_OK as the result and finishes the billing activity.
 */
public final class BillingCloseAction implements ClickListener {
    public final ShopView shopView;

    public BillingCloseAction(ShopView billingView) {
        this.shopView = billingView;
    }

    @Override
    public final void onClick() {
        Activity billingActivity = this.shopView.getBillingActivity();
        // The result is set before finish so the caller receives it.
        billingActivity.setResult(Activity.RESULT_OK);
        billingActivity.finish();
    }
}
