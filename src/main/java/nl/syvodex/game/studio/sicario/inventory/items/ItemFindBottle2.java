/*
 * Ties ItemType.bottle2 to the shared BaseInventoryItem behaviour, even though the class name says
 * FindBottle2.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemFindBottle2 extends BaseInventoryItem {
    public ItemFindBottle2(GameSurfaceView gameView) {
        super(ItemType.bottle2, gameView);
    }
}
