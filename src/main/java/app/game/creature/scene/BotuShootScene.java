/*
 * Drives the botu creature in the market scene, which is enabled once the second market job has
 * started. Hitting it with the beretta stages a shooting across four creatures: onHit spawns
 * scripts on the gunfire effect, clara, botu and the hero. The hero script proceeds each of the
 * others in turn and ends by marking DoneType.ch1_botu_shot. That flag then changes getName to
 * show the after-shot idle frame, and it makes getSpecialType return none, so the action is
 * offered only once.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BotuShootScene extends GoodiesCreature {

	/**
	 * Fixed at construction from menu.purchased; both getName and the botu shot script append it.
	 */
	public final String extraScript;

	public BotuShootScene(GameSurfaceView gameView) {
		super(CreatureType.botu,gameView);

		enabled = gameView.isActCompleted(DoneType.ch1_market_2nd_job_started);
		spriteInfo.comparatorHeight = -999;

		// Empty in the demo, so appending it to any script changes nothing there.
		extraScript = gameView.getInventoryScreen().menu.purchased ? ", mergebackground [clara_botu_splat1][427, 294][false]" : "";
	}

	@Override
	public String getName() {
		// After the shot the idle frame depends on the demo setting, and in the full game the splat
		// background is merged in again each time the scene is built.
		return context.isActCompleted(DoneType.ch1_botu_shot)
				? ScriptBuilder.startBuilder("xy [318, 203], move idle [").append(context.getInventoryScreen().menu.purchased ? "botu_hit4" : "botu_censor").append("]").append(extraScript).toString()
				: "xy [318, 203]";
	}

	@Override
	public ActionMode getSpecialType() {
		return context.isActCompleted(DoneType.ch1_botu_shot)
				? ActionMode.none
				: super.getSpecialType();
	}

	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			CreatureCore hero = context.getCreature(CreatureType.hero);

			hero.spawnCreature(hero.creatureType, "dir [right], text [clara_use_botu_hero_1]");
		} else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beretta) {
			// Chosen once so that the animate step and the final move idle in the botu script use
			// the same frame set: botu_hit4 when purchased, otherwise botu_censor.
			String finalBotuScript = context.getInventoryScreen().menu.purchased ? "botu_hit4" : "botu_censor";

			CreatureCore gunfire = context.getCreature(CreatureType.general_gunfire1);
			gunfire.spawnCreature(gunfire.creatureType,
					"wait, dir [right], creature [self][checkable][false], alive [self], " +
							"xy [273, 272], show, magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide");
			CreatureCore clara = context.getCreature(CreatureType.clara);
			clara.spawnCreature(clara.creatureType,
					"move idle [clara_hide1], wait, animate clara_hide2 [2 2 3 3], move idle [clara_hide2]");
			CreatureCore botu = context.getCreature(CreatureType.botu);
			// The built prefix ends with "move idle [", and the later arguments supply the frame
			// name and the closing text, so the final idle uses finalBotuScript before the hero is
			// proceeded.
			botu.spawnCreature(botu.creatureType,
					ScriptBuilder.finish(
							ScriptBuilder.startBuilder(
									"move idle [botu_hit2], wait, animate botu_hit3 [2 2 3 3], move idle [botu_hit3], " +
									"text [clara_waist_botu_botu_1], proceed [hero], wait").append(extraScript).append(", " +
									"animate ").append(finalBotuScript).append(" [3 3 3 4 4 5 5 6], " +
									"move idle ["),
							finalBotuScript,
							"] " +
							"proceed [hero]"
					));
			CreatureCore hero = context.getCreature(CreatureType.hero);
			// The proceed order here is botu, clara, gunfire and then botu again, matching the
			// waits in the scripts spawned above. When not purchased, an announcement step is
			// appended after the done flag.
			hero.spawnCreature(hero.creatureType,
					new StringBuilder()
							.append("dir [right], animate shoot1 [1 1 2 2 3 3 4 4 5 5 5 5 5 5 5], move idle [shoot1], ")
							.append("proceed [").append(CreatureType.botu).append("], ")
							.append("wait, text [clara_waist_botu_hero_2], ")
							.append("proceed [").append(CreatureType.clara).append("], ")
							.append("pause [4], sound [gun_silencer], animate shoot1 [5 6], proceed [").append(CreatureType.general_gunfire1).append("], ")
							.append("proceed [").append(CreatureType.botu).append("], wait, pause [5], animate shoot2 [5 4 4 3 3 2 2 2 1 1 1], unmove idle, ")
							.append("done [").append(DoneType.ch1_botu_shot).append("]")
							.append(context.getInventoryScreen().menu.purchased ? "" : ", announcement [demo_version][demo_version]")
							.toString()
			);
		}
	}

	@Override
	public boolean isStopped() {
		return false;
	}

}
