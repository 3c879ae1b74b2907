package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

/**
 * Phone pickup in the scene, disabled once the phone has been found.
 */
public class ClaraPhoneScene extends UsableCreature {
	
	public ClaraPhoneScene(GameSurfaceView context) {
		super(CreatureType.clara_phone, context);
		enabled = !context.isActCompleted(DoneType.ch1_clara_phone_found);
	}
	
	@Override
	public String getName() {
		return "xy [294, 449]";
	}
	
	@Override
	public ActionMode getSpecialType() {
		// The phone can be used only after the door has been opened.
		if (context.isActCompleted(DoneType.ch1_clara_door_opened)) {
			return super.getSpecialType();
		} else {
			return ActionMode.none;
		}		
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// The hero speaks two lines before kneeling; the done flag precedes kill and item add
			// so the pickup runs only once.
			spawnCreature(CreatureType.hero, 
				new StringBuilder("dest x [330], dir [left], animate lookdown2, move idle [breno_lookdown3], text [clara_hero_finds_phone_hero_1], ")
					.append("text [clara_hero_finds_phone_hero_2], ")
					.append("animate kneel2_down, done [").append(DoneType.ch1_clara_phone_found).append("], ")
					.append("kill [").append(CreatureType.clara_phone).append("], item add [").append(ItemType.phone.name()).append("], ")						
					.append("animate kneel1_up, unmove idle, text [clara_hero_finds_phone_hero_3]").toString());
		}	
	}
}
