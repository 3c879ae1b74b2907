package app.game.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.layout2.Size;
import app.game.core.main.engine.util.BitmapUtils;
import app.game.core.main.engine.util.RectUtils;

public class InventoryView
{
	public final GameSurfaceView game;
	public final Paint bitmapPaint;
	/**
	 * The walk item.
	 */
	public final BaseInventoryItem walkItem;
	/**
	 * The use item.
	 */
	public final BaseInventoryItem useItem;

	public final Set<BaseInventoryItem> items;

	/**
	 * The current state of fading. No fading is default.
	 */
	public FadeState fadeState;
	/**
	 * The currently selected item.
	 */
	public InventoryItem currentItem;
	public int alpha;

	/**
	 * The bitmap which indicates which item is selected.
	 */
	public final Bitmap selectionBitmap;

	/**
	 * The paint used to draw the selected item outline.
	 */
	public final Paint selectionPaint;

	public InventoryView(final GameSurfaceView gameView)
	{
		this.game = gameView;
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fadeState = FadeState.none;
		alpha = 255;

		walkItem = InventoryItemFactory.createItem(ItemType.walk, gameView);
		useItem = InventoryItemFactory.createItem(ItemType.use, gameView);

		this.items = new HashSet<BaseInventoryItem>();

		final Size size = gameView.getScreenPositions().selectionSize;

		final app.game.animation.ItemType itemType = app.game.animation.ItemType.itemselection;

		// Selection image is cut from its sprite sheet at the cell given by the itemselection row
		// and column.
		selectionBitmap = BitmapUtils.loadSpriteSheet(itemType.getSpriteSheet(), size.width, size.height, new ImageProperties(), gameView.getResources())[itemType.getRow()][itemType.getCol()];
		selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Runs before and after clearing items; each call picks walk when the hero is visible and
		// use otherwise.
		updateCurrentItem();

		items.clear();

		updateCurrentItem();
	}

	public void updateCurrentItem()
	{
		// Falls back to use while no battlefield exists yet.
		this.currentItem = (game.getBattlefieldController() != null) && game.getBattlefieldController().battlefieldSetup.layout.terrain.isHeroVisible() ? walkItem : useItem;
	}

	/**
	 * Advances the item's animation as it draws, so each item drawn once per frame animates at one
	 * step per frame.
	 */
	public final void drawItem(Canvas canvas, final InventoryItem item)
	{
		if (item != null)
		{
			item.update();
			canvas.drawBitmap(item.getBitmap(), item.getX(), item.getY(), bitmapPaint);
		}
	}

	/**
	 * @param x
	 * @param y
	 * @param rect
	 * @return true if the given point intersects with the given rectangle.
	 */
	public final boolean isOverlapping(int x, int y, Rect rect)
	{
		// A point counts as inside when its 1-pixel rect intersects the item rect, padding
		// included.
		final Rect pointRect = RectUtils.pointRect(x, y);
		return (Rect.intersects(rect, pointRect));
	}
}
