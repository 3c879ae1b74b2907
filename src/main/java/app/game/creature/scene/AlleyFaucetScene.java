/*
 * Makes the alley faucet a usable spot that the hero can pick up once the sink is broken. Using it
 * makes the hero walk over, look down and kneel, mark the faucet found, kill this object and add
 * the faucet item.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class AlleyFaucetScene extends UsableCreature {
	
	public AlleyFaucetScene(GameSurfaceView context) {
		super(CreatureType.alley_faucet, context);
		// The spot is enabled only between two story points. For example, sink broken with the
		// faucet not yet found gives true, and any other combination gives false.
		enabled = 
			context.isActCompleted(DoneType.ch1_alley_sink_broken) && 
			!context.isActCompleted(DoneType.ch1_clara_faucet_found);
	}
	
	@Override
	public String getName() {
		return "xy [1433, 415]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest x [1231], dir [right], animate lookdown2, animate kneel2_down, done [").append(DoneType.ch1_clara_faucet_found).append("], ")
						.append("kill [").append(CreatureType.alley_faucet).append("], item add [").append(ItemType.faucet.name()).append("], ")
						.append("animate kneel1_up, unmove idle")	.toString());
		}
	}
}
