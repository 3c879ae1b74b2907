package app.inventory;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Objects;

public final class ReviewRequestTask implements Runnable {
    public final InventoryScreen screen;

    public ReviewRequestTask(InventoryScreen screen) {
        this.screen = screen;
    }

    /**
     * If the review info is marked as needing no flow, a task already complete with a null result
     * is used. Otherwise the wrapper activity is started with the confirmation intent, the UI
     * flags and a result receiver, and its task is used. Either way the result goes to a listener
     * that ignores it.
     */
    @Override
    public final void run() {
        InventoryScreen inventory = this.screen;
        // reviewInfo must already have been set, or launchReviewFlow throws.
        ReviewManager manager = inventory.reviewManager;
        Activity activity = inventory.game.getActivity();
        ReviewInfo info = inventory.reviewInfo;
        Objects.requireNonNull(manager);
        Task<Void> task = manager.launchReviewFlow(activity, info);

        task.addOnCompleteListener(NoOpListener.instance);
    }
}
