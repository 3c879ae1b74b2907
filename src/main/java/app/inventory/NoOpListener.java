/*
 * Completion listener for Void tasks whose onComplete has an empty body, so the task result and
 * any failure are dropped.
 */
package app.inventory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Listener die het resultaat negeert.
public final class NoOpListener implements OnCompleteListener<Void> {
    /**
     * One shared instance is enough because it holds no state.
     */
    public static final NoOpListener instance = new NoOpListener();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
