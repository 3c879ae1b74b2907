/*
 * Stops a right-facing hero near the market's left edge on the way to Clara, with one phase per
 * stage of the second job. The two branches are told apart by ch1_market_2nd_job_started. Each
 * branch only halts the hero and returns true; no script is spawned.
 */
package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.story.DoneType;

public class MarketTrigger implements Trigger {

    private final GameSurfaceView game;

    public MarketTrigger(GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public boolean shouldFire() {
        // GO TO CLARA (PHASE 2)
        if (game.getBattlefieldController().hero.getBattlefieldX() > -105 &&
                game.getBattlefieldController().hero.isRight() &&
                game.isActCompleted(DoneType.ch1_market_2nd_job_started) &&
                !game.isActCompleted(DoneType.ch1_botu_shot)) {

            // Phase 2 requires the second job started and ch1_botu_shot incomplete. At x -102
            // facing right, only this branch can fire, since phase 1 needs x above -100.
            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();

            return true;
        }

        // GO TO CLARA (PHASE 1)
        if (game.getBattlefieldController().hero.getBattlefieldX() > -100 &&
                game.getBattlefieldController().hero.isRight() &&
                !game.isActCompleted(DoneType.ch1_clara_door_opened) &&
                !game.isActCompleted(DoneType.ch1_market_2nd_job_started)) {

            // Phase 1 requires Clara's door not yet opened and the second job not started, so it
            // never overlaps phase 2.
            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();

            return true;
        }

        return false;
    }
}
