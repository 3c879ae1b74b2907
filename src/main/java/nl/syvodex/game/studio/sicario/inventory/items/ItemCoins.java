/*
 * Ties ItemType.coins to the shared BaseInventoryItem behaviour and passes the game view through
 * unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemCoins extends BaseInventoryItem {
    public ItemCoins(GameSurfaceView gameView) {
        super(ItemType.coins, gameView);
    }
}
