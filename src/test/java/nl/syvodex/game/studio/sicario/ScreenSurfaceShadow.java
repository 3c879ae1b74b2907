package nl.syvodex.game.studio.sicario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The compositor's part for the launcher and the tests: Robolectric's SurfaceHolder has no surface,
 * so this one hands the game's thread a valid surface and a canvas backed by a bitmap, and keeps
 * the last frame it posts as the screen.
 */
@Implements(SurfaceView.class)
public class ScreenSurfaceShadow extends ShadowSurfaceView {
    /**
     * Shared by all views and guarded by the class lock in screen() and post().
     */
    private static Bitmap screen;
    /** A surface that stays valid; the canvas comes from the holder. */
    private static final Surface SURFACE = validSurface();

    @RealObject private SurfaceView view;
    private final ScreenHolder holder = new ScreenHolder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** A copy of the last frame posted, or null before the first. */
    public static synchronized Bitmap screen() {
        // A copy, so the caller keeps a stable image while new frames are posted.
        return screen == null ? null : screen.copy(Bitmap.Config.ARGB_8888, false);
    }

    private static Surface validSurface() {
        return new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
    }

    /**
     * The number of frames posted, printed by writeScreen.
     */
    static int posted;
    private static synchronized void post(Bitmap frame) {
        posted++;
        // A new bitmap is made only when the size changes; otherwise the frame is drawn over the
        // old screen.
        if (screen == null || screen.getWidth() != frame.getWidth() || screen.getHeight() != frame.getHeight()) {
            screen = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Copied into a separate bitmap so the game can go on drawing into its frame.
        new Canvas(screen).drawBitmap(frame, 0, 0, null);
    }

    /**
     * Each view has its own holder and frame, but all of them post to the one shared screen.
     */
    private class ScreenHolder extends FakeSurfaceHolder {
        private Bitmap frame;

        @Override
        public Surface getSurface() {
            return SURFACE;
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // At least 1x1, because createBitmap throws on a zero width or height, as before
            // layout.
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            // The frame is reused while the size holds, so the previous frame's pixels remain
            // until drawn over.
            if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Posts the holder's frame, which backs the canvas handed out by lockCanvas.
            post(frame);
        }

        @Override
        public Rect getSurfaceFrame() {
            // This is the view's plain size, which can be 0 before layout, unlike lockCanvas's 1x1
            // minimum.
            return new Rect(0, 0, view.getWidth(), view.getHeight());
        }
    }
}
