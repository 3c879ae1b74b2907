/*
 * Decides where the ana creature stands and what she and the hero do when the player interacts
 * with her, driven by story flags and the inventory read through the shared context. getName
 * checks the flags from latest story stage to earliest, so the first completed stage fixes her
 * position and idle pose. onHit handles a plain use action through an ordered chain of flag
 * checks, and handles held items (kamille, water bowl, empty bowl, rice bowl, sportsbag)
 * separately. Many of the scripts set flags with done steps or add and remove items. This moves
 * ana along the stages that getName and later hits test. getSpecialType turns the special action
 * off once ch1_luiz_play_ball is unlocked.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class LuizAnaScene extends GoodiesCreature {

  public LuizAnaScene(GameSurfaceView surfaceView) {
    super(CreatureType.ana, surfaceView);
    // Read once at construction; ana is enabled only after ch1_luiz_intro_done is completed.
    enabled = surfaceView.isActCompleted(DoneType.ch1_luiz_intro_done);
  }

  @Override
  public String getName() {
    // Order matters: later stages are tested first, so once ch1_alley_luiz_got_shot is done the
    // earlier firstjob and pomp positions are never used even though their flags stay completed.
    if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
      return ScriptBuilder.join(
          "xy [1475, 185], dir [right]",
          context.hasInventoryItemType(ItemType.sportsbag) ? ", move idle [ana_sit1]" : ", move idle [ana_sit3]"
      );
    } else if (context.isActCompleted(DoneType.ch1_firstjob_done)) {
      return ("xy [1379, 201], dir [left], move idle [ana_mama1]");
    } else if (context.isActCompleted(DoneType.ch1_ana_at_pomp)) {
      // At the pump the placement also brings luiz_basket to life and sets the
      // ch1_luiz_water_pomp_in_use state, so the pump scene is rebuilt whenever ana is placed
      // there.
      return ScriptBuilder.startBuilder("xy [251, 83], dir [right], ")
          .append("alive [").append(CreatureType.luiz_basket).append("], ")
          .append("state [").append(ProgressFlag.ch1_luiz_water_pomp_in_use).append("], ")
          .append("move idle [ana_pomp1]").toString();
    } else {
      return "xy [1316, 119]";
    }
  }

  @Override
  public void onHit() {
    String heroScript;
    if(context.getInventoryScreen().view.currentItem.isUse()) {
      // The first three branches together cover every case where ch1_alley_luiz_got_shot is done
      // (tea ready with and without bad news, and tea not ready), so after the shooting the later
      // branches are never reached by a use action.
      if(context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) &&
          context.isActCompleted(DoneType.ch1_luiz_ana_says_tea_ready) && context.isActCompleted(DoneType.ch1_luiz_ana_gets_bad_news)) {
        // With the bag still held the hero repeats an apology and marks ch1_luiz_ana_gets_bad_news
        // done again, which is already completed in this branch; without the bag only the hero
        // speaks.
        if (context.hasInventoryItemType(ItemType.sportsbag)) {
          CreatureCore ana = context.getCreature(CreatureType.ana);
          ana.spawnCreature(ana.creatureType, "wait, dir [right]," +
              " move idle [ana_sit2], wait, move idle [ana_sit1]");
          CreatureCore hero = context.getCreature(CreatureType.hero);
          heroScript = "dest x [1575], dir [left], proceed ["+ CreatureType.ana +"], " +
              "text [luiz_sorry_ana_again_hero_1], " +
              "done ["+ DoneType.ch1_luiz_ana_gets_bad_news +"], proceed ["+ CreatureType.ana +"]";
          hero.spawnCreature(hero.creatureType, heroScript);
        }else{
          CreatureCore hero = context.getCreature(CreatureType.hero);
          heroScript = "dir ["+ CreatureType.ana +"], text [luiz_bye_ana_hero_1]";
          hero.spawnCreature(hero.creatureType, heroScript);
        }
      } else if(context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) &&
          context.isActCompleted(DoneType.ch1_luiz_ana_says_tea_ready) && !context.isActCompleted(DoneType.ch1_luiz_ana_gets_bad_news)) {
        CreatureCore ana = context.getCreature(CreatureType.ana);
        ana.spawnCreature(ana.creatureType, "wait, dir [right]," +
            " move idle [ana_sit2], wait, move idle [ana_sit1]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [1575], dir [left], proceed ["+ CreatureType.ana +"], " +
            "text [luiz_sorry_ana_hero_1]," +
            " text [luiz_sorry_ana_hero_2], text [luiz_sorry_ana_hero_3], done ["+ DoneType.ch1_luiz_ana_gets_bad_news +"], proceed ["+ CreatureType.ana +"]";
        hero.spawnCreature(hero.creatureType, heroScript);

      } else if(context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) &&
          !context.isActCompleted(DoneType.ch1_luiz_ana_says_tea_ready)) {
        CreatureCore ana = context.getCreature(CreatureType.ana);
        ana.spawnCreature(ana.creatureType, "wait, dir [right]," +
            " move idle [ana_sit2], text [luiz_ana_tea_is_ready_ana_1], " +
            "text [luiz_ana_tea_is_ready_ana_2], text [luiz_ana_tea_is_ready_ana_3], " +
            "proceed [hero], move idle [ana_sit1]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [1575], dir [left], proceed ["+ CreatureType.ana +"], " +
            "wait, done ["+ DoneType.ch1_luiz_ana_says_tea_ready +
            "], alive ["+ CreatureType.luiz_tea +"]";
        hero.spawnCreature(hero.creatureType, heroScript);
      } else if(context.isActCompleted(DoneType.ch1_ana_ask_water_bowl) && !context.isActCompleted(DoneType.ch1_ana_has_water_bowl)) {
        CreatureCore ana = context.getCreature(CreatureType.ana);
        ana.spawnCreature(ana.creatureType, "wait, animate mama1 [1 1 2 2 3 3], move idle [ana_mama2], " +
            "text [luiz_ana_ask_bowl_1], proceed [hero], " +
            "creature [self][checkable][false], pause [10], animate mama1 [3 3 2 2 1 1], move idle [ana_mama1]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [1100], dir [right], proceed ["+ CreatureType.ana +"], wait, animate lookdown2, move idle [breno_lookdown3]";
        hero.spawnCreature(hero.creatureType, heroScript);
      } else if(!context.isActCompleted(DoneType.ch1_ana_ask_help)) {
        if(context.isActCompleted(DoneType.ch1_ana_at_pomp)) {
          CreatureCore ana = context.getCreature(CreatureType.ana);
          ana.spawnCreature(ana.creatureType, ScriptBuilder.startBuilder("wait, dir [right], move idle [ana_pomp2], " +
              "text [luiz_ana_about_lucky_ana_3], text [luiz_ana_about_lucky_ana_4], " +
              "state [" + ProgressFlag.ch1_luiz_water_pomp_in_use + "]" +
              ", move idle [ana_pomp1], proceed [hero]").toString());
        }else{
          CreatureCore ana = context.getCreature(CreatureType.ana);
          ana.spawnCreature(ana.creatureType, "wait, dir [right], " +
              "text [luiz_ana_about_lucky_ana_3], text [luiz_ana_about_lucky_ana_4], proceed [hero]");
        }
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = ScriptBuilder.startBuilder("dest x [400], dir [left], animate lookdown1 [1 1 2 2], move idle [lookdown1], " +
            "text [luiz_ana_about_lucky_hero_1], " +
            "text [luiz_ana_about_lucky_hero_2], proceed [" + CreatureType.ana + "], " +
            "wait, text [luiz_ana_about_lucky_hero_5]," +
            " done [" + DoneType.ch1_ana_ask_help + "]").toString();
        hero.spawnCreature(hero.creatureType, heroScript);
      } else if(context.isActCompleted(DoneType.ch1_ana_has_water_bowl)) {
        spawnCreature(CreatureType.hero, ScriptBuilder.startBuilder("dir [").append(CreatureType.ana)
            .append("], text [luiz_ana_not_now_ana_1], animate lookdown2, move idle [breno_lookdown3]").toString());
      } else if(!context.isActCompleted(DoneType.ch1_firstjob_done)) {
        CreatureCore ana = context.getCreature(CreatureType.ana);
        ana.spawnCreature(ana.creatureType, "wait, text [luiz_ana_about_lucky_again_ana_1]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [400], dir [left], proceed ["+ CreatureType.ana +"]";
        hero.spawnCreature(hero.creatureType, heroScript);
      } else {
        CreatureCore ana = context.getCreature(CreatureType.ana);
        ana.spawnCreature(ana.creatureType, "wait, animate mama1 [1 1 2 2 3 3], move idle [ana_mama2], " +
            "text [luiz_ana_about_lucky_again_ana_1], creature [self][checkable][false], pause [10], animate mama1 [3 3 2 2 1 1], move idle [ana_mama1]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [1100], dir [right], proceed ["+ CreatureType.ana +"]";
        hero.spawnCreature(hero.creatureType, heroScript);
      }
    } else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.kamille) {
      CreatureCore ana = context.getCreature(CreatureType.ana);
      ana.spawnCreature(ana.creatureType, "wait, animate mama1 [1 1 2 2 3 3], move idle [ana_mama2], text [luiz_give_kamille_to_ana_ana_2], " +
          "text [luiz_give_kamille_to_ana_ana_3], proceed [hero], " +
          "creature [self][checkable][false], pause [10], animate mama1 [3 3 2 2 1 1], move idle [ana_mama1]");
      CreatureCore hero = context.getCreature(CreatureType.hero);
      heroScript = ScriptBuilder.startBuilder("dest x [1100], dir [right], text [luiz_give_kamille_to_ana_hero_1], " +
          "dest xy [1226, 62], animate breno_tv, " +
          "dest xy backwards [1100 " + BattlefieldSize.battlefield4_luiz.size + "], animate lookdown2, move idle [breno_lookdown3], " +
          "item remove [" + ItemType.kamille + "], " +
          "proceed [" + CreatureType.ana + "], done [" + DoneType.ch1_ana_ask_water_bowl + "], " +
          "wait").toString();
      hero.spawnCreature(hero.creatureType, heroScript);
    } else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bowl_water) {
      CreatureCore ana = context.getCreature(CreatureType.ana);
      ana.spawnCreature(ana.creatureType, "wait, animate mama1 [1 1 2 2 3 3], move idle [ana_mama2], " +
          "text [luiz_give_bowl_water_to_ana_ana_1], " +
          "proceed [hero], wait, text [luiz_give_bowl_water_to_ana_ana_3], " +
          "text [luiz_give_bowl_water_to_ana_ana_4], proceed [hero], " +
          "creature [self][checkable][false], pause [10], animate mama1 [3 3 2 2 1 1], move idle [ana_mama1]");
      CreatureCore hero = context.getCreature(CreatureType.hero);
      heroScript = "dest xy [1160, 31], dir [right], proceed ["+ CreatureType.ana +"], wait, " +
          "text [luiz_give_bowl_water_to_ana_hero_2], " +
          "animate breno_pickup4 [1 1 2 2], mergebackground [bowl_with_water][1318, 301][false], " +
          "item remove [" + ItemType.bowl_water + "], " +
          "done [" + DoneType.ch1_ana_has_water_bowl + "], " +
          "animate breno_pickup4 [2 2 2 1 1], " +
          "proceed ["+ CreatureType.ana +"], wait, " +
          "dest xy backwards [1063 " + BattlefieldSize.battlefield4_luiz.size + "], " +
          "animate lookdown2, move idle [breno_lookdown3]";
      hero.spawnCreature(hero.creatureType, heroScript);
    } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bowl_empty) {
      if(context.isActCompleted(DoneType.ch1_ana_ask_water_bowl)) {
        CreatureCore hero = context.getCreature(CreatureType.hero);
        hero.spawnCreature(hero.creatureType,
            "text [luiz_give_bowl_empty_to_ana_hero_1]");
      } else {
        CreatureCore hero = context.getCreature(CreatureType.hero);
        hero.spawnCreature(hero.creatureType,
            "text [luiz_give_bowl_first_give_kamille_hero_1]");
      }
    } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bowl_rice) {
      CreatureCore hero = context.getCreature(CreatureType.hero);
      hero.spawnCreature(hero.creatureType,
          "text [luiz_give_bowl_rice_to_ana_hero_1]");
    } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.sportsbag) {
      if(context.isActCompleted(DoneType.ch1_luiz_ana_gets_bad_news)) {
        CreatureCore ana = context.getCreature(CreatureType.ana);
        ana.spawnCreature(ana.creatureType, "wait, dir [right], move idle [ana_sit2], wait, animate sit3 [1 1 1 2 2 2], move idle [ana_sit3]");
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dest x [1575], dir [left], proceed ["+ CreatureType.ana +"], " +
            "animate bag1 [1 1 2 2 3 3], move idle [breno_wound_bag1], " +
            "text [luiz_give_bag_to_ana_hero_1], text [luiz_give_bag_to_ana_hero_2], " +
            "animate bag2 [1 1 2 2 3 3 4 4], move idle [breno_wound_bag2], " +
            "text [luiz_give_bag_to_ana_hero_3], text [luiz_give_bag_to_ana_hero_4], " +
            "item remove [" + ItemType.sportsbag + "], alive [" + CreatureType.luiz_sportsbag + "], " +
            "animate kneel1 [3 3 2 2 1 1], unmove idle, proceed ["+ CreatureType.ana +"]";
        hero.spawnCreature(hero.creatureType, heroScript);
      } else {
        CreatureCore hero = context.getCreature(CreatureType.hero);
        heroScript = "dir ["+ CreatureType.ana +"], text [luiz_tell_about_luiz_before_give_bag_hero_1]";
        hero.spawnCreature(hero.creatureType, heroScript);
      }
    }
  }

  @Override
  public ActionMode getSpecialType() {
    // Once the ch1_luiz_play_ball flag is unlocked the special action is ActionMode.none; before
    // that the superclass decides.
    return context.hasUnlockedItem(ProgressFlag.ch1_luiz_play_ball)? ActionMode.none : super.getSpecialType();
  }
}
