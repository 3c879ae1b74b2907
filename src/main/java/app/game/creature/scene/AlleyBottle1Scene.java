/*
 * Makes the first alley bottle a usable spot that stays enabled until its found flag is set. Using
 * it spawns a hero script that walks over, kneels, marks the bottle found, kills this object and
 * adds or swaps the bottle item.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class AlleyBottle1Scene extends BottleScene {
	
	public AlleyBottle1Scene(GameSurfaceView context) {
		super(CreatureType.alley_find_bottle1, context);
		enabled = !context.isActCompleted(
			DoneType.ch1_alley_bottle1_found);

	}
	
	@Override
	public String getName() {
		return "xy [1470, 515]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			
			// No separator is appended after the kill step because getBottleItemText already
			// begins with its own comma and space.
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest x [1370], dir [right], animate kneel1_down, done [").append(DoneType.ch1_alley_bottle1_found).append("], ")
						.append("kill [").append(CreatureType.alley_find_bottle1).append("]")
						.append(getBottleItemText()).append(", ")
						.append("animate kneel1_up")	.toString());
		}
	}
}
