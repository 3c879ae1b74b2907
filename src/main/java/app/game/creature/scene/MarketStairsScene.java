/*
 * A usable stairway, present only once stairs access is done, that moves the hero from x 1700 onto
 * battlefield 9, places him off its left edge and walks him in.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.action.BattlefieldSize;
import app.game.story.DoneType;
import common.text.ScriptBuilder;

public class MarketStairsScene extends UsableCreature {
   public MarketStairsScene(GameSurfaceView gameView) {
      super(CreatureType.market_stairs, gameView);
      this.enabled = gameView.isActCompleted(DoneType.ch1_access_stairs);
   }

   @Override
   public String getName() {
      return "xy [1728, 283]";
   }

   @Override
   public void onHit() {
      if (this.context.getInventoryScreen().view.currentItem.isUse()) {
         String moodScript;
         if (this.context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
            // After the second market job starts, the hero arrives with the breno_bad key; before
            // that, nothing is inserted.
            moodScript = "creature [self] key [breno_bad], ";
         } else {
            moodScript = "";
         }

         // The y coordinate is the stairs battlefield's size value; x -300 starts the hero off
         // screen, and dest x 130 walks him into view.
         this.spawnCreature(CreatureType.hero, ScriptBuilder.startBuilder("dest x [1700], dir [right], idle, load battlefield [9], ", moodScript, "unmove idle, xy [-300, ").append(BattlefieldSize.battlefield9_stairs.size).append("], dest x [130]").toString());
      }

   }
}
