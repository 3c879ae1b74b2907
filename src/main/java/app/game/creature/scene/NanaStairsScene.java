/*
 * Runs Nana's part of the stairs errand in three stages chosen by story flags: the first meeting,
 * a reminder after she has asked for help, and the ending once both bags are dragged. Each stage
 * spawns a Nana script that starts with wait and a hero script whose proceed commands pass the
 * turn between them. getName places her at (1869, 242) beside her bag before she asks, and at
 * (1383, 219) facing left afterward. The ending marks her as gone, revives the stairs creatures,
 * resets access and sets six access flags.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class NanaStairsScene extends GoodiesCreature {
   public NanaStairsScene(GameSurfaceView gameView) {
      super(CreatureType.nana, gameView);
      // A negative depth draws her behind sprites of higher depth.
      this.spriteInfo.comparatorHeight = -300;
      // She stays absent once the has-left flag is done; the ending stage sets that flag.
      this.enabled = !gameView.isActCompleted(DoneType.ch1_stairs_nana_has_left);
   }

   @Override
   public String getName() {
      String script;
      if (this.context.isActCompleted(DoneType.ch1_stairs_nana_ask_help)) {
         script = "xy [1383, 219], dir [left]";
      } else {
         script = "xy [1869, 242], dir [right], move idle [nana_bag1]";
      }

      return script;
   }

   @Override
   public void onHit() {
      if (this.context.getInventoryScreen().view.currentItem.isUse()) {
         String script;
         CreatureCore core;
         // The bag flags are checked before the ask-help flag, so the ending takes precedence
         // whenever both bags are dragged.
         if (this.context.isActCompleted(DoneType.ch1_stairs_bag1_dragged) && this.context.isActCompleted(DoneType.ch1_stairs_bag2_dragged)) {
            CreatureCore nanaCore = this.context.getCreature(CreatureType.nana);
            // Nana walks to x 300, switches to walking with her bowl, reappears at (300, 253),
            // walks to x 1000 and talks, then walks off to the left and kills herself.
            nanaCore.spawnCreature(nanaCore.creatureType, "wait, text [stairs_after_helping_nana_nana_1], text [stairs_after_helping_nana_nana_2], text [stairs_after_helping_nana_nana_3], dest x [300], proceed [hero], pause [20], move walk [nana_bowl1], xy [300 253], dest x [1000], animate nana_bowl2 [1 1 2 2 3 3], move idle [nana_bowl2], text [stairs_after_helping_nana_nana_4], unmove idle, proceed [hero], wait, unmove walk, creature [self][checkable][false], dest [left], kill [self]");
            core = this.context.getCreature(CreatureType.hero);
            // The hero receives the bowl of rice, then sets has-left, revives the stairs and Clara
            // creatures, runs reset_access and sets the home, Luiz, first-job, market, alley and
            // Clara access flags.
            script = ScriptBuilder.startBuilder("dest x [1100], dir [right], animate lookdown2, move idle [breno_lookdown3], proceed [").append(CreatureType.nana).append("], wait, animate lookdown4, dir [left], animate lookdown2, move idle [breno_lookdown3], wait, item add [").append(ItemType.bowl_rice.name()).append("], animate lookdown4, unmove idle, text [stairs_after_helping_nana_hero_5], proceed [").append(CreatureType.nana).append("], done [").append(DoneType.ch1_stairs_nana_has_left).append("], alive [").append(CreatureType.stairs_stairs).append("], alive [").append(CreatureType.stairs_clara).append("], system reset_access, done [").append(DoneType.ch1_access_home).append("], done [").append(DoneType.ch1_access_luiz).append("], done [").append(DoneType.ch1_access_firstjob).append("], done [").append(DoneType.ch1_access_market).append("], done [").append(DoneType.ch1_access_alley).append("], done [").append(DoneType.ch1_access_clara).append("]").toString();
         } else if (this.context.isActCompleted(DoneType.ch1_stairs_nana_ask_help)) {
            String destX;
            if (this.context.isActCompleted(DoneType.ch1_stairs_nana_ask_help)) {
               destX = "1100";
            } else {
               destX = "1610";
            }

            core = this.context.getCreature(CreatureType.nana);
            // This is only a reminder and changes no flags, so touching her again replays it.
            core.spawnCreature(core.creatureType, "wait, animate nana_talk [1 1 2 2], move idle [nana_talk], text [stairs_nana_asks_for_help_again_nana_1], animate nana_talk [2 2 1 1], unmove idle");
            core = this.context.getCreature(CreatureType.hero);
            core.spawnCreature(core.creatureType, ScriptBuilder.startBuilder("dest x [").append(destX).append("], dir [right], proceed [").append(CreatureType.nana).append("], animate lookdown2, move idle [breno_lookdown3]").toString());
            // Both creatures are already spawned here, so this returns early instead of reaching
            // the shared hero spawn below.
            return;
         } else {
            core = this.context.getCreature(CreatureType.nana);
            // Nana backs to x 1743 and ends at x 1400 facing left; a rebuilt scene places her at x
            // 1383 instead.
            core.spawnCreature(core.creatureType, "wait, text [stairs_nana_asks_for_help_nana_1a], dest x backwards [1743], unmove idle, dir [left], text [stairs_nana_asks_for_help_nana_1b], proceed [hero], wait, dir [left], pause [5], animate nana_talk [1 1 2 2], move idle [nana_talk], text [stairs_nana_asks_for_help_nana_3], proceed [hero], animate nana_talk [2 2 1 1], unmove idle, wait, text [stairs_nana_asks_for_help_nana_5], dest x [1400], dir [left], proceed [hero]");
            core = this.context.getCreature(CreatureType.hero);
            // The ask-help flag is set only at the end, after the hero's third wait on Nana.
            script = ScriptBuilder.startBuilder("dest x [1610], dir [right], animate lookdown2, move idle [breno_lookdown3], proceed [").append(CreatureType.nana).append("], wait, text [stairs_nana_asks_for_help_hero_2], proceed [").append(CreatureType.nana).append("], wait, text [stairs_nana_asks_for_help_hero_4], proceed [").append(CreatureType.nana).append("], wait, done [").append(DoneType.ch1_stairs_nana_ask_help).append("]").toString();
         }

         core.spawnCreature(core.creatureType, script);
      }

   }
}
