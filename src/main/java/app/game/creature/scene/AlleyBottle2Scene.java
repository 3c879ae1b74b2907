/*
 * Makes the second alley bottle a usable spot, enabled until its found flag is set. Using it runs
 * the same kneel, flag, kill and bottle-item hero script as the other bottles, at its own
 * coordinates.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class AlleyBottle2Scene extends BottleScene {
	
	public AlleyBottle2Scene(GameSurfaceView context) {
		super(CreatureType.alley_find_bottle2, context);
		enabled = !context.isActCompleted(
				DoneType.ch1_alley_bottle2_found);
	}
	
	@Override
	public String getName() {
		return "xy [2055, 524]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			
			// The hero stops at x 1955, which is 100 left of this object's x 2055 from getName,
			// then faces right toward it before kneeling.
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest x [1955], dir [right], animate kneel1_down, done [").append(DoneType.ch1_alley_bottle2_found).append("], ")
						.append("kill [").append(CreatureType.alley_find_bottle2).append("]")
						.append(getBottleItemText()).append(", ")
						.append("animate kneel1_up")	.toString());
		}
	}
}
