/*
 * Maps each ItemType to a concrete inventory item class through one long if/else chain, then has
 * AssetLoader.newItem build the instance for the given view. Each else binds to the if just before
 * it, so despite the staggered indentation the ladder is a single chain that tests the types one
 * after another. Every ItemType constant has its own branch, and only input matching none of them,
 * such as null, reaches the fallback.
 */
package app.game.item;

import app.game.GameSurfaceView;
import app.util.AssetLoader;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBandana;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBeer;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBeretta;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBowlEmpty;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBowlRice;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBowlTea;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBowlWater;
import nl.syvodex.game.studio.sicario.inventory.items.ItemBrick;
import nl.syvodex.game.studio.sicario.inventory.items.ItemCandy;
import nl.syvodex.game.studio.sicario.inventory.items.ItemCoins;
import nl.syvodex.game.studio.sicario.inventory.items.ItemFan;
import nl.syvodex.game.studio.sicario.inventory.items.ItemFaucet;
import nl.syvodex.game.studio.sicario.inventory.items.ItemFindBottle1;
import nl.syvodex.game.studio.sicario.inventory.items.ItemFindBottle2;
import nl.syvodex.game.studio.sicario.inventory.items.ItemFindBottle3;
import nl.syvodex.game.studio.sicario.inventory.items.ItemKamille;
import nl.syvodex.game.studio.sicario.inventory.items.ItemLid;
import nl.syvodex.game.studio.sicario.inventory.items.ItemMoney;
import nl.syvodex.game.studio.sicario.inventory.items.ItemOil;
import nl.syvodex.game.studio.sicario.inventory.items.ItemPhone;
import nl.syvodex.game.studio.sicario.inventory.items.ItemSportsbag;
import nl.syvodex.game.studio.sicario.inventory.items.ItemUse;
import nl.syvodex.game.studio.sicario.inventory.items.ItemWalk;

public class InventoryItemFactory
{
	/**
	 * Returns the item built for the chosen class; for example, ItemType.coins selects ItemCoins,
	 * and ItemType.brick, the last test, selects ItemBrick.
	 */
	public static BaseInventoryItem createItem(final ItemType inventoryItemType, final GameSurfaceView gameView)
	{
		// Stays null until a branch matches; the check after the chain relies on that.
		Class<? extends BaseInventoryItem> clazz = null;

		// Compared by identity, which is exact for enum constants; a null type fails every test.
		if (inventoryItemType == ItemType.walk)
		{
			clazz = ItemWalk.class;
		}
		else
			if (inventoryItemType == ItemType.use)
			{
				clazz = ItemUse.class;
			}
			else
				if (inventoryItemType == ItemType.coins)
				{
					clazz = ItemCoins.class;
				}
				else
					if (inventoryItemType == ItemType.fan)
					{
						clazz = ItemFan.class;
					}
					else
						if (inventoryItemType == ItemType.kamille)
						{
							clazz = ItemKamille.class;
						}
						else
							if (inventoryItemType == ItemType.candy)
							{
								clazz = ItemCandy.class;
							}
							else
								if (inventoryItemType == ItemType.bottle1)
								{
									clazz = ItemFindBottle1.class;
								}
								else
									if (inventoryItemType == ItemType.bottle2)
									{
										clazz = ItemFindBottle2.class;
									}
									else
										if (inventoryItemType == ItemType.bottle3)
										{
											clazz = ItemFindBottle3.class;
										}
										else
											if (inventoryItemType == ItemType.beretta)
											{
												clazz = ItemBeretta.class;
											}
											else
												if (inventoryItemType == ItemType.lid)
												{
													clazz = ItemLid.class;
												}
						else
							if (inventoryItemType == ItemType.money)
							{
								// Although indented as the start of a new ladder, this else
								// belongs to the lid test above and continues the same chain.
								clazz = ItemMoney.class;
							}
							else
								if (inventoryItemType == ItemType.faucet)
								{
									clazz = ItemFaucet.class;
								}
								else
									if (inventoryItemType == ItemType.sportsbag)
									{
										clazz = ItemSportsbag.class;
									}
									else
										if (inventoryItemType == ItemType.bowl_empty)
										{
											clazz = ItemBowlEmpty.class;
										}
										else
											if (inventoryItemType == ItemType.bowl_rice)
											{
												clazz = ItemBowlRice.class;
											}
											else
												if (inventoryItemType == ItemType.bowl_water)
												{
													clazz = ItemBowlWater.class;
												}
						else
							if (inventoryItemType == ItemType.bowl_tea)
							{
								// The else above binds to the bowl_water test, and the one before
								// oil binds to the phone test, so bowl_tea through brick are still
								// part of the chain.
								clazz = ItemBowlTea.class;
							}
							else
								if (inventoryItemType == ItemType.beer)
								{
									clazz = ItemBeer.class;
								}
								else
									if (inventoryItemType == ItemType.bandana)
									{
										clazz = ItemBandana.class;
									}
									else
										if (inventoryItemType == ItemType.phone)
										{
											clazz = ItemPhone.class;
										}
						else
							if (inventoryItemType == ItemType.oil)
							{
								clazz = ItemOil.class;
							}
							else
								if (inventoryItemType == ItemType.brick)
								{
									clazz = ItemBrick.class;
								}
		// Unmatched input falls back to the walk item, so newItem always receives a class.
		if (clazz == null)
		{
			clazz = ItemWalk.class;
		}

		// Construction itself, including how the view reaches the new item, happens inside
		// AssetLoader.newItem.
		return AssetLoader.newItem(clazz, gameView);
	}
}
