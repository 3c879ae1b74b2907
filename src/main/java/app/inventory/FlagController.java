package app.inventory;

import android.graphics.Paint;
import android.graphics.Rect;

import app.util.AssetLoader;
import app.flow.GameFlow;
import app.game.GameSurfaceView;
import app.paint.PaintPool;
import app.game.core.main.engine.util.RectUtils;

import java.util.Objects;

public class FlagController {

    public final GameSurfaceView game;

    public FlagController(GameSurfaceView context) {
        this.game = context;
    }

    /**
     * Applies the language whose code is the flag name without its "flag_" prefix. With refresh
     * set, it saves settings with the screen's loadingText as the language. After that the
     * progress language is set to the full flag name. The texts on open screens and the flag
     * labels are then reloaded.
     */
    public void selectFlag(String lang, boolean refresh) {
        Rect rect = RectUtils.sharedRect;
        AssetLoader.applyLanguage(lang.replaceFirst("flag_", ""), this.game.getResources());
        if (refresh) {
            GameSurfaceView current = this.game;
            current.getGameProgress().language = current.getInventoryView().inventoryScreen.loadingText;
            Paint paint = PaintPool.textWhite;
            GameFlow.saveSettings(current);
        }

        GameSurfaceView view = this.game;
        view.loadingText = AssetLoader.getString("battle_act_loading", view.getResources());

        this.game.getGameProgress().language = lang;
        // The inventory view must exist; the checks that follow depend on it.
        Objects.requireNonNull(this.game.getInventoryView());

        if (this.game.getInventoryView().inventoryScreen.initialized) {
            InventoryScreen inventoryScreen = this.game.getInventoryView().inventoryScreen;
            inventoryScreen.refresh(this.game);
        }

        // In landscape the battlefield view and its two controllers must exist.
        if (this.game.isLandscape()) {
            this.game.getBattlefieldView().refreshTexts();
            Objects.requireNonNull(this.game.getBattlefieldView().interruptionController);
            Objects.requireNonNull(this.game.getBattlefieldView().confirmationController);
        }

        if (this.game.getInventoryView().inventoryScreen.flagItems != null) {
            // alle InventoryItems ophalen en verversen....
            for (InventoryItem item : this.game.getInventoryView().inventoryScreen.flagItems) {
                item.label = AssetLoader.getText(item.flag.name(), item.game);
            }
        }
    }
}
