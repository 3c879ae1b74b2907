package app.battle.trigger;

import app.game.GameSurfaceView;

/**
 * Trigger that never fires; the scene argument is ignored.
 */
public class InactiveTrigger implements Trigger {

    public InactiveTrigger(GameSurfaceView scene) {}

    @Override
    public boolean shouldFire() {
        return false;
    }
}
