/*
 * Declares one method, pickSlot, taking an inventory item and a boolean flag.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.item.InventoryItem;

public interface HasLastUsedOrderBySupport {
    void pickSlot(InventoryItem item, boolean momentum);
}
