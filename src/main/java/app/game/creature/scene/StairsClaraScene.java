/*
 * Makes the stairs into Clara's place a usable spot, available once Clara access is granted. On
 * use, the hero climbs the stairs along fixed points, battlefield 6 loads, and he enters at x
 * -300. Whether the second job has started sets the approach, the breno_bad key and the coordinate
 * text. Whether the door is still closed adds the peeking sprites and turns off the hero's shadow.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class StairsClaraScene extends UsableCreature {
	
	public StairsClaraScene(GameSurfaceView context) {
		super(CreatureType.stairs_clara, context);
		// The flag is read only when the scene is constructed.
		enabled = context.isActCompleted(DoneType.ch1_access_clara);
	}
	
	@Override
	public String getName() {
		return "xy [1631, 47]";
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// After the second job has started, the hero backs to 880 47. Before that, he only
			// walks to x 1200.
			String approach = 
				(context.isActCompleted(DoneType.ch1_market_2nd_job_started)) ?
					"dest xy backwards [880 47]" : 
					"dest x [1200]";
			
			String moodScript = 
				(context.isActCompleted(DoneType.ch1_market_2nd_job_started)) ?
					", creature [self] key [breno_bad]" : "";
					
			// Trailing comma and space keep the coordinate pair aligned when moodScript is inserted.
			String startX = 
				(context.isActCompleted(DoneType.ch1_market_2nd_job_started)) ?
					"-300, " : "-300";
					
			// The peeking sprites apply only while Clara's door is still closed.
			String peep = 
				(!context.isActCompleted(DoneType.ch1_clara_door_opened)) ?
					", move idle [breno_peep1], move walk [breno_peep1], creature [hero] shadow [false]" : "";
			
			// Before the second job, with the door closed, the tail reads load battlefield [6],
			// move idle [breno_peep1], move walk [breno_peep1], creature [hero] shadow [false], xy
			// [-300 N], dest x [-110], where N is battlefield6_clara.size.
			spawnCreature(CreatureType.hero, 
					approach + 
						", dir [right], " + 
							"creature [self] zindex [-900], " + 
							"creature [hero] shadow [false], " +
							"dest xy [1317, 47], " +
							"move walk [stairs1], " + 
							"dest xy [1619, -143], " +
							"dest xy [1839, -353], " +
							"dest xy [2100, -520], " +
							"creature [self] zindex [0], " + 
							"load battlefield [6]" + 
							moodScript + 
							peep + 
							", xy [" + startX + 
								" " + BattlefieldSize.battlefield6_clara.size + "], " + 
							"dest x [-110]");
		}		
	}
}
