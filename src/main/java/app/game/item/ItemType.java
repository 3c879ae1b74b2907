/*
 * Catalogue of inventory items. Each constant fixes an id, a chapter, a grid column and row,
 * whether it slides into the inventory, its sprite and a label key. BaseInventoryItem turns the
 * column and row into screen coordinates, and InventoryItemFactory picks an item class for each
 * constant.
 */
package app.game.item;

public enum ItemType
{
	/**
	 * Arguments in order: id, chapter, column, row, show flag, sprite type, label. walk and use
	 * have show set to false, so they never slide in.
	 */
	walk(0, 1, 0, 7, false, app.game.animation.ItemType.walk, "item_walk"),
	use(1, 1, 1, 7, false, app.game.animation.ItemType.use, "item_use"),
	/**
	 * Ids jump from 1 to 10 here; ids need not be contiguous and are read through getId().
	 */
	lid(10, 1, 3, 7, true, app.game.animation.ItemType.lid, "item_lid"),
	fan(11, 1, 2, 7, true, app.game.animation.ItemType.fan, "item_fan"),
	coins(12, 1, 3, 7, true, app.game.animation.ItemType.coins, "item_coins"),
	kamille(13, 1, 5, 7, true, app.game.animation.ItemType.kamille, "item_kamille"),
	candy(14, 1, 6, 7, true, app.game.animation.ItemType.candy, "item_candy"),
	bottle1(15, 1, 6, 7, true, app.game.animation.ItemType.bottle1, "item_bottle1"),
	bottle2(16, 1, 6, 7, true, app.game.animation.ItemType.bottle2, "item_bottle2"),
	bottle3(17, 1, 6, 7, true, app.game.animation.ItemType.bottle3, "item_bottle2"),
	beretta(18, 1, 6, 7, true, app.game.animation.ItemType.beretta, "item_beretta"),
	oil(19, 1, 2, 7, true, app.game.animation.ItemType.oil, "item_oil"),
	bowl_rice(20, 1, 2, 7, true, app.game.animation.ItemType.bowl_rice, "item_bowl_rice"),
	money(21, 1, 3, 7, true, app.game.animation.ItemType.money, "item_money"),
	bowl_empty(22, 1, 2, 7, true, app.game.animation.ItemType.bowl_empty, "item_bowl_empty"),
	bowl_water(23, 1, 2, 7, true, app.game.animation.ItemType.bowl_water, "item_bowl_water"),
	beer(24, 1, 4, 7, true, app.game.animation.ItemType.beer, "item_beer"),
	bowl_tea(25, 1, 2, 7, true, app.game.animation.ItemType.bowl_tea, "item_bowl_tea"),
	faucet(26, 1, 4, 7, true, app.game.animation.ItemType.faucet, "item_faucet"),
	sportsbag(27, 1, 4, 7, true, app.game.animation.ItemType.sportsbag, "item_sportsbag"),
	bandana(28, 1, 4, 7, true, app.game.animation.ItemType.bandana, "item_bandana"),
	phone(29, 1, 7, 7, true, app.game.animation.ItemType.phone, "item_phone"),
	brick(30, 1, 4, 7, true, app.game.animation.ItemType.brick, "item_brick");

	private final int id;
	private final int chapter;
	/**
	 * Enums serialize by constant name only, so these transient markers change nothing when a
	 * constant is serialized.
	 */
	private final transient int col;
	private final transient int row;
	private final transient boolean show;
	/**
	 * Passed to BaseInventoryItem.loadBitmap when an item is created.
	 */
	private final transient app.game.animation.ItemType staticItemImageType;
	private final transient String label;

	private ItemType(int id, final int chapter, final int col, final int row, boolean show, final app.game.animation.ItemType staticItemImageType, final String label)
	{
		this.id = id;
		this.chapter = chapter;
		this.col = col;
		this.row = row;
		this.show = show;
		this.staticItemImageType = staticItemImageType;
		this.label = label;
	}

	public int getChapter()
	{
		return chapter;
	}

	public int getCol()
	{
		return col;
	}

	public int getId()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public int getRow()
	{
		return row;
	}

	public app.game.animation.ItemType getStaticItemImageType()
	{
		return staticItemImageType;
	}

	public boolean isShow()
	{
		return show;
	}
}
