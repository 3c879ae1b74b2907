/*
 * A walk trigger at (10, 250) at the market's left edge; walking into it sends the hero off screen
 * to x -220 and then loads the scene.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;

public class MarketExitScene extends WalkTrigger {
   public MarketExitScene(GameSurfaceView gameView) {
      super(CreatureType.market_exit, gameView);
   }

   @Override
   public String getName() {
      String prefix;
      if (this.context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
         // Once the second market job has started, the closed-market background is merged in ahead
         // of the position.
         prefix = "mergebackground [market_closed][0, 0][false], ";
      } else {
         prefix = "";
      }

      return ScriptBuilder.join(prefix, "xy [10, 250]");
   }

   @Override
   public void onHit() {
      if (this.context.getInventoryScreen().view.currentItem.isWalk()) {
         this.spawnCreature(CreatureType.hero, "dest x [-220], load scene");
      }

   }
}
