/*
 * Ties ItemType.bowl_water to the shared BaseInventoryItem behaviour and passes the game view
 * through unchanged.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;

public class ItemBowlWater extends BaseInventoryItem {
    public ItemBowlWater(GameSurfaceView gameView) {
        super(ItemType.bowl_water, gameView);
    }
}
