package app.game;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import nl.syvodex.game.studio.sicario.GameActivity;

/**
 * Refreshes the purchase state on the inventory menu whenever an activity result comes back; the
 * result itself is ignored.
 */
public final class InventoryUpdateListener implements ActivityResultCallback<ActivityResult> {
    public final GameActivity activity;

    public InventoryUpdateListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        this.activity.gameView.getInventoryScreen().menu.onPurchaseChanged();
    }
}
