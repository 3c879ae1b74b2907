/*
 * Defines the bar beer creature: a usable creature at a fixed position, with no special action
 * mode, enabled only between two first-job story acts.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class BarBeerCreature extends UsableCreature
{
	/**
	 * Constructor
	 * @param context
	 */
	public BarBeerCreature(GameSurfaceView context)
	{
		super(CreatureType.bar_beer, context);
		
		// show only while the first job is running
		enabled = context.isActCompleted(DoneType.ch1_firstjob_told) &&
				  !context.isActCompleted(DoneType.ch1_firstjob_done);
	}

	
	/**
	 * @see app.game.creature.scene.UsableCreature#getName()

	 */
	@Override
	public String getName()
	{
		// The name is a position script fragment with a fixed xy pair that never depends on game
		// state.
		return "xy [261, 229]";
	};
	
	/**
	 * @see app.game.creature.scene.UsableCreature#getSpecialType()

	 */
	@Override
	public ActionMode getSpecialType()
	{
		return ActionMode.none;
	};
}
