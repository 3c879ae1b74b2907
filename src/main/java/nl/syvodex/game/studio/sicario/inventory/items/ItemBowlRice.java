/*
 * Ties ItemType.bowl_rice to the shared BaseInventoryItem behaviour and passes the game view
 * through unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemBowlRice extends BaseInventoryItem {
    public ItemBowlRice(GameSurfaceView gameView) {
        super(ItemType.bowl_rice, gameView);
    }
}
