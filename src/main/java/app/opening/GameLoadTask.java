/*
 * When the opening fade ends, the task disables the opening screen and gives the game a new scene
 * controller. It then rebuilds progress from the saved JSON in preferences, or starts a new game
 * when nothing is saved. Finally it drops the opening screen and fades the scene in.
 */
package app.opening;

import app.util.AssetLoader;
import android.widget.Toast;

import com.google.gson.Gson;

import app.game.GameSurfaceView;
import app.flow.GameFlow;
import d.a.a.a.a.render.FadeOverlay;
import d.a.a.a.a.render.SceneController;
import app.game.story.GameProgress;

import java.util.Objects;

/** On fade completion, restores the saved game or starts a new one, then fades the scene in. */
public final class GameLoadTask implements FadeOverlay.FadeCallback {

    /**
     * The opening screen that this callback tears down.
     */
    public final OpeningScreen screen;

    public GameLoadTask(OpeningScreen openingScreen) {
        this.screen = openingScreen;
    }

    @Override
    public final void onFadeComplete() {
        OpeningScreen openingScreen = this.screen;
        // Records which path was running: 0 before loading, 1 for a new game, 2 for a restore. The
        // error message uses it.
        int stage = 0;
        openingScreen.enabled = false;
        GameSurfaceView gameSurfaceView = openingScreen.game;
        Objects.requireNonNull(gameSurfaceView);
        // Created before loading, so that startScene or newGame can use it.
        gameSurfaceView.sceneController = new SceneController(gameSurfaceView);
        try {
            // An absent save comes back as "", and the isEmpty check decides between restoring
            // and a new game.
            String json = gameSurfaceView.getActivity().dataPrefs.getString("json", "");
            if (!AssetLoader.isEmpty(json)) {
                stage = 2;
                GameFlow.startScene(gameSurfaceView, new Gson().fromJson(json, GameProgress.class));
            } else {
                stage = 1;
                GameFlow.newGame(gameSurfaceView);
            }
        } catch (Exception e) {
            // On any load failure a long toast shows the stage and message, and a new game is
            // started instead.
            gameSurfaceView.getActivity().showMessage("Game error at " + stage + ": " + e.getMessage(), Toast.LENGTH_LONG);
            e.printStackTrace();
            GameFlow.newGame(gameSurfaceView);
        }
        // Clearing this reference ends the opening screen.
        gameSurfaceView.openingScreen = null;
        SceneController sceneController = gameSurfaceView.sceneController;
        sceneController.visible = true;
        // Makes the scene visible and starts its fade with step 55.
        sceneController.startFade(55);
    }
}
