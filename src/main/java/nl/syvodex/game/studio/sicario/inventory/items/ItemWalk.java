/*
 * Ties ItemType.walk to the shared BaseInventoryItem behaviour and passes the game view through
 * unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemWalk extends BaseInventoryItem {
    public ItemWalk(GameSurfaceView gameView) {
        super(ItemType.walk, gameView);
    }
}
