/*
 * One of four first-job search spots; it reports its own found flag and places itself at (987,
 * 342) through the shared position script.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class FirstjobStone1Scene extends FirstJobSearchScene {
   public FirstjobStone1Scene(GameSurfaceView gameView) {
      super(CreatureType.firstjob_stone1, gameView);
   }

   @Override
   public DoneType getFoundFlag() {
      return DoneType.ch1_firstjob_stone1_found;
   }

   @Override
   public String getName() {
      return this.getPositionScript(987, 342);
   }
}
