/*
 * A labelled buy button for the shop view whose click starts the purchase flow through
 * PurchaseAction.
 */
package app.billing;

import app.ui.widget.LabelButton;

public class BuyButton extends LabelButton
{
    public BuyButton(ShopView shopView)
    {
        super("inv_menu_purchase_buy", 2, shopView);
        clickListener = new PurchaseAction(shopView);
    }
}
