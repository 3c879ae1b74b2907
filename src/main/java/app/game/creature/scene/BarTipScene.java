/*
 * Handles a bar scene object that reacts when an inventory item is applied to it, by starting
 * paired scripts on the player and hero creatures. The constructor disables it once
 * DoneType.ch1_bar_jukebox_plays is completed. getSpecialType offers its action only after
 * DoneType.ch1_bar_player_chair_no, and onHit chooses a script pair from the current item and that
 * same flag.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BarTipScene extends GoodiesCreature {

	public BarTipScene(GameSurfaceView gameView) {
		super(CreatureType.player,gameView);

		enabled = !gameView.isActCompleted(DoneType.ch1_bar_jukebox_plays);
	}

	@Override
	public String getName() {
		return "xy [1017, 48]";
	}

	@Override
	public void onHit() {
		String heroScript;
		CreatureCore hero;

		// Branches are tested in order: the use action first, then beer, then money or coins. The
		// beer and money checks also need the chair flag, so before that flag any item other than
		// use falls through to the return.
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			CreatureCore player = context.getCreature(CreatureType.player);
			// Each branch spawns the player script first and then the hero script. The hero script
			// names the player in proceed [...] and the player script names hero, which links the
			// two.
			player.spawnCreature(player.creatureType,
					"wait, animate talk1 [1 2], move idle [talk1], " +
					"text [bar_give_beer_to_player_not_now_1]" +
					"proceed [hero], " +
					"creature [self][checkable][false], pause [11], animate talk1 [2 2 1 1], unmove idle");
			hero = context.getCreature(CreatureType.hero);
			heroScript =
					"dest x [1300], dir [left], " +
					"proceed [" + CreatureType.player + "], " +
					"wait, animate lookdown2, move idle [breno_lookdown3]";
		} else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beer && context.isActCompleted(DoneType.ch1_bar_player_chair_no)) {
			CreatureCore player = context.getCreature(CreatureType.player);
			player.spawnCreature(player.creatureType,
					"wait, text [bar_give_beer_to_player_player_1], " +
					"proceed [hero]");
			hero = context.getCreature(CreatureType.hero);
			heroScript =
					"dest x [1300], dir [left], text [bar_give_beer_to_player_hero_1], proceed [" + CreatureType.player + "], " +
					"wait, done [" + DoneType.ch1_bar_player_chair_no + "], " +
					"animate lookdown2, move idle [breno_lookdown3]";
		} else if (
				(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.money ||
						context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.coins) &&
					context.isActCompleted(DoneType.ch1_bar_player_chair_no)) {
			CreatureCore player = context.getCreature(CreatureType.player);
			player.spawnCreature(player.creatureType,
					"wait, animate talk1 [1 2], move idle [talk1], " +
					"text [bar_give_money_to_player_player_1]" +
					"proceed [hero], " +
					"creature [self][checkable][false], pause [11], animate talk1 [2 2 1 1], unmove idle");
			hero = context.getCreature(CreatureType.hero);
			heroScript =
					"dest x [1300], dir [left], text [bar_give_money_to_player_hero_1], proceed [" + CreatureType.player + "], " +
							"wait, done [" + DoneType.ch1_bar_player_chair_no + "], " +
							"animate lookdown2, move idle [breno_lookdown3]";

		} else {
			// Any other item, or beer, money and coins before the chair flag is completed, does
			// nothing.
			return;
		}

		// Every branch that does not return assigns both hero and heroScript, so they are always
		// set here.
		hero.spawnCreature(hero.creatureType,
				heroScript
		);
	}

	@Override
	public ActionMode getSpecialType() {
		return context.isActCompleted(DoneType.ch1_bar_player_chair_no)
				? super.getSpecialType()
				: ActionMode.none;
	}
}
