/*
 * Ties ItemType.sportsbag to the shared BaseInventoryItem behaviour and passes the game view
 * through it unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemSportsbag extends BaseInventoryItem {
    public ItemSportsbag(GameSurfaceView gameView) {
        super(ItemType.sportsbag, gameView);
    }
}
