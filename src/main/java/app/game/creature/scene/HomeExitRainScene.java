/*
 * Acts as a walk trigger at the home exit that holds the hero inside until the rain has stopped.
 * With the lid on the roof, walking here plays the rain-stopping sequence and sets the
 * rain-stopped flag. Without the lid, the hero only says a line. After the flag is set, the same
 * walk leads out to x -220 and loads the next scene.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class HomeExitRainScene extends WalkTrigger {

	public HomeExitRainScene(GameSurfaceView context) {
		super(CreatureType.home_exit, context);
	}

	@Override
	public String getName() {
		return "xy [10, 250]";
	}
	
	@Override
	public void onHit() {
		// This trigger reacts only to the walk action, not to use.
		if (context.getInventoryScreen().view.currentItem.isWalk()) {
			if (!context.isActCompleted(DoneType.ch1_home_rain_stopped)) {
				// The hero is stopped before either rain script runs, but not on the
				// exit path once the rain has stopped.
				context.getBattlefieldController().hero.stopMoving(); context.getBattlefieldController().hero.stopWalking();
				// The lid flag picks between the two scripts. Only the lid branch can set
				// ch1_home_rain_stopped, so without the lid the exit stays blocked.
				if (context.isActCompleted(DoneType.ch1_lid_on_roof)) {
					CreatureCore hero = context.getCreature(CreatureType.hero);
					// The drip weather runs at 8 for a 14 pause and is then set to 0. The
					// rain-stopped flag is set only after the text line, so leaving early keeps
					// the exit blocked.
					hero.spawnCreature(hero.creatureType, 	
							"ambiance [fadeout], " + 
							"move idle [rain1], " + 
							"weather [drip] [8], " + 
							"move idle [rain1], " + 
							"pause [14], " + 
							"weather [drip] [0], " + 
							"pause [3], " + 
							"animate rain1 [1 1 2 2 3 3], " + 
							"move idle [rain2], " + 
							"text [hero_rain_stopped_1], " + 
							"done [" + DoneType.ch1_home_rain_stopped + "], " +
							"pause [3], " +
							"animate rain1 [3 2 1], " + 
							"unmove idle"); 												
				} else {
					CreatureCore hero = context.getCreature(CreatureType.hero);
					hero.spawnCreature(hero.creatureType, 	
									"text [hero_lucky_first_needs_help_1]");	
				}
			} else {
				spawnCreature(CreatureType.hero,
						"dest x [-220], load scene");			
			}
		}
	}
}
