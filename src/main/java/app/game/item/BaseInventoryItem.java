/*
 * Base for inventory items. The constructor places the item in its grid slot using its ItemType
 * column and row, and loads a card-sized sprite. In battle it starts shown items below the slot so
 * that update() can slide them up. getY() adds the slide offset to the slot position, while the
 * hit rectangle from updateRect() always covers the slot itself plus padding. Equality uses the
 * runtime class and the item type's constant name, and hashing uses the name alone, so a hash set
 * holds at most one item per class and type.
 */
package app.game.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import d.a.a.a.a.audio.SoundEffect;
import app.game.core.main.engine.util.BitmapUtils;
import app.util.AssetLoader;

/**
 * An implementation of an item shown in the inventory.
 * 
 */
public abstract class BaseInventoryItem implements InventoryItem
{
	public final GameSurfaceView gameView;
	public final ItemType inventoryItemType;

	private final Rect rect;

	public Bitmap bitmap;
	private int x;
	private int y;
	/**
	 * Extra vertical offset added to y while the item slides up; it is zero once the item has
	 * settled in its slot.
	 */
	private int animateY;
	/**
	 * Sound queued by playSoundWhenAdded and played once, when the upward slide finishes.
	 */
	private SoundEffect soundToPlayWhenItemWasAdded;
	private final ImageProperties imageProperties;

	private AnimateDirection inventoryAnimateDirectionType;

	public BaseInventoryItem(ItemType inventoryItemType, GameSurfaceView gameView)
	{
		this.inventoryItemType = inventoryItemType;
		this.gameView = gameView;
		this.soundToPlayWhenItemWasAdded = null;

		rect = new Rect();

		imageProperties = new ImageProperties();

		// Only items shown in the inventory animate, and only in battle; everything else starts
		// at rest.
		inventoryAnimateDirectionType = (gameView.isBattleActive() && inventoryItemType.isShow()) ? AnimateDirection.up : AnimateDirection.none;

		x = AssetLoader.columnToX(inventoryItemType.getCol(), gameView);
		y = AssetLoader.rowToY(inventoryItemType.getRow(), gameView);

		// Animated items start below their slot and slide up into place
		animateY = (inventoryAnimateDirectionType == AnimateDirection.none) ? 0 : gameView.getScreenRatios().screenHeight - y;

		// Assigns the same slot coordinates again so that updateRect() builds the hit rectangle
		// for them.
		setXY(x, y);
		loadBitmap(inventoryItemType.getStaticItemImageType());
	}

	public void loadBitmap(final app.game.animation.ItemType itemType)
	{
		// The sprite is scaled to the card size, the same width and height updateRect() uses, so
		// the image and the hit area line up.
		bitmap = BitmapUtils.getSpriteBitmap(itemType, gameView.getScreenPositions().cardSize.width, gameView.getScreenPositions().cardSize.height, imageProperties, gameView.getResources());
	}

	/**
	 * Override in sub class
	 * 
	 * @param canvas
	 */
	public void draw(Canvas canvas)
	{

	}

	@Override
	public boolean equals(Object object)
	{
		if (this == object)
			return true;

		if (object == null || getClass() != object.getClass())
		{
			return false;
		}

		final BaseInventoryItem other = (BaseInventoryItem) object;

		// getClass() has already matched, so two items are equal when they share a class and an
		// item type name.
		return getName().equals(other.getName());
	}

	@Override
	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public int getId()
	{
		return inventoryItemType.getId();
	}

	public ImageProperties getImageProperties()
	{
		return imageProperties;
	}

	@Override
	public ItemType getInventoryItemType()
	{
		return inventoryItemType;
	}

	@Override
	public String getLabel()
	{
		return inventoryItemType.getLabel();
	}

	public String getName()
	{
		return inventoryItemType.name();
	}

	@Override
	public Rect getRect()
	{
		return rect;
	}

	@Override
	public int getX()
	{
		return x;
	}

	@Override
	public int getY()
	{
		// Example: slot y 800 on a 1000-pixel-high screen starts with animateY 200, so the item is
		// first drawn at 1000 and moves up toward 800.
		return y + animateY;
	}

	@Override
	public int hashCode()
	{
		return getName().hashCode();
	}

	public boolean isShow()
	{
		return inventoryItemType.isShow();
	}

	@Override
	public boolean isUse()
	{
		return inventoryItemType == ItemType.use;
	}

	@Override
	public boolean isWalk()
	{
		return inventoryItemType == ItemType.walk;
	}

	public void playSoundWhenAdded(final SoundEffect soundEffect)
	{
		soundToPlayWhenItemWasAdded = soundEffect;
	}

	public void setXY(final int x, final int y)
	{
		this.x = x;
		this.y = y;

		updateRect();
	}

	@Override
	public void startScriptWhenItemCLickedHandler()
	{
	}

	@Override
	public String toString()
	{
		return inventoryItemType.name();
	}

	@Override
	public void update()
	{
		if (inventoryAnimateDirectionType == AnimateDirection.up)
		{
			// With an animationSpeed of 50, the 200-pixel offset reaches zero after four calls;
			// any overshoot below zero is clamped further down.
			animateY -= gameView.getBitmapGoodies().animationSpeed;

			if (animateY <= 0)
			{
				// The queued sound plays only here, at the end of an upward slide, and is then
				// cleared so it sounds once.
				if (soundToPlayWhenItemWasAdded != null)
				{
					gameView.getActivity().soundPlayer.playResource(soundToPlayWhenItemWasAdded, gameView.getInventoryScreen().soundSource);
					soundToPlayWhenItemWasAdded = null;
				}

				animateY = 0;
				inventoryAnimateDirectionType = AnimateDirection.none;
			}
		}

	}

	public void updateRect()
	{
		// Grows the card bounds by itemPadding on every side and ignores animateY; for x 100, y
		// 50, an 80 by 80 card and padding 10, the rectangle is 90, 40, 190, 140.
		rect.set(x - gameView.getScreenPositions().itemPadding, y - gameView.getScreenPositions().itemPadding, x + gameView.getScreenPositions().cardSize.width + gameView.getScreenPositions().itemPadding, y + gameView.getScreenPositions().cardSize.height
				+ gameView.getScreenPositions().itemPadding);
	}
}
