package app.battle.trigger;

import app.game.GameSurfaceView;

/**
 * Trigger that never fires; the game argument is ignored.
 */
public class InactiveTrigger implements Trigger {

    public InactiveTrigger(GameSurfaceView game) {}

    @Override
    public boolean shouldFire() {
        return false;
    }
}
