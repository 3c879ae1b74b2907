package nl.syvodex.game.studio.sicario;

import app.util.AssetLoader;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;


import androidx.activity.ComponentActivity;
import app.game.InventoryUpdateListener;
import app.game.GameSurfaceView;
import app.game.ToastRunnable;
import app.ads.AdManager;
import app.ads.AnalyticsLogger;
import app.ads.NoOpListener;
import d.a.a.a.a.audio.PauseRunnable;
import d.a.a.a.a.audio.PlayRunnable;
import d.a.a.a.a.audio.PlayerHolder;
import d.a.a.a.a.audio.SoundManager;
import app.flow.GameFlow;
import app.game.item.InventoryScreen;
import d.a.a.a.a.render.SceneController;
import app.layout2.BoardAssets;
import app.layout2.FontAssets;
import app.layout2.ScreenStateReceiver;
import app.game.story.GameProgress;
import app.ui.widget.BitmapItem;
import app.opening.OpeningScreen;
import app.game.core.main.engine.util.RectUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import nl.syvodex.game.studio.sicario.billing.BillingActivity;

/**
 *
 * Android Activity Controller class
 *
 */

public class GameActivity extends ComponentActivity {

    public GameSurfaceView gameView;
    public PlayerHolder overlay;

    public SharedPreferences dataPrefs, prefs;

    // In-game clock, restored from the progress on load and written back on save:
    public int gameDateTime;

    // Typical sound system:
    public SoundManager soundPlayer;

    // Analytics and ad related properties:
    public AnalyticsLogger analyticsHelper;
    public AdManager adManager;

    // Keeps ScreenStateReceiver.screenOn current from create to destroy:
    public BroadcastReceiver mReceiver;

    // Launches the billing activity:
    public final ActivityResultLauncher<Intent> billingLauncher;

    /**
     * The launcher is registered in the constructor because the registry rejects registration once
     * the lifecycle has reached STARTED; moving this into onResume would throw the
     * IllegalStateException below.
     */
    public GameActivity() {
        // Register the billing launcher with the activity result registry:
        InventoryUpdateListener callback = new InventoryUpdateListener(this);
        billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /**
     * The device language is passed so the billing screen can choose its strings; the result comes
     * back through the callback registered in the constructor.
     */
    public void openBilling() {
        Intent billingIntent = new Intent(gameView.getActivity(), BillingActivity.class);
        billingIntent.putExtra("LANGUAGE",
                getResources().getConfiguration().locale.getLanguage());
        billingLauncher.launch(billingIntent);
    }

    @Override
    public void onBackPressed() {
        // Back closes the inventory when it is open, otherwise opens it once progress exists;
        // with no inventory screen the press is swallowed and the activity is never finished here.
        if (gameView != null && gameView.getInventoryScreen() != null) {
            if (gameView.getInventoryScreen().open) {
                gameView.getInventoryScreen().resetState();
            } else if (gameView != null && gameView.getGameProgress() != null) {
                gameView.openInventory();
            }
        }
    }

    // Load activity:
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys adjust the music stream while this activity has focus.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AssetLoader.setFullscreen(getWindow()); // Sets the app to fullscreen
        // Screen size:
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        // Initialise the GameSurfaceView:
        gameView = new GameSurfaceView(this, screenSize);
        this.soundPlayer = new SoundManager(gameView);
        // No overlay during game:
        this.overlay = null;
        // Track what's going on:
        this.analyticsHelper = new AnalyticsLogger();
        this.analyticsHelper.analytics = FirebaseAnalytics.getInstance(this.getBaseContext());
        // Set the GameSurfaceView as the only view of the activity:
        setContentView(gameView);
        // Sets the right preferences:
        this.dataPrefs = AssetLoader.getPreferences(
                "syvodex_game_studio_sicario_data", gameView.getContext());
        this.prefs = AssetLoader.getPreferences(
                "syvodex_game_studio_sicario_prefs", gameView.getContext());
        // Activate the GameSurfaceView:
        gameView.ready = false;
        Resources resources = gameView.getResources();
        gameView.fontAssets = new FontAssets(resources);
        gameView.bitmapGoodies = new BoardAssets(gameView);
        (gameView.inventoryScreen = new InventoryScreen(gameView)).menu.onPurchaseChanged();
        // Log the installer, country and language:
        AnalyticsLogger logger = gameView.getActivity().analyticsHelper;
        GameActivity activity = gameView.getActivity();
        String installer = null;
        try {
            // An unknown package name throws IllegalArgumentException; it is ignored and the
            // installer falls back to "package_name_not_set", as does a blank result.
            installer = activity.getPackageManager().getInstallerPackageName("syvodex.game.studio.sicarios");
        } catch (IllegalArgumentException ignored) { }
        String installerName = installer == null || installer.trim().equals("") ? "package_name_not_set" : installer;
        Bundle packageBundle = logger.buildParams(activity.gameView);
        packageBundle.putString("package_info",
                installerName + ", " + Locale.getDefault().getCountry() + ", "
                        + Locale.getDefault().getLanguage());
        logger.analytics.logEvent("package_info", packageBundle);
        gameView.openingScreen = null;
        gameView.sceneController = new SceneController(gameView);
        gameView.inventoryOpenButton = new BitmapItem(gameView);
        gameView.ready = true;
        // Restore the saved language:
        String language;
        // Empty or unreadable saved JSON falls back to the device language; any parse
        // exception is treated the same way.
        try {
            String json = gameView.getActivity().dataPrefs.getString("json", "");
            language = AssetLoader.isEmpty(json)
                    ? GameFlow.resolveLanguage(null, gameView)
                    : new Gson().fromJson(json, GameProgress.class).language;
        } catch (Exception e) {
            language = GameFlow.resolveLanguage(null, gameView);
        }
        GameFlow.resolveLanguage(language, gameView);
        // The opening screen is built with the full-version flag read from the prefs file, which
        // the billing screen writes.
        boolean fullVersion = AssetLoader.isPurchased(gameView.activity.prefs);
        gameView.openingScreen = new OpeningScreen(fullVersion, gameView);
        // Show an ad if needed:
        this.adManager = new AdManager(gameView);
        // Initialise the mobile ads unless they are turned off:
        if (!gameView.getInventoryScreen().menu.purchased) {
            MobileAds.initialize(gameView.getActivity(), NoOpListener.instance);
        }
        //Create listener that catches the broadcast
        mReceiver = new ScreenStateReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The receiver keeps ScreenStateReceiver.screenOn current, which onPause reads; it is
        // registered on every create and unregistered on destroy.
        registerReceiver(mReceiver, filter);
    }

    // Destroys activity:
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        // Progress is saved after the sound pool is released and the overlay player is freed; the
        // one second sleep at the end gives the posted release and the save time to run.
        if (gameView.getSceneController() != null) {
            gameView.getSceneController().sounds.clear();
        }
        this.soundPlayer.soundPool.release();
        this.soundPlayer = null;
        this.releaseOverlay();
        if (gameView.getGameProgress() != null) {
            GameFlow.saveGame(gameView);
        }
        RectUtils.sleep(1000);
    }

    // Pauses activity, saves state:
    @Override
    public void onPause() {
        // Progress is saved only while the screen is on, so a pause caused by the screen turning
        // off skips the save.
        if (ScreenStateReceiver.screenOn && gameView.getGameProgress() != null) {
            GameFlow.saveGame(gameView);
        }
        super.onPause();
        // Stop the game thread:
        try {
            // The game loop is stopped and joined before returning, so no frame runs while paused;
            // onResume always creates a fresh thread, because a finished Thread cannot be
            // restarted.
            gameView.loopRunning = false;
            gameView.thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Player calls are posted to the overlay handler rather than run here.
        if (this.hasOverlay()) {
            PlayerHolder overlay = this.getOverlay();
            if (overlay.player != null) {
                // Pause playing on UI thread:
                Runnable r = new PauseRunnable(overlay);
                overlay.handler.post(r);
            }
        }
    }

    // Resume activity:
    @Override
    public void onResume() {
        super.onResume();
        // Start the game thread:
        gameView.loopRunning = true;
        (gameView.thread = new Thread(gameView)).start();
        if (this.hasOverlay()) {
            PlayerHolder overlay = this.getOverlay();
            if (overlay.player != null) {
                // Start playing on UI thread:
                Runnable r = new PlayRunnable(overlay);
                overlay.handler.post(r);
            }
        }
    }

    // Releases the overlay player:
    public void releaseOverlay() {
        // Only an overlay that already exists is released; hasOverlay is used instead of
        // getOverlay so that no new player is created just to release it.
        if (this.hasOverlay()) {
            PlayerHolder overlay = this.getOverlay();
            if (overlay.player != null) {
                // Release player data on UI thread:
                Runnable r = overlay::release;
                overlay.handler.post(r);
            }
        }
    }

    // Provides/initialises the overlay playable audio player:
    public PlayerHolder getOverlay() {
        // The overlay is created lazily, so a call here makes hasOverlay return true from then on.
        if(this.overlay == null) {
            this.overlay = new PlayerHolder(this);
        }
        return this.overlay;
    }

    // Show a message to the user:
    public void showMessage(String message, int duration) {
        this.runOnUiThread(new ToastRunnable(this, message, duration));
    }

    public boolean hasOverlay() {
        return this.overlay != null;
    }
}
