package app.game;

import android.graphics.Paint;

import app.chapter.ChapterType;
import app.flow.GameFlow;
import d.a.a.a.a.render.FadeOverlay;
import app.game.story.GameProgress;
import app.paint.PaintPool;

public final class ChapterProgressUpdater implements FadeOverlay.FadeCallback {
    public final GameSurfaceView view;

    public ChapterProgressUpdater(GameSurfaceView gameSurfaceView) {
        this.view = gameSurfaceView;
    }

    /**
     * Reads the chapter and stores it back together with its ChapterType, so chapterCache always
     * matches chapter before the scene starts.
     */
    public final void onFadeComplete() {
        GameSurfaceView gameSurfaceView = this.view;
        int n = gameSurfaceView.gameProgress.getChapter();
        Paint paint = PaintPool.textWhite;
        GameProgress gameProgress = gameSurfaceView.getGameProgress();
        gameProgress.chapter = n;
        gameProgress.chapterCache = ChapterType.getChapterType(n);
        GameFlow.startScene(gameSurfaceView, gameSurfaceView.getGameProgress());
    }
}
