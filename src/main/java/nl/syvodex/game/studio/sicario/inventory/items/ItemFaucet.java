/*
 * Ties ItemType.faucet to the shared BaseInventoryItem behaviour and passes the game view through
 * unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemFaucet extends BaseInventoryItem {
    public ItemFaucet(GameSurfaceView gameView) {
        super(ItemType.faucet, gameView);
    }
}
