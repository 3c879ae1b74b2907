/*
 * One of four first-job search spots; it reports the stone4 found flag and places itself at (222,
 * 339) through the shared position script.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class FirstjobStone4Scene extends FirstJobSearchScene {
   public FirstjobStone4Scene(GameSurfaceView gameView) {
      super(CreatureType.firstjob_stone4, gameView);
   }

   @Override
   public DoneType getFoundFlag() {
      return DoneType.ch1_firstjob_stone4_found;
   }

   @Override
   public String getName() {
      return this.getPositionScript(222, 339);
   }
}
