/*
 * Acts as the exit from Clara's place, used to walk back down to the stairs battlefield. Its
 * position depends on whether the door is open. On use, one of three scripts is chosen by story
 * flags. If the hero has shot Botu but lacks the sports bag, he only speaks a line and stays.
 * Otherwise he walks off to x -230, battlefield 9 loads, and he descends the stairs by one of two
 * routes.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class ClaraExitScene extends UsableCreature {

	public ClaraExitScene(GameSurfaceView context) {
		super(CreatureType.clara_exit, context);
		// This scene sets comparatorHeight to 999, while the stairs scenes use negative values.
		spriteInfo.comparatorHeight = 999;
	}
	
	@Override
	public ActionMode getSpecialType() {
		// Unlike the other scenes, this one ignores story flags. It offers use whenever the
		// current inventory item is the use action.
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			return ActionMode.use;
		} else {
			return ActionMode.none;
			
		}
	}
	
	@Override
	public String getName() {
		// After the door is opened, the exit moves from 17, 100 to 0, 279.
		if (context.isActCompleted(DoneType.ch1_clara_door_opened)) {
			return "xy [0, 279]";
		} else {
			return "xy [17, 100]";
		} 
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			CreatureType hero = CreatureType.hero;
			String script;
			// This check comes first, so after the shot the bag must be in the inventory before
			// either exit route can run.
			if (context.isActCompleted(DoneType.ch1_botu_shot) && 
					!context.hasInventoryItemType(ItemType.sportsbag)) {
				script = "text [clara_forget_bag_hero_1]";
			} else if (context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
				script =
                	"dest x [-230], load battlefield [9], " +
                	"creature [hero] shadow [false], " +
                	"creature [self] key [breno_bad], " +
                	"xy [2100, -550], dir [left], " +
                	"creature [self] zindex [-900], " +
                	"dest x [1976], " +
                	"dest xy [1450, -151], " +
                	"dest xy [1174, 63], " +                    	
                	"unmove idle, " +
                	"dest x [1010], " +
                	"dest xy [900, " + BattlefieldSize.battlefield9_stairs.size + "], " +
                	"creature [self] zindex [0]";				
			} else {
				// In the default route the hero starts at y -530 and turns his shadow back on at
				// 1619, -143. He ends at x 1020 on the stairs ground line, given by
				// battlefield9_stairs.size.
				script =                
                	"dest x [-230], load battlefield [9], " +
                	"creature [hero] shadow [false], " +
                	"xy [2100, -530], dir [left], " +
                	"creature [self] zindex [-900], " +
                	"dest xy [1839, -353], " +
                	"dest xy [1619, -143], " + 
					"creature [hero] shadow [true], " +
                	"dest xy [1317, 30], " +
                	"unmove idle, " +                	
                	"dest xy [1020, " + BattlefieldSize.battlefield9_stairs.size + "], " +
                	"creature [self] zindex [0]";
			}
			spawnCreature(hero, script);
		}
	}
}
