package app.game.item;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Defines behaviours of objects that can be selected and show in the inventory.
 * 
 */
public interface InventoryItem
{
	/**
	 * Bitmap drawn at getX()/getY(); implementations may reload it, so callers should not cache
	 * it.
	 */
	Bitmap getBitmap();

	ItemType getInventoryItemType();

	String getLabel();

	Rect getRect();

	int getX();

	int getY();

	boolean isUse();

	boolean isWalk();

	void startScriptWhenItemCLickedHandler();

	void update();
}
