/*
 * Runs the market scene with Diwa and the grill fan in chapter one. Using Diwa plays one of three
 * talks, chosen by ch1_market_diwa_has_fan and ch1_market_diwa_needs_fan. Giving her the fan item
 * starts the grill smoke, removes the fan from the inventory and sets both flags. Each scene
 * spawns scripts for Diwa, the hero and sometimes the market grill together, and their proceed
 * [...] and wait steps pass turns between them. getName places Diwa according to whether she has
 * the fan.
 */
package app.game.creature.scene;

import static app.game.story.DoneType.*;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class DiwaFanBehavior extends GoodiesCreature {

	public DiwaFanBehavior(GameSurfaceView context) {
		super(CreatureType.diwa, context);
		// Writes the same -999 to the shared BarChair2Behavior.delay as the bar chair constructors
		// do.
		BarChair2Behavior.delay = -999;
		
		// Enabled is decided once, at construction: if ch1_market_2nd_job_started is already set,
		// the new Diwa starts disabled.
		this.enabled = !context.isActCompleted(ch1_market_2nd_job_started);
	}

	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// After the fan has been given, using Diwa only gets a one-line reply from the hero.
			if (context.isActCompleted(ch1_market_diwa_has_fan)) {
				final CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType, "dir ["+CreatureType.diwa+"], text [market_talk_diwa_not_now_hero_1]");
				return;
			}
			// On the first use, Diwa explains that the fire won't start and the hero sets
			// ch1_market_diwa_needs_fan. Later uses before the fan is given take the else branch
			// and replay a shorter line.
			if (!context.isActCompleted(ch1_market_diwa_needs_fan)) {
			  
				CreatureCore diwa = context.getCreature(CreatureType.diwa);
				diwa.spawnCreature(diwa.creatureType, ""+
				  "dir [right], wait, move idle [diwa_talk3], text [market_fire_wont_start_diwa_1], text [market_fire_wont_start_diwa_2], proceed [hero], wait, "+
				  "text [market_fire_wont_start_diwa_4], "+
				  "proceed [hero], move idle [diwa_fan1]"
				);
			  
				final CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType, "dest x [566], "+
				  "dir [left], proceed ["+CreatureType.diwa+"], wait, animate lookdown2, move idle [breno_lookdown3], "+
				  "text [market_fire_wont_start_hero_3], proceed ["+CreatureType.diwa+"], done ["+ch1_market_diwa_needs_fan+"], idle"
				);
			}
			else {
				CreatureCore diwa = context.getCreature(CreatureType.diwa);
				diwa.spawnCreature(diwa.creatureType, "dir [right], proceed [hero], wait, unmove idle, "+
				  "text [market_fire_still_wont_start_diwa_1], "+
				  "move idle [diwa_fan1]"
				);
			  
				final CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType, "dest x [566], "+
				  "dir [left], proceed ["+CreatureType.diwa+"], "+
				  "animate lookdown2, move idle [breno_lookdown3]"
				);
			}
			
			return;
		}
		
		// Only the fan item starts this scene; any other selected item falls through and does
		// nothing.
		if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.fan) {
			CreatureCore grill = context.getCreature(CreatureType.market_bbq);
			// The grill script revives the grill at 507, 187 as non-checkable and then runs
			// between mark [1] and go [1], showing the smoke effect. Its opening wait holds it
			// until Diwa's proceed [market_bbq].
			grill.spawnCreature(grill.creatureType, ""+
				"wait, alive [self], "+
				"xy [507, 187], creature [self][checkable][false], mark [1], magic [market_bbq_smoke][market_bbq_smoke], animate idle times [80][default], go [1]"
			);
			// The smoke loops for good: like the grill set up by the builder, it doesn't hold the taps.
			grill.animator.running = false;
			
			CreatureCore diwa = context.getCreature(CreatureType.diwa);
			// Diwa ends by stepping back to x 205 and idling as diwa_fan2, the same position and
			// idle that getName returns once ch1_market_diwa_has_fan is set.
			diwa.spawnCreature(diwa.creatureType, ""+
				"dir [right], move idle [diwa_talk3], wait, animate diwa_talk1 [1 1 2 2], move idle [diwa_talk4], text [market_give_fan_diwa_diwa_3], animate diwa_talk1 [2 2 1 1], proceed [hero], move idle [diwa_talk3], wait, "+
				"text [market_give_fan_diwa_diwa_7], text [market_give_fan_diwa_diwa_8], animate diwa_talk1 [1 1 2 2 3], move idle [diwa_talk1], text [market_give_fan_diwa_diwa_9], animate diwa_talk1 [2 2 1 1], "+
				"move idle [diwa_talk3], text [market_give_fan_diwa_diwa_10], animate diwa_talk1 [1 1 2 2], move idle [diwa_talk2], text [market_give_fan_diwa_diwa_11], animate diwa_talk1 [2 2 1 1], "+
				"proceed [hero], move idle [diwa_talk3], "+
				"pause [7], "+
				"dest x backwards [205], proceed ["+CreatureType.market_bbq+"], move idle [diwa_fan2]"
			);
			
			CreatureCore hero = context.getCreature(CreatureType.hero);
			// The fan leaves the inventory partway through, but both flags are set only in the
			// last step. The choices in getName and onHit therefore change only after the whole
			// talk has run.
			hero.spawnCreature(hero.creatureType, ""+
				"dest x [390], dir [left], "+
				"animate breno_fan [4 4 1 1], animate breno_fan times [2][default], move idle [breno_fan], text [market_give_fan_diwa_hero_1], "+
				"animate breno_fan [default], animate breno_fan [1 4 4], "+
				"animate fan3 [1 1 1 2 2 3 3], move idle [breno_fan3], "+
				"text [market_give_fan_diwa_hero_2], "+
				"item remove ["+ItemType.fan+"], proceed ["+CreatureType.diwa+"], wait, animate pickup4 [2 2 1 1], dest x backwards [566], animate lookdown2, move idle [breno_lookdown3], "+
				"text [market_give_fan_diwa_hero_4], text [market_give_fan_diwa_hero_5], text [market_give_fan_diwa_hero_6], proceed ["+CreatureType.diwa+"], wait, "+
				"text [market_give_fan_diwa_hero_12], "+
				"done ["+ch1_market_diwa_has_fan+"], done ["+ch1_market_diwa_needs_fan+"], animate breno_lookdown5 [1 1 2 2], move idle [breno_lookdown5]"
			);

		}
	}
	
	@Override
	public String getName() {
		if (context.isActCompleted(ch1_market_diwa_has_fan)) {
			return "xy [205, 55], move idle [diwa_fan2], dir [right]";
		}
		
		return "xy [226, 62], move idle [diwa_fan1], dir [right]";
	}
	
}
