/*
 * Halts the hero on reaching the stairs zone during the second market job and gives the hero a
 * single text line. Once any single shot flag is set, it stops firing.
 */
package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class StairsSpottedTrigger implements Trigger {

    private final GameSurfaceView game;

    public StairsSpottedTrigger(GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public boolean shouldFire() {

        // ENTERING STAIRS ZONE

        // stops battlefield when hero arrives near stairs
        if (game.getBattlefieldController().hero.getBattlefieldX() > 770 &&
                game.getBattlefieldController().hero.isRight() &&
                game.isActCompleted(DoneType.ch1_market_2nd_job_started) &&
                !game.isActCompleted(DoneType.ch1_stairs_jeje_shot_1x) &&
                !game.isActCompleted(DoneType.ch1_stairs_jeje_shot_2x)) {

            // Requires x above 770 facing right, the second job started, and both
            // ch1_stairs_jeje_shot_1x and ch1_stairs_jeje_shot_2x incomplete. For example, x 800
            // with 1x completed returns false.
            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();
            CreatureCore hero = game.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType,"text [stairs_jeje_spotted_hero_1]");

            return true;
        }

        return false;
    }
}
