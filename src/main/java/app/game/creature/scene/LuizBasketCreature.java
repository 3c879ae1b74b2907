/*
 * Defines the luiz basket creature, created disabled, always stopped and without a special action
 * mode, whose position script switches between two spots based on story progress.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class LuizBasketCreature extends UsableCreature
{

	/**
	 * Constructor
	 * @param context
	 */
	public LuizBasketCreature(GameSurfaceView context)
	{
		super(CreatureType.luiz_basket, context);
		
		// Starts disabled, and this class never enables it.
		enabled = false;
	}
	

	/**
	 * @see app.game.creature.scene.UsableCreature#getSpecialType()

	 */
	@Override
	public ActionMode getSpecialType()
	{
		return ActionMode.none;
	};
	
	/**
	 * @see app.game.creature.scene.UsableCreature#isStopped()
	 * @return always true
	 */
	@Override
	public boolean isStopped()
	{
		return true;
	};
	
	/**
	 * @see app.game.creature.scene.UsableCreature#getName()

	 */
	@Override
	public String getName()
	{
		// Once the ana-at-pomp act is completed the position is xy 125, 383; before that it is
		// 916, 436.
		return (context.isActCompleted(DoneType.ch1_ana_at_pomp)) ? "xy [125, 383]" : "xy [916, 436]";
	};
}
