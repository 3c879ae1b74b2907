/*
 * Ties ItemType.bottle3 to the shared BaseInventoryItem behaviour, even though the class name says
 * FindBottle3.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemFindBottle3 extends BaseInventoryItem {
    public ItemFindBottle3(GameSurfaceView gameView) {
        super(ItemType.bottle3, gameView);
    }
}
