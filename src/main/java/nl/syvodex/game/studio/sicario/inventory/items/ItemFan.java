/*
 * Ties ItemType.fan to the shared BaseInventoryItem behaviour and passes the game view through
 * unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemFan extends BaseInventoryItem {
    public ItemFan(GameSurfaceView gameView) {
        super(ItemType.fan, gameView);
    }
}
