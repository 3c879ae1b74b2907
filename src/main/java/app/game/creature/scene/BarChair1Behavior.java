/*
 * Runs the first bar stool in chapter one. When the player uses it, onHit reads story flags
 * through context.isActCompleted and picks one of several scenes. Each scene is started by passing
 * script strings to spawnCreature on the chair, davi, luiz, player or hero. The scripts record
 * progress with done [...] steps, and getSpecialType and getName read those same flags.
 * getSpecialType decides whether the chair offers its special action, and getName picks where it
 * is placed. Scripts spawned together pass turns through matching proceed [...] and wait steps, so
 * changing the turns in one script means changing its partners too.
 */
package app.game.creature.scene;

import static app.game.action.ActionMode.none;
import static app.game.story.DoneType.*;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BarChair1Behavior extends GoodiesCreature {

	public BarChair1Behavior(GameSurfaceView context) {
		super(CreatureType.bar_chair1, context);
		// Resets the shared static BarChair2Behavior.delay to -999, the same value written by the
		// BarChair2Behavior and DiwaFanBehavior constructors.
		BarChair2Behavior.delay = -999;
	}

	@Override
	public void onHit() {
		// Only the use action does anything; with any other current item, onHit returns without
		// effect.
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			// Taken when neither ch1_bar_chair1_moved nor ch1_bar_jukebox_plays is set. The only
			// flag this scene records is ch1_bar_player_chair_no.
			if (!context.isActCompleted(ch1_bar_chair1_moved) && !context.isActCompleted(ch1_bar_jukebox_plays)) {
				// The chair is still taken
				CreatureCore davi = context.getCreature(CreatureType.davi);
				davi.spawnCreature(davi.creatureType, "move idle [davi_call]");
				
				CreatureCore player = context.getCreature(CreatureType.player);
				player.spawnCreature(player.creatureType, "wait, animate talk1 [1 2], move idle [talk1], text [bar_player_chair_is_occupied_1]proceed [hero], creature [self][checkable][false], pause [11], animate talk1 [2 2 1 1], unmove idle");
				
				final CreatureCore hero = context.getCreature(CreatureType.hero);
				// The hero walks to x 1300, frees the waiting player script with proceed [player]
				// and then waits. The hero records ch1_bar_player_chair_no only after the player's
				// own proceed [hero] follows the line about the occupied chair.
				hero.spawnCreature(hero.creatureType, "dest x [1300], dir [left], proceed ["+CreatureType.player+"], wait, done ["+ch1_bar_player_chair_no+"], animate lookdown2, move idle [breno_lookdown3]");
				return;
			}
			
			// Once the chair has moved, only the two checks below can start a scene; any other mix
			// of flags returns with nothing shown.
			if (context.isActCompleted(ch1_bar_chair1_moved)) {
				// Davi's arrival scene needs both chairs moved and ch1_firstjob_done set, but not
				// ch1_davi_gives_botu_job. The davi, luiz and hero scripts are spawned together,
				// and every wait in one is matched by a proceed naming it in another. The counts
				// of proceed and wait must therefore stay in step across all three scripts.
				if (context.isActCompleted(ch1_bar_chair1_moved) && context.isActCompleted(ch1_bar_chair2_moved) 
						&& context.isActCompleted(ch1_firstjob_done) && !context.isActCompleted(ch1_davi_gives_botu_job)) {
					CreatureCore davi = context.getCreature(CreatureType.davi);
					// Davi finishes by making himself non-checkable and removing himself with kill
					// [self], so he does not stay in the bar after this talk.
					davi.spawnCreature(davi.creatureType, ""+
						"xy [1400 125], wait, "+
						"dest x [121], dir [right], xy [121, 95], "+
						
						"sound [bar_stool1], animate davi_stand [3 3 2 2 1 1], "+
						
						"text [bar_davi_arrives_davi_5], text [bar_davi_arrives_davi_6], "+
						"animate davi_talk1 [2 2 3 3 4 4], move idle [davi_talk2], "+
						
						"text [bar_davi_arrives_davi_7], text [bar_davi_arrives_davi_8a], "+
						"animate davi_talk1 [4 4 3 3 2 2], animate davi_reward [1 1 2 2 3 3 4 4 5 5], move idle [davi_reward], "+
						"text [bar_davi_arrives_davi_8b], "+
						"animate davi_reward [1], animate davi_talk1 [2 3 3 4 3 2 ], unmove idle, "+
						
						"proceed [hero], wait, "+
						"text [bar_davi_arrives_davi_10], text [bar_davi_arrives_davi_11], text [bar_davi_arrives_davi_12], "+
						"proceed [hero], wait, "+
						"text [bar_davi_arrives_davi_14], proceed [hero], wait, "+
						"animate davi_talk1 [2 2 3 3 4 4], move idle [davi_talk2], "+
						
						"text [bar_davi_arrives_davi_17], text [bar_davi_arrives_davi_18], text [bar_davi_arrives_davi_19], "+
						"proceed [hero], wait, "+
						
						"text [bar_davi_arrives_davi_21], text [bar_davi_arrives_davi_22], text [bar_davi_arrives_davi_23], "+
						"animate davi_talk1 [4 4 3 3 2 2], unmove idle, "+
						
						"proceed [hero], wait, "+
						"text [bar_davi_arrives_davi_25a], text [bar_davi_arrives_davi_25b], text [bar_davi_arrives_davi_26], "+
						
						"proceed [hero], wait, "+
						"animate davi_talk1 [2 2 3 3 4 4], move idle [davi_talk2], "+
						
						"text [bar_davi_arrives_davi_28], pause [10], "+
						"proceed [hero], creature [self][checkable][false], animate davi_talk1 [4 3 2 1 1 1], sound [bar_stool3], animate davi_stand [3 3 2 2 1 1], xy [121, 125], dest [right], kill [self]"
					);
					
					CreatureCore luiz = context.getCreature(CreatureType.luiz);
					luiz.spawnCreature(luiz.creatureType, "wait, "+
						"text [bar_davi_arrives_luiz_1], text [bar_davi_arrives_luiz_2], text [bar_davi_arrives_luiz_3], text [bar_davi_arrives_luiz_4], proceed [hero], wait, "+
						"text [bar_davi_arrives_luiz_9], proceed [hero], wait, "+
						"text [bar_davi_arrives_luiz_13], proceed [hero], wait, "+
						"text [bar_davi_arrives_luiz_20], proceed [hero], wait, "+
						"text [bar_davi_arrives_luiz_24], proceed [hero], wait, "+
						"text [bar_davi_arrives_luiz_27], proceed [hero], "+
						"pause [9], unmove idle, xy [302, 75], dest x [127], dir [right]"	
					);
					
					final CreatureCore hero = context.getCreature(CreatureType.hero);
					// Camera sync is switched off only for the xy jump to 429, 75 and back on
					// straight after. Near the end the hero sets ch1_davi_gives_botu_job, which
					// makes getSpecialType return none from then on.
					hero.spawnCreature(hero.creatureType, ""+
						"dest x [429], dir [left], "+
						"system disable_camera_sync [true], xy [429, 75], system disable_camera_sync [false], sound [bar_stool1], animate breno_sit2 [2 2 1 1], move idle [sit1], "+
						
						"text [bar_davi_arrives_hero_1], "+
						
						"animate breno_sit1b [1 1 2 2 3 3], move idle [breno_sit1b], proceed ["+CreatureType.luiz+"], wait, "+
						"animate breno_sit1b [3 3 2 2 1 1], move idle [breno_sit1], alive ["+CreatureType.davi+"], proceed ["+CreatureType.davi+"], wait, "+
						"proceed [" + CreatureType.luiz + "], wait, "+
						
						"animate breno_sit1b [1 1 2 2 3 3], move idle [breno_sit1b], proceed ["+CreatureType.davi+"], wait, proceed ["+CreatureType.luiz+"], wait, proceed ["+CreatureType.davi+"], wait, "+
						"animate breno_sit1b [3 3 2 2 1 1], move idle [breno_sit1], "+
						
						"text [bar_davi_arrives_hero_15], text [bar_davi_arrives_hero_16], proceed ["+CreatureType.davi+"], wait, proceed ["+CreatureType.luiz+"], wait, proceed ["+CreatureType.davi+"], wait, "+

						"animate breno_sit1b [1 1 2 2 3 3], move idle [breno_sit1b], proceed ["+CreatureType.luiz+"], wait, proceed ["+CreatureType.davi+"], wait, proceed ["+CreatureType.luiz+"], wait, "+
						"animate breno_sit1b [3 3 2 2 1 1], move idle [breno_sit1], "+
						
						"proceed ["+CreatureType.davi+"], wait, "+ 
						
						"done ["+ch1_davi_gives_botu_job+"], "+
						"pause [14], sound [bar_stool3], animate breno_sit2 [1 1 2 2], xy [413 82], unmove idle"
					);
					return;
				}
				// Example: chair1 moved, chair2 not moved, first job done, Botu job not given. The
				// hero only remarks that one more chair is needed, and no flag changes.
				if (context.isActCompleted(ch1_bar_chair1_moved) && !context.isActCompleted(ch1_bar_chair2_moved)
					&& context.isActCompleted(ch1_firstjob_done) && !context.isActCompleted(ch1_davi_gives_botu_job)) {

					CreatureCore hero = context.getCreature(CreatureType.hero);
					hero.spawnCreature(hero.creatureType, "text [bar_one_more_chair_hero_1], animate lookdown2, move idle [breno_lookdown3]");
					return;
				}
				return;
			}
			
			// Reached only when the chair has not moved but ch1_bar_jukebox_plays is set. The
			// chair queues a jump to 523, 361, the spot getName returns after the move. Its wait
			// holds the jump until the hero's proceed [bar_chair1].
			spawnCreature(this.creatureType, "wait, xy [523, 361]");
			
			// Before the first job, the full sit-down talk runs and sets both ch1_bar_chair1_moved
			// and ch1_firstjob_told. If the first job is already done, the else branch only moves
			// the chair.
			if (!context.isActCompleted(ch1_firstjob_done)) {
				CreatureCore davi = context.getCreature(CreatureType.davi);
				davi.spawnCreature(davi.creatureType, "wait, "+
						"text [bar_hero_finally_sits_davi_4], text [bar_hero_finally_sits_davi_5], animate davi_talk1 [2 2 3 3 4 4], move idle [davi_talk2], "+
						"text [bar_hero_finally_sits_davi_6], text [bar_hero_finally_sits_davi_7], animate davi_talk1 [4 4 3 3 2 2], unmove idle, proceed [hero], wait, "+
						"animate davi_talk1 [2 2 3 3 4 4], move idle [davi_talk2], "+
						"text [bar_hero_finally_sits_davi_11a], text [bar_hero_finally_sits_davi_11b], "+
						"animate davi_talk1 [4 4 3 3 2 2], unmove idle, proceed [hero], pause [10], animate davi_talk1 [2 3 4 3 2 1 1 1 1], sound [bar_stool1], animate davi_stand [1 1 2 2 3 3], "+
						"creature [self][checkable][false], dest [right], kill [self]"
				);
				
				CreatureCore luiz = context.getCreature(CreatureType.luiz);
				luiz.spawnCreature(luiz.creatureType, "wait, text [bar_hero_finally_sits_luiz_1], proceed [hero], wait, "+
						"text [bar_hero_finally_sits_luiz_3], proceed [hero], wait, "+
						"text [bar_hero_finally_sits_luiz_9], text [bar_hero_finally_sits_luiz_10], proceed [hero], wait, "+
						"text [bar_hero_finally_sits_luiz_12], proceed [hero]"
				);
				
				final CreatureCore hero = context.getCreature(CreatureType.hero);
				// The hero kills bar_chair1 at the start and brings it back with alive only after
				// proceed [bar_chair1]. The chair therefore reappears at the position queued on
				// its own script. The beer item is removed right after bar_beer is made alive.
				hero.spawnCreature(hero.creatureType, ""+
				  "dest x [1300], dir [left], kill ["+CreatureType.bar_chair1+"], "+
				  "move walk [breno_bar1], sound [bar_stool2], dest x [413], unmove walk, sound [bar_stool3], animate sit2 [2 2 1 1], move idle [sit1], "+
				  "pause [5], animate breno_beer [1 1 2 2 3 3 3 3], move idle [breno_beer], text [bar_hero_finally_sits_hero_2], "+
				  "alive ["+CreatureType.bar_beer+"], item remove ["+ItemType.beer+"], move idle [sit1], pause [5], "+
				  "proceed ["+CreatureType.luiz+"], wait, "+
				  "animate breno_sit1b [1 1 2 2 3 3], move idle [breno_sit1b], proceed ["+CreatureType.luiz+"], wait, "+
				  "proceed ["+CreatureType.davi+"], wait, "+
				  "animate breno_sit1b [3 3 2 2 1 1], move idle [sit1], text [bar_hero_finally_sits_hero_8], proceed ["+CreatureType.luiz+"], wait, proceed ["+CreatureType.davi+"], wait, proceed ["+CreatureType.luiz+"], wait, "+
				  "done ["+ch1_bar_chair1_moved+"], done ["+ch1_firstjob_told+"], "+
				  "proceed ["+ CreatureType.bar_chair1 +"], alive ["+ CreatureType.bar_chair1 +"], sound [bar_stool1], animate sit2 [1 1 2 2], unmove idle, unmove walk, dest x [66], dir [right], idle"
				);
			}
			else {
				// Short form with no dialogue: the hero drags the chair to x 413 and sets
				// ch1_bar_chair1_moved before releasing the chair.
				final CreatureCore hero = context.getCreature(CreatureType.hero);
				hero.spawnCreature(hero.creatureType, "dest x [1300], dir [left], kill ["+CreatureType.bar_chair1+"], "+
				  "sound [bar_stool2], move walk [breno_bar1], dest x [413], "+
				  "done ["+ch1_bar_chair1_moved+"], sound [bar_stool3], proceed ["+CreatureType.bar_chair1+"], alive ["+ CreatureType.bar_chair1 +"], unmove idle, unmove walk"
				);
			}
			
		}
	}

	
	@Override
	public ActionMode getSpecialType() {
		// Checks run top to bottom and the first match wins. Example: intro done, chair1 moved,
		// first job not done. The check before the last return fails on ch1_firstjob_done, the
		// next one returns none, and the chair stays inactive until the first job is done.
		if (context.isActCompleted(ch1_davi_gives_botu_job))
			return none;
		
		if (!context.isActCompleted(ch1_bar_intro_done))
			return none;

		if (context.isActCompleted(ch1_bar_chair1_moved) && context.isActCompleted(ch1_bar_chair2_moved) && context.isActCompleted(ch1_firstjob_done))
			return super.getSpecialType();
		
		if (context.isActCompleted(ch1_bar_chair1_moved) && !context.isActCompleted(ch1_firstjob_done)) {
			return none;
		}
		
		return super.getSpecialType();
	}

	
	/**
	 * Unlike the default, the shadow offset leaves out the sprite height.
	 */
	@Override
	public int getShadowOffsetY() {
		return -context.getScreenPositions().offsetY;
	}

	@Override
	public String getName() {
		// The moved position matches the xy on the chair's onHit script, so once
		// ch1_bar_chair1_moved is set the chair starts where it was dragged.
		if (context.isActCompleted(ch1_bar_chair1_moved)) 
			return "xy [523, 361]";
		
		return "xy [1223, 330]";
	}
	

}
