package app.inventory;

import app.util.AssetLoader;
import app.flow.GameFlow;
import app.game.GameSurfaceView;

import java.util.Objects;

public class FlagController {

    public final GameSurfaceView game;

    public FlagController(GameSurfaceView context) {
        this.game = context;
    }

    /**
     * Applies the language whose code is the flag name without its "flag_" prefix. With refresh
     * set, it saves settings with the menu's language as the language. After that the
     * progress language is set to the full flag name. The texts on open screens and the flag
     * labels are then reloaded.
     */
    public void selectFlag(String lang, boolean refresh) {
        AssetLoader.applyLanguage(lang.replaceFirst("flag_", ""), this.game.getResources());
        if (refresh) {
            this.game.getGameProgress().language = this.game.getInventoryScreen().menu.language;
            GameFlow.saveGame(this.game);
        }

        this.game.loadingText = AssetLoader.getString("battle_act_loading", this.game.getResources());

        this.game.getGameProgress().language = lang;
        // The inventory screen must exist; the checks that follow depend on it.
        Objects.requireNonNull(this.game.getInventoryScreen());

        if (this.game.getInventoryScreen().menu.initialized) {
            this.game.getInventoryScreen().menu.refresh(this.game);
        }

        // In battle the battlefield texts are reloaded in the new language.
        if (this.game.isBattleActive()) {
            this.game.getBattlefieldController().updateTexts();
        }

        if (this.game.getInventoryScreen().menu.flagItems != null) {
            // alle InventoryItems ophalen en verversen....
            for (InventoryItem item : this.game.getInventoryScreen().menu.flagItems) {
                item.label = AssetLoader.getString(item.flag.name(), item.game.getResources());
            }
        }
    }
}
