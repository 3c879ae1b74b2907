/*
 * Makes a fan hidden at home into a usable spot, enabled until the fan is found. It stops offering
 * an action after Luiz has been shot. Using it has the hero search, speak, set the found flag,
 * kill this object, add the fan item and back away.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class HomeFanScene extends UsableCreature {
	
	public HomeFanScene(GameSurfaceView context) {
		super(CreatureType.home_fan, context);
		enabled = 
			!context.isActCompleted(DoneType.ch1_fan_found);
	}
	
	@Override
	public String getName() {
		return "xy [1605, 91]";
	}
	
	@Override
	public ActionMode getSpecialType() {
		// This flag takes priority, so once Luiz has been shot no action is offered even if the
		// fan is still unfound.
		if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
			return ActionMode.none;
		} else {
			return super.getSpecialType();
		}		
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// The hero walks to x 1431 and is then placed at y 95 for the search. He backs off to
			// x 1200 on the home ground line, given by battlefield3_home.size.
			spawnCreature(CreatureType.hero, 
					new StringBuilder("dest x [1431], xy [1431, 95], dir [right], animate search1, move idle [breno_search3], text [hero_find_fan_1], done [").append(DoneType.ch1_fan_found).append("], ")
						.append("kill [").append(CreatureType.home_fan).append("], item add [").append(ItemType.fan.name()).append("], ")
						.append("animate search2, dest xy backwards [1200, ").append(BattlefieldSize.battlefield3_home.size).append("], ")
						.append("unmove idle").toString());
		}
	}
}
