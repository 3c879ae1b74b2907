/*
 * A pickup that exists until Kamille is found: using it walks the hero to the pickup, makes him
 * kneel and speak, marks it found, removes the creature and adds the kamille item.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;

public class FirstjobKamilleScene extends UsableCreature {
   public FirstjobKamilleScene(GameSurfaceView gameView) {
      super(CreatureType.firstjob_kamille, gameView);
      this.enabled = !gameView.isActCompleted(DoneType.ch1_firstjob_kamille_found);
   }

   @Override
   public String getName() {
      return "xy [2242, 379]";
   }

   @Override
   public void onHit() {
      if (this.context.getInventoryScreen().view.currentItem.isUse()) {
         // The found flag is set before the kill, so the constructor's check keeps this creature
         // disabled when the scene is rebuilt.
         this.spawnCreature(CreatureType.hero, ScriptBuilder.startBuilder("dest x [2242], dir [right], animate kneel1_down, animate kneel3, move idle [breno_kneel4], text [firstjob_find_kamille_hero_1], done [").append(DoneType.ch1_firstjob_kamille_found).append("], kill [").append(CreatureType.firstjob_kamille).append("], item add [").append(ItemType.kamille.name()).append("], animate kneel3 [4 4 3 3 2 2 1 1], animate kneel1_up, unmove idle, dest x backwards [2100]").toString());
      }

   }
}
