package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

/**
 * Shared logic for the three alley bottles, which swap one bottle item for the next.
 */
public abstract class BottleScene extends GoodiesCreature {
	
	public BottleScene(CreatureType creatureType,
			GameSurfaceView context) {
		super(creatureType, context);
	}
	
	public String getBottleItemText() {
		// Counts bottles already found. The current one is not among them: the calling script
		// that sets its flag is built with this text and runs only afterwards.
		int bottleCount = 
			((context.isActCompleted(DoneType.ch1_alley_bottle1_found)) ? 1 : 0) +
			((context.isActCompleted(DoneType.ch1_alley_bottle2_found)) ? 1 : 0) +
			((context.isActCompleted(DoneType.ch1_alley_bottle3_found)) ? 1 : 0); 
			
		// Count 0 adds bottle1; count 1 swaps bottle1 for bottle2; any higher count, including all
		// three found, swaps bottle2 for bottle3.
		if (bottleCount == 0) { // first
			return new StringBuilder(", item add [").append(ItemType.bottle1.name()).append("]").toString();
		} else if (bottleCount == 1) { //second
			return new StringBuilder(", item remove [").append(ItemType.bottle1.name()).
			    append("], item add [").append(ItemType.bottle2.name()).append("]").toString();
		} else {
			return new StringBuilder(", item remove [").append(ItemType.bottle2.name()).
				append("], item add [").append(ItemType.bottle3.name()).append("]").toString();
		}
	}
	
}
