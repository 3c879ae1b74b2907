/*
 * Ignores the initialization status, and a single shared instance serves every caller.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Класс-заглушка
public final class NoOpListener implements OnInitializationCompleteListener {
    public static final NoOpListener instance = new NoOpListener();
    @Override public final void onInitializationComplete(InitializationStatus status) {}
}
