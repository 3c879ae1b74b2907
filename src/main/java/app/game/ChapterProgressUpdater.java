/*
 * Fade-overlay callback that, once a fade finishes, copies the view's current chapter number into
 * the game progress, refreshes its cached chapter type to match, and only then starts that
 * chapter's scene through GameFlow.
 */
package app.game;

import app.chapter.ChapterType;
import app.flow.GameFlow;
import d.a.a.a.a.render.FadeOverlay;
import app.game.story.GameProgress;

public final class ChapterProgressUpdater implements FadeOverlay.FadeCallback {
    public final GameSurfaceView view;

    public ChapterProgressUpdater(GameSurfaceView gameSurfaceView) {
        this.view = gameSurfaceView;
    }

    public final void onFadeComplete() {
        GameSurfaceView gameSurfaceView = this.view;
        int chapter = gameSurfaceView.gameProgress.getChapter();
        GameProgress gameProgress = gameSurfaceView.getGameProgress();
        gameProgress.chapter = chapter;
        gameProgress.chapterCache = ChapterType.getChapterType(chapter);
        GameFlow.startScene(gameSurfaceView, gameSurfaceView.getGameProgress());
    }
}
