/*
 * Starts a new game of the current chapter once the fade completes. It first closes the open menu
 * page and resets the inventory. It then clears the chapter's items and done markers, restores the
 * chapter's initial markers, saves, and starts the opening scene and battlefield. Any exception is
 * reported in a long toast and the steps after it are skipped.
 */
package app.inventory;

import android.widget.Toast;

import app.util.AssetLoader;
import app.chapter.ChapterType;
import app.flow.GameFlow;
import app.game.GameSurfaceView;
import app.game.story.DoneType;
import d.a.a.a.a.render.FadeOverlay;

public final class NewGameAction implements FadeOverlay.FadeCallback {
    public final InventoryScreen screen;

    public NewGameAction(InventoryScreen screen) { this.screen = screen; }

    @Override
    public final void onFadeComplete() {
        InventoryScreen inventory = this.screen;
        // Closing the page before the reset leaves no sub-page shown when play resumes.
        inventory.game.getInventoryScreen().menu.onBack();
        inventory.game.getInventoryScreen().resetState();
        GameSurfaceView game = inventory.game;

        try {
            ChapterType chapterType = ChapterType.getChapterType(game);

            // Clears only the current chapter's items and done markers, leaving other chapters
            // untouched.
            game.getGameProgress().clearChapterItems();
            game.getGameProgress().doneTypes.clearChapter(chapterType.getChapter());
            // Writes the chapter number back to the progress and caches the matching constant.
            game.getGameProgress().chapterCache = ChapterType.getChapterType(game.getGameProgress().chapter = chapterType.getChapter());

            // For chapter_breno this adds ch1_access_home.
            for (DoneType doneType : chapterType.getInitDoneTypes())
            {
                game.getGameProgress().doneTypes.addDoneType(doneType);
            }

            // Saving before the scene starts means the cleared state is already stored if startup
            // fails.
            GameFlow.saveGame(game);
            AssetLoader.writeFile(game.getActivity().dataPrefs, "json", "");
            GameFlow.startScene(game, game.getGameProgress());
            GameFlow.startBattlefield(game);
        } catch (Exception e) {
            game.getActivity().showMessage("New Game error: " + e.getMessage(), Toast.LENGTH_LONG);
            e.printStackTrace();
        }
    }
}
