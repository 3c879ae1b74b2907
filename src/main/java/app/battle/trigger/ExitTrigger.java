/*
 * Fires whenever the hero faces right past battlefield x 1369, stopping movement and walking
 * first. No story flag is checked, so it returns true on every call while that holds.
 */
package app.battle.trigger;

import app.game.GameSurfaceView;

public class ExitTrigger implements Trigger {

    private final GameSurfaceView game;
    public ExitTrigger(GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public boolean shouldFire() {

        if (game.getBattlefieldController().hero.getBattlefieldX() > 1369 &&
                game.getBattlefieldController().hero.isRight()) {

            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();

            return true;
        }

        return false;
    }
}
