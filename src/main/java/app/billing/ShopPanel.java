/*
 * A close button for the shop view whose click runs BillingCloseAction.
 */
package app.billing;

import app.ui.widget.CloseButton;

public class ShopPanel extends CloseButton
{
    public ShopPanel(ShopView shopView)
    {
        super(shopView);
        clickListener = new BillingCloseAction(shopView);
    }
}
