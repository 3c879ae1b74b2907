/*
 * Supplies note index 3 and a 13-frame pause to the shared jukebox note script, which waits that
 * long before showing this note.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class BarJukeboxNote3Scene extends BarJukeboxNoteScene {
   public BarJukeboxNote3Scene(GameSurfaceView gameView) {
      super(CreatureType.bar_jukebox_note3, gameView);
   }

   @Override
   public int noteIndex() {
      return 3;
   }

   @Override
   public int pauseFrames() {
      return 13;
   }
}
