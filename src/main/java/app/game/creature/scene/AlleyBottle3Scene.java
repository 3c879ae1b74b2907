/*
 * Makes the third alley bottle a usable spot, enabled until its found flag is set. Using it spawns
 * the shared kneel, flag, kill and bottle-item hero script at this bottle's coordinates.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class AlleyBottle3Scene extends BottleScene {
	
	public AlleyBottle3Scene(GameSurfaceView context) {
		super(CreatureType.alley_find_bottle3, context);
		enabled = !context.isActCompleted(
				DoneType.ch1_alley_bottle3_found);
	}
	
	@Override
	public String getName() {
		return "xy [2265, 490]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			
			// The hero stops at x 2165, which is 100 left of the bottle's x 2265, and faces right
			// toward it.
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest x [2165], dir [right], animate kneel1_down, done [").append(DoneType.ch1_alley_bottle3_found).append("], ")
						.append("kill [").append(CreatureType.alley_find_bottle3).append("]")
						.append(getBottleItemText()).append(", ")
						.append("animate kneel1_up")	.toString());
		}
	}
}
