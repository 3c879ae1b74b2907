package app.inventory;

import android.graphics.Paint;
import android.widget.Toast;

import app.util.AssetLoader;
import app.chapter.ChapterType;
import app.flow.GameFlow;
import app.game.GameSurfaceView;
import app.game.story.DoneType;
import app.paint.PaintPool;
import d.a.a.a.a.render.FadeCallback;

public final class NewGameAction implements FadeCallback {
    public final InventoryScreen screen;

    public NewGameAction(InventoryScreen screen) { this.screen = screen; }

    /**
     * Closes the inventory before resetting progress. The progress is then rebuilt for the current
     * chapter only: reset, set the chapter, then add its initial done markers. It is saved, the
     * "json" file is emptied, and the new game starts. Any failure shows a long toast and leaves
     * progress as far as it got.
     */
    @Override
    public final void onFadeComplete() {
        InventoryScreen inventory = this.screen;
        inventory.game.getInventoryView().inventoryScreen.onBack();
        inventory.game.getInventoryView().close();
        GameSurfaceView game = inventory.game;

        try {
            // Read before reset(), while progress still holds the current chapter.
            ChapterType chapterType = ChapterType.getChapterType(game);

            chapterType.getChapter();
            Paint paint = PaintPool.textWhite;
            game.getGameProgress().reset();
            game.getGameProgress().story.setChapter(chapterType.getChapter());

            for (DoneType doneType : chapterType.getInitDoneTypes())
            {
                game.getGameProgress().story.addDone(doneType);
            }

            GameFlow.saveProgress(game, game.getGameProgress());
            AssetLoader.writeFile(game.getActivity().storage, "json", "");
            GameFlow.startNewGame(game);
        } catch (Exception e) {
            game.getActivity().showMessage("New Game error: " + e.getMessage(), Toast.LENGTH_LONG);
            e.printStackTrace();
        }
    }
}
