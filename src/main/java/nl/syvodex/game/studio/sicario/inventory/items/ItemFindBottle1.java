/*
 * Ties ItemType.bottle1 to the shared BaseInventoryItem behaviour, even though the class name says
 * FindBottle1.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemFindBottle1 extends BaseInventoryItem {
    public ItemFindBottle1(GameSurfaceView gameView) {
        super(ItemType.bottle1, gameView);
    }
}
