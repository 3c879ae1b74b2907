package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Stops the hero near the stairs during the second market job, once.
 */
public class StairsSpottedTrigger implements Trigger {

    private final GameSurfaceView scene;

    public StairsSpottedTrigger(GameSurfaceView scene) {
        this.scene = scene;
    }

    @Override
    public boolean shouldFire() {

        // ENTERING STAIRS ZONE

        // stops battlefield when hero arrives near stairs
        if (scene.getBattlefieldController().hero.getBattlefieldX() > 770 &&
                scene.getBattlefieldController().hero.isRight() &&
                scene.isActCompleted(DoneType.ch1_market_2nd_job_started) &&
                !scene.isActCompleted(DoneType.ch1_stairs_jeje_shot_1x) &&
                !scene.isActCompleted(DoneType.ch1_stairs_jeje_shot_2x)) {

            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();
            CreatureCore hero = scene.getCreature(CreatureType.hero);
            // The hero remarks on spotting Jeje after scrolling stops.
            hero.spawnCreature(hero.creatureType,"text [stairs_jeje_spotted_hero_1]");

            return true;
        }

        return false;
    }
}
