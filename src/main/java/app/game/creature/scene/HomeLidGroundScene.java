/*
 * Makes the lid lying on the ground at home a usable spot, enabled until it is found. Using it
 * makes the hero walk over and pick it up, set the found flag, kill this object, add the lid item
 * and back away.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class HomeLidGroundScene extends UsableCreature {

	public HomeLidGroundScene(GameSurfaceView context) {
		super(CreatureType.home_lid_ground, context);
		enabled = 
				!context.isActCompleted(DoneType.ch1_lid_found);
	}
	
	@Override
	public String getName() {
		return "xy [496, 407]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// The pickup frames play forward, holding frame 4 five times, then play in reverse to
			// stand up. The final backing position is written as 200 and the size, separated by a
			// space.
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest xy [303, 7], dir [right], animate pickup1 [1 1 1 2 2 3 3 4 4 4 4 4], done [").append(DoneType.ch1_lid_found).append("], ")
						.append("kill [").append(CreatureType.home_lid_ground).append("], item add [").append(ItemType.lid.name()).append("], ")
						.append("animate pickup1 [4 3 3 2 2 1 1], dest xy backwards [200 ").append(BattlefieldSize.battlefield3_home.size).append("]").toString());

		}
	}
}
