/*
 * Starts a conversation when the barman is touched with the use action or with the money item, by
 * spawning paired scripts on the barman and the hero. talkToBarman uses story flags to pick one of
 * three dialogues: a farewell around the first job, a beer purchase after the bar intro, or a
 * greeting otherwise. In each dialogue the barman's script starts with wait, and the hero's script
 * contains a proceed naming the barman, so the two take turns.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.action.BattlefieldSize;
import app.game.item.ItemType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BarmanScene extends GoodiesCreature {
   public BarmanScene(GameSurfaceView gameView) {
      super(CreatureType.barman, gameView);
   }

   @Override
   public String getName() {
      return "xy [1339, 15]";
   }

   @Override
   public void onHit() {
      // Money also opens the conversation, because the beer purchase below consumes it.
      if (this.context.getInventoryScreen().view.currentItem.isUse() || this.context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.money) {
         this.talkToBarman();
      }

   }

   public final void talkToBarman() {
      String script;
      CreatureType barman;
      CreatureCore heroCore;
      // Because && binds tighter, this reads as (first job told and not done) or Davi's job given,
      // so the second flag alone selects the farewell even after the first job is done.
      if (this.context.isActCompleted(DoneType.ch1_firstjob_told) && !this.context.isActCompleted(DoneType.ch1_firstjob_done) || this.context.isActCompleted(DoneType.ch1_davi_gives_botu_job)) {
         barman = CreatureType.barman;
         CreatureCore barmanCore = this.context.getCreature(barman);
         barmanCore.spawnCreature(barmanCore.creatureType, "wait, animate barman_idle [1 1 1 1 1 1], animate barman_talk [1 1 2 2 3 3 3 3], move idle [barman_talk], text [bar_barman_bye_barman_2], animate barman_talk [3 3 3 3 3 2 2 1 1], animate barman_idle [1 1 1 1 1 1], unmove idle");
         heroCore = this.context.getCreature(CreatureType.hero);
         script = ScriptBuilder.startBuilder("dir [").append(barman).append("], text [bar_barman_bye_hero_1], proceed [").append(barman).append("]").toString();
      } else if (this.context.isActCompleted(DoneType.ch1_bar_intro_done)) {
         // After the intro, the hero refuses to talk unless Davi has asked for a beer and the beer
         // has not been received yet. Both early returns skip the final hero spawn.
         if (!this.context.isActCompleted(DoneType.ch1_bar_davi_ask_beer)) {
            CreatureCore noTalkCore = this.context.getCreature(CreatureType.hero);
            noTalkCore.spawnCreature(noTalkCore.creatureType, "text [bar_barman_no_talk_hero_1]");
            return;
         }

         if (this.context.isActCompleted(DoneType.ch1_bar_beer_received)) {
            CreatureCore noTalkCore = this.context.getCreature(CreatureType.hero);
            noTalkCore.spawnCreature(noTalkCore.creatureType, "text [bar_barman_no_talk_hero_1]");
            return;
         }

         barman = CreatureType.barman;
         CreatureCore barmanCore = this.context.getCreature(barman);
         // The barman's script sets the beer-received flag and replaces money with beer plus
         // coins, so a later touch falls into the refusal above.
         barmanCore.spawnCreature(barmanCore.creatureType, "wait, animate barman_idle [1 1 1 1 1 1], sound [bar_beer_bottles2], animate [barman_order], animate beer [2 2 2 2 1 1 1], move idle [barman_beer], text [bar_buy_beer_barman_2], move idle [barman_beer], done [" + DoneType.ch1_bar_beer_received + "], item remove [" + ItemType.money.name() + "], item add [" + ItemType.beer.name() + "], item add [" + ItemType.coins.name() + "], proceed [hero], unmove idle");
         heroCore = this.context.getCreature(CreatureType.hero);
         // The hero walks to x 1440 with camera sync turned off, and at the end backs away to x
         // 1672, using the bar battlefield's size value as the y coordinate.
         script = ScriptBuilder.finish(new StringBuilder().append("system disable_camera_sync [true], dest x [1440], dest xy [1440, 22], system disable_camera_sync [false], dir [left], move idle [breno_bar2], text [bar_buy_beer_hero_1], proceed [").append(barman).append("], wait, animate breno_bar3 [1 1 2 2 3 3 3 3 3], sound [bar_beer_bottles1], animate breno_bar3 [3 3 4 4 4 4 4 4 4 4 5 5 6 6], dest xy backwards [1672, "), BattlefieldSize.battlefield10_bar.size, "], unmove idle");
      } else {
         barman = CreatureType.barman;
         CreatureCore barmanCore = this.context.getCreature(barman);
         barmanCore.spawnCreature(barmanCore.creatureType, "wait, animate barman_idle [1 1 1 1 1 1], animate barman_talk [1 1 2 2 3 3 3 3], move idle [barman_talk], text [bar_barman_hi_barman_2], animate barman_talk [3 3 3 3 3 2 2 1 1], animate barman_idle [1 1 1 1 1 1], unmove idle");
         heroCore = this.context.getCreature(CreatureType.hero);
         script = ScriptBuilder.startBuilder("dir [").append(barman).append("], text [bar_barman_hi_hero_1], proceed [").append(barman).append("]").toString();
      }

      // Every branch that reaches this line has already set heroCore and script.
      heroCore.spawnCreature(heroCore.creatureType, script);
   }
}
