package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.story.DoneType;

/**
 * Stops the market scroll at the right edge on the way to Clara, in two story phases.
 */
public class MarketTrigger implements Trigger {

    private final GameSurfaceView scene;

    public MarketTrigger(GameSurfaceView scene) {
        this.scene = scene;
    }

    @Override
    public boolean shouldFire() {
        // GO TO CLARA (PHASE 2)
        if (scene.getBattlefieldController().hero.getBattlefieldX() > -105 &&
                scene.getBattlefieldController().hero.isRight() &&
                scene.isActCompleted(DoneType.ch1_market_2nd_job_started) &&
                !scene.isActCompleted(DoneType.ch1_botu_shot)) {

            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();

            return true;
        }

        // GO TO CLARA (PHASE 1)
        if (scene.getBattlefieldController().hero.getBattlefieldX() > -100 &&
                scene.getBattlefieldController().hero.isRight() &&
                !scene.isActCompleted(DoneType.ch1_clara_door_opened) &&
                !scene.isActCompleted(DoneType.ch1_market_2nd_job_started)) {

            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();

            return true;
        }

        // Neither phase matched, or both phases are already past.
        return false;
    }
}
