package app.inventory;

import android.widget.Toast;

import c.b.b.d.a.g.a_2;
import c.b.b.d.a.g.r;

import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewInfoCallback implements a_2 {
    public final InventoryScreen screen;

    public ReviewInfoCallback(InventoryScreen screen) {
        this.screen = screen;
    }

    /**
     * On success the result is stored as the review info for later requests. On failure any
     * exception message is shown as a short toast. If there is no exception, nothing happens.
     */
    @Override
    public final void a(r task) {
        InventoryScreen inventory = this.screen;
        Objects.requireNonNull(inventory);
        if (task.d()) {
            inventory.reviewInfo = (ReviewInfo) task.c();
        } else if (task.b() != null) {
            inventory.game.getActivity().showMessage(task.b().getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
