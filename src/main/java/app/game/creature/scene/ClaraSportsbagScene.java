/*
 * Makes Clara's sports bag a spot that exists only after the market second job starts and before
 * the bag is found. It becomes usable only once Botu has been shot. Using it plays a kneeling
 * exchange, sets the found flag, kills this object and adds the sports bag item.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class ClaraSportsbagScene extends UsableCreature {
	
	public ClaraSportsbagScene(GameSurfaceView context) {
		super(CreatureType.clara_sportsbag, context);
		// Both flags are read only here, so the spot is enabled only in the window between the
		// second job starting and the bag being found.
		enabled = context.isActCompleted(DoneType.ch1_market_2nd_job_started) &&
				!context.isActCompleted(DoneType.ch1_clara_sportsbag_found);
	}
	
	@Override
	public String getName() {
		return "xy [777, 487]";
	}
	
	@Override
	public ActionMode getSpecialType() {
		if (context.isActCompleted(DoneType.ch1_botu_shot)) {
			return super.getSpecialType();
		} else {
			return ActionMode.none;
		}
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// The hero stops at x 740, just right of the bag's x 777, and faces left. The kneel
			// frames 1 1 2 2 3 3 3 4 4 are played back in reverse, as 4 4 4 3 3 2 2 1 1, to stand
			// up.
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest x [740], dir [left], text [clara_dont_worry_clara_hero_1], animate kneel1 [1 1 2 2 3 3 3 4 4], move idle [breno_bad_kneel1], ")
						.append("text [clara_dont_worry_clara_hero_2], ")
						.append("done [").append(DoneType.ch1_clara_sportsbag_found).append("], ")
						.append("kill [").append(CreatureType.clara_sportsbag).append("], item add [").append(ItemType.sportsbag.name()).append("], ")						
						.append("animate kneel1 [4 4 4 3 3 2 2 1 1], unmove idle").toString());
		}
	}
}
