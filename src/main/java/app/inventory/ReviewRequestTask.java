package app.inventory;

import android.app.Activity;
import android.content.Intent;

import c.b.b.d.a.g.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewRequestTask implements Runnable {
    public final InventoryScreen screen;

    public ReviewRequestTask(InventoryScreen screen) {
        this.screen = screen;
    }

    /**
     * If the review info reports true for b(), a task that is already complete with a null result
     * is used. Otherwise the wrapper activity is started with the confirmation intent, the UI
     * flags and a result receiver, and its task is used. Either way the result goes to a listener
     * that ignores it.
     */
    @Override
    public final void run() {
        InventoryScreen inventory = this.screen;
        // reviewInfo must already have been set, or the call to b() throws.
        c.b.b.d.a.e.f manager = inventory.reviewManager;
        Activity activity = inventory.game.getActivity();
        ReviewInfo info = inventory.reviewInfo;
        Objects.requireNonNull(manager);
        r task;
        if (info.b()) {
            task = new r<>();
            task.f(null);
        } else {
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            c.b.b.d.a.g.n source = new c.b.b.d.a.g.n();
            intent.putExtra("result_receiver", new c.b.b.d.a.e.e(manager.b, source));
            activity.startActivity(intent);
            task = source.a;
        }

        task.a(NoOpListener.instance);
    }
}
