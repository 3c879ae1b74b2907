package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.story.DoneType;

/**
 * Ends the first job at the right edge until ch1_firstjob_done is recorded.
 */
public class FirstJobDoneTrigger implements Trigger {

    private final GameSurfaceView scene;

    public FirstJobDoneTrigger(GameSurfaceView scene) {
        this.scene = scene;
    }

    @Override
    public boolean shouldFire() {

        // Position past 1360 plus the right edge; the done flag keeps it from firing again after
        // the job.
        if (scene.getBattlefieldController().hero.getBattlefieldX() > 1360 &&
                scene.getBattlefieldController().hero.isRight() &&
                !scene.isActCompleted(DoneType.ch1_firstjob_done)) {

            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();

            return true;
        }

        return false;
    }
}
