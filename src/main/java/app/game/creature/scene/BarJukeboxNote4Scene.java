/*
 * Supplies note index 4 and a 16-frame pause to the shared jukebox note script, a longer wait than
 * the 13 frames of note 3.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class BarJukeboxNote4Scene extends BarJukeboxNoteScene {
   public BarJukeboxNote4Scene(GameSurfaceView gameView) {
      super(CreatureType.bar_jukebox_note4, gameView);
   }

   @Override
   public int noteIndex() {
      return 4;
   }

   @Override
   public int pauseFrames() {
      return 16;
   }
}
