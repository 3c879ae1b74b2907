package app.battle.trigger;

import app.game.GameSurfaceView;

/**
 * Fires at the right exit of the map, with no story condition.
 */
public class ExitTrigger implements Trigger {

    private final GameSurfaceView scene;
    public ExitTrigger(GameSurfaceView scene) {
        this.scene = scene;
    }

    @Override
    public boolean shouldFire() {

        // Needs both a position past 1369 and the right edge, so scrolling alone does not end the
        // scene early.
        if (scene.getBattlefieldController().hero.getBattlefieldX() > 1369 &&
                scene.getBattlefieldController().hero.isRight()) {

            // Halts scrolling before the caller handles the exit.
            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();

            return true;
        }

        return false;
    }
}
