/*
 * Decides how the davi creature in the bar is placed and what happens when the player interacts
 * with him, based on story flags read from the shared context. getName builds a placement script
 * whose idle pose depends on two of those flags. onHit picks one dialogue branch from the same
 * flags and starts a pair of scripts, one on davi and one on the hero, each naming the other in a
 * proceed step. Flags set by these scripts, such as ch1_bar_davi_ask_beer, change which branch
 * later hits and later placements take.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class DaviBarScene extends GoodiesCreature {

  public DaviBarScene(GameSurfaceView surfaceView) {
    super(CreatureType.davi, surfaceView);
    // Evaluated once, when the scene object is built: the scene is enabled only while
    // ch1_firstjob_told is not yet completed.
    enabled = !surfaceView.isActCompleted(DoneType.ch1_firstjob_told);
  }

  @Override
  public String getName() {
    // Always places davi at the same spot facing right; the davi_call idle is added only between
    // the player refusing the chair and davi asking for beer, because the ask script sets
    // ch1_bar_davi_ask_beer. Otherwise the second part is empty.
    return ScriptBuilder.join(
        "xy [121, 95], dir [right]",
        context.isActCompleted(DoneType.ch1_bar_player_chair_no) &&
          !context.isActCompleted(DoneType.ch1_bar_davi_ask_beer) ?
            ", move idle [davi_call]" : ""
        );
  }

  @Override
  public void onHit() {
    String heroScript;
    // A plain use action goes through the flag branches below; any other held item is handled only
    // if it is beer, and everything else does nothing here.
    if(context.getInventoryScreen().view.currentItem.isUse()) {
      // First request: davi asks for drinks, marks ch1_bar_davi_ask_beer done and adds money to
      // the inventory, so a second hit falls into the next branch instead of handing out money
      // twice.
      if(!context.isActCompleted(DoneType.ch1_bar_davi_ask_beer) && context
          .isActCompleted(DoneType.ch1_bar_player_chair_no) && !context.isActCompleted(DoneType.ch1_bar_beer_received)){
        CreatureCore davi = context.getCreature(CreatureType.davi);
        davi.spawnCreature(davi.creatureType, "wait, text [bar_buy_soms_drinks_davi_1]," +
            " move idle [davi_money1], text [bar_buy_soms_drinks_davi_2], animate davi_money1 [1 2 2 3 3]," +
            " proceed [hero], move idle [davi_money2], text [bar_buy_soms_drinks_davi_3]," +
            " done ["+ DoneType.ch1_bar_davi_ask_beer +"], item add ["+ ItemType.money.name() +"], proceed [hero], unmove idle");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [276], dir [left], proceed ["+ CreatureType.davi +"],"+
                " wait, animate breno_pickup4 [1 1 2 2 3 3], move idle [breno_pickup4], wait, animate breno_pickup4 [3 3 2 2 1 1], unmove idle";
        hero.spawnCreature(hero.creatureType, heroScript);
      } else if(context.isActCompleted(DoneType.ch1_bar_davi_ask_beer) && !context.isActCompleted(DoneType.ch1_bar_beer_received)) {
        CreatureCore davi = context.getCreature(CreatureType.davi);
        davi.spawnCreature(davi.creatureType, "wait, text [bar_buy_soms_drinks_again_davi_1]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [350], dir [left], proceed ["+ CreatureType.davi +"]";
        hero.spawnCreature(hero.creatureType, heroScript);

      } else if(context.isActCompleted(DoneType.ch1_bar_player_chair_no)){
        CreatureCore davi = context.getCreature(CreatureType.davi);
        davi.spawnCreature(davi.creatureType, "wait, text [bar_give_beer_to_davi_1], proceed [hero]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [350], dir [left], proceed ["+ CreatureType.davi +"], wait, animate lookdown2, move idle [breno_lookdown3]";
        hero.spawnCreature(hero.creatureType, heroScript);

      } else {
        CreatureCore davi = context.getCreature(CreatureType.davi);
        davi.spawnCreature(davi.creatureType, "wait, animate davi_talk1 [2 2 3 3 4 4]," +
            " move idle [davi_talk2], text [bar_davi_says_hello_davi_1], animate davi_talk1 [4 4 3 3 2 2], unmove idle");

        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [350], dir [left], proceed ["+ CreatureType.davi +"]";
        hero.spawnCreature(hero.creatureType, heroScript);
      }
    } else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beer) {
      CreatureCore davi = context.getCreature(CreatureType.davi);
      davi.spawnCreature(davi.creatureType, "wait, text [bar_give_beer_to_davi_1], proceed [hero]");
      CreatureCore hero = context.getCreature(CreatureType.hero);
      heroScript = "dest x [350], dir [left], proceed ["+ CreatureType.davi +"], wait, animate lookdown2, move idle [breno_lookdown3]";
      hero.spawnCreature(hero.creatureType, heroScript);
    }
  }
}
