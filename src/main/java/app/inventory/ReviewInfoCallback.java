/*
 * Receives the result of a review-info request and stores it on the inventory screen, where
 * ReviewRequestTask reads it when it launches the review flow.
 */
package app.inventory;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoCallback implements OnCompleteListener<ReviewInfo> {
    public final InventoryScreen screen;

    public ReviewInfoCallback(InventoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        InventoryScreen inventory = this.screen;
        Objects.requireNonNull(inventory);
        // On success, the result is kept for the later launch.
        if (task.isSuccessful()) {
            inventory.reviewInfo = task.getResult();
        } else if (task.getException() != null) {
            inventory.game.getActivity().showMessage(task.getException().getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
