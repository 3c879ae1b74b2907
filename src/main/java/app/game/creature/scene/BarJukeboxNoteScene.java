/*
 * Base for the jukebox note creatures, which exist only while the jukebox has played and the first
 * job is unfinished, and whose script getName builds from each subclass's index and pause.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;

public abstract class BarJukeboxNoteScene extends UsableCreature {
   public BarJukeboxNoteScene(CreatureType type, GameSurfaceView gameView) {
      super(type, gameView);
      this.enabled = gameView.isActCompleted(DoneType.ch1_bar_jukebox_plays) && !gameView.isActCompleted(DoneType.ch1_firstjob_done);
   }

   @Override
   public ActionMode getSpecialType() {
      return ActionMode.none;
   }

   @Override
   public String getName() {
      // Example: index 3 with pause 13 gives "... pause [13], magic
      // [bar_jukebox_notes][bar_jukebox_note3], pause [40], go [1]", with the creature made
      // non-checkable before the pause.
      return ScriptBuilder.startBuilder("xy [2150, 195], creature [self][checkable][false], mark [1], pause [").append(this.pauseFrames()).append("], magic [bar_jukebox_notes][bar_jukebox_note").append(this.noteIndex()).append("], pause [40], go [1]").toString();
   }

   @Override
   public boolean isStopped() {
      return false;
   }

   public abstract int noteIndex();

   public abstract int pauseFrames();
}
