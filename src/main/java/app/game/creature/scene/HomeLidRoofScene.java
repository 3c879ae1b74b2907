/*
 * Makes the roof at home a spot the hero can look at or place the lid on. Its sprite shows the lid
 * only once the lid-on-roof flag is set. A plain use plays a look-up line that depends on that
 * flag. Using the lid item on the roof switches the roof sprite and removes the lid from the
 * inventory. It then sets the lid-on-roof flag, resets access and grants access to Luiz.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class HomeLidRoofScene extends UsableCreature {

	public HomeLidRoofScene(GameSurfaceView context) {
		super(CreatureType.home_lid_roof, context);
	}
	
	@Override
	public ActionMode getSpecialType() {
		// Once Luiz has been shot, no action is offered on the roof at all.
		if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
			return ActionMode.none;
		} else {
			return super.getSpecialType();
		}
	}
	
	@Override
	public String getName() {
		// The same position is used either way, and only the idle sprite changes. For example,
		// before the lid is placed it shows home_lid_roof_not.
		if (context.isActCompleted(DoneType.ch1_lid_on_roof)) {
			return "xy [817, 41], " + 
				"move idle [home_lid_roof_idle]";
		} else {
			return "xy [817, 41], " + 
				"move idle [home_lid_roof_not]";
		}
	}
	
	@Override
	public void onHit() {
		CreatureType hero = CreatureType.hero;
		String script;
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			if (!context.isActCompleted(DoneType.ch1_lid_on_roof))
				script = "dest x [400], dir [right], animate lookup1 [1 2], move idle [breno_lookup1], pause [5], text [hero_look_roof_no_lid_1], pause [5], animate lookup1 [2 1], unmove idle";
			else {
				script = "dest x [400], dir [right], animate lookup1 [1 2], move idle [breno_lookup1], pause [5], text [hero_look_roof_yes_lid_1], pause [5], animate lookup1 [2 1], unmove idle"; 
			}
		} else {
			ItemType itemType = context.getInventoryScreen().view.currentItem.getInventoryItemType();
			if (itemType == ItemType.lid) {
				// Returning here keeps the lid from being placed twice. Without this check, the
				// flags and the reset_access step would run again.
				if (context.isActCompleted(DoneType.ch1_lid_on_roof)) {
					return;
				}
				// The roof copy waits before switching to the lid sprite. The hero script's
				// proceed step, placed after the breno_lid animation, is what releases it.
				spawnCreature(creatureType, 
					"wait, move idle [home_lid_roof_idle]");
				// The order matters. ch1_lid_on_roof is set first, then system reset_access runs,
				// and ch1_access_luiz is set only after the reset.
				script = "dest x [637], dir [right], animate lookup1 [1 2], move idle [breno_lookup1], text [hero_use_lid_on_roof_1], " +
						new StringBuilder(
								"animate [breno_lid] [1 1 2 2 3 3], move idle [breno_pickup3], proceed [").append(creatureType).append("], " +
								"animate [pickup2] [3 3 3 3 2 2 1 1], item remove [").append(itemType).append("], " + 
								"animate lookup1 [2 1], dest x backwards [530], animate lookup1 [1 2], move idle [breno_lookup1], text [hero_use_lid_on_roof_2], unmove idle, " +
								"done [").append(DoneType.ch1_lid_on_roof).append("], " +
								"system reset_access, " +
								"done [").append(DoneType.ch1_access_luiz).append("], " +
								"animate lookdown2, move idle [breno_lookdown3], text [hero_use_lid_on_roof_3], text [hero_use_lid_on_roof_4]").toString();
			} else {
				// Any other item does nothing, so script is assigned on every path that reaches
				// the spawn below.
				return;
			}
		}
		spawnCreature(hero, 
			script);
	}
}
