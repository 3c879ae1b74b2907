/*
 * Fires when the hero faces right beyond battlefield x 1360 while ch1_firstjob_done is incomplete.
 * Movement and walking are halted before returning true.
 */
package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.story.DoneType;

public class FirstJobDoneTrigger implements Trigger {

    private final GameSurfaceView game;

    public FirstJobDoneTrigger(GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public boolean shouldFire() {

        if (game.getBattlefieldController().hero.getBattlefieldX() > 1360 &&
                game.getBattlefieldController().hero.isRight() &&
                !game.isActCompleted(DoneType.ch1_firstjob_done)) {

            // Once ch1_firstjob_done is completed, this spot no longer fires.
            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();

            return true;
        }

        return false;
    }
}
