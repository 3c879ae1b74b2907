/*
 * System UI listener bound to one view: whenever a visibility change arrives without the
 * fullscreen bit set, it writes a fixed flag value back onto that same view.
 */
package app.game;

import android.view.View;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public final void onSystemUiVisibilityChange(int visibility) {
        View view = this.view;
        // Re-apply the immersive fullscreen flags once the system clears fullscreen
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(3846);
        }
    }

    public ImmersiveModeListener(View view) {
        this.view = view;
    }
}
