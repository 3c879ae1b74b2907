/*
 * One of four first-job search spots; it reports the stone2 found flag and places itself at (810,
 * 335) through the shared position script.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class FirstjobStone2Scene extends FirstJobSearchScene {
   public FirstjobStone2Scene(GameSurfaceView gameView) {
      super(CreatureType.firstjob_stone2, gameView);
   }

   @Override
   public DoneType getFoundFlag() {
      return DoneType.ch1_firstjob_stone2_found;
   }

   @Override
   public String getName() {
      return this.getPositionScript(810, 335);
   }
}
