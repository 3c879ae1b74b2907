/*
 * Places the development creature at x 1700, y 1 facing left; it overrides only its placement
 * script.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class DevelopmentBehavior extends GoodiesCreature {
	
	public DevelopmentBehavior(GameSurfaceView context) {
		super(CreatureType.development, context);
	}

	@Override
	public String getName() {
		return "xy [1700, 1], dir [left]";
	}
	

}
