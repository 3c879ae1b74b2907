/*
 * Acts as the stairs exit to the market. Walking here takes the hero off to x -300, loads
 * battlefield 5 and places him at 1657, 0. He then walks to 1400 on the market ground line.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class StairsExitScene extends UsableCreature {

	public StairsExitScene(GameSurfaceView context) {
		super(CreatureType.stairs_exit, context);
	}
	
	@Override
	public ActionMode getSpecialType() {
		return ActionMode.walk;
	}
	
	@Override
	public String getName() {
		return "xy [10, 250]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isWalk()) {
			// This test and the cart test below use the same flag in opposite senses. Before the
			// second job, the cart background is merged and no key is set. After it, the breno_bad
			// key is set and no cart is added.
			String moodScript = 
				(context.isActCompleted(DoneType.ch1_market_2nd_job_started)) ? 
				"creature [self] key [breno_bad], " : "";
				
			String cartBackground = 
				(!context.isActCompleted(DoneType.ch1_market_2nd_job_started)) ? 
				"mergebackground [market_cart_idle][2520, 127][false], " : "";
			
			// Each optional part ends in a comma and a space, so leaving either one out still
			// leaves unmove idle correctly separated.
			spawnCreature(CreatureType.hero, 
					"dest x [-300], idle, load battlefield [5], " + cartBackground + moodScript + "unmove idle, xy [1657, 0], dest xy [1400 " + BattlefieldSize.battlefield5_market.size + "]"); 
		}	
	}
}
