/*
 * One of four first-job search spots; it reports the stone3 found flag and places itself at (534,
 * 339) through the shared position script.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class FirstjobStone3Scene extends FirstJobSearchScene {
   public FirstjobStone3Scene(GameSurfaceView gameView) {
      super(CreatureType.firstjob_stone3, gameView);
   }

   @Override
   public DoneType getFoundFlag() {
      return DoneType.ch1_firstjob_stone3_found;
   }

   @Override
   public String getName() {
      return this.getPositionScript(534, 339);
   }
}
