package app.billing;

import android.app.Activity;

import app.layout.widget.ClickListener;

/**
 * Close button of the shop: reports -1 as the result and finishes the billing activity.
 */
public final class BillingCloseAction implements ClickListener {
    public final ShopView holder;

    public BillingCloseAction(ShopView billingView) {
        this.holder = billingView;
    }

    @Override
    public final void onClick() {
        Activity billingActivity = this.holder.getBillingActivity();
        // -1 is set before finish so the caller receives it.
        billingActivity.setResult(-1);
        billingActivity.finish();
    }
}
