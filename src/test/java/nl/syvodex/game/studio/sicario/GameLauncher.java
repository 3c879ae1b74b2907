package nl.syvodex.game.studio.sicario;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import syvodex.game.studio.sicarios.R;

/**
 * Starts the game under Robolectric, the host here: GameActivity through create, start and resume
 * on a landscape phone screen, with a surface for its thread to draw on. Each argument is a step:
 * "x,y" taps the screen there, "back" presses Back, "wait" lets a second pass; after each step
 * the screen is written to target/screens/ as a PNG.
 */
public class GameLauncher {
    public static void main(String[] args) {
        // The session runs in Robolectric's own class loader: the steps go there as a property.
        System.setProperty("game.steps", String.join(" ", args));
        // Session carries the Robolectric runner and screen config; JUnitCore itself adds neither.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits 0 only on success. System.exit ends the JVM even while other threads are alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Lets the game's thread draw frames while the main looper runs its messages. */
    static void pass(long millis) {
        // Under Robolectric, uptimeMillis is the looper clock that idleFor advances, so the loop
        // counts 20 ms rounds. pass(1000) is 50 rounds, about one real second. The do-while runs
        // at least once, even for 0.
        long end = SystemClock.uptimeMillis() + millis;
        do {
            try {
                // The real sleep gives the game's thread wall time to draw; idleFor alone only
                // moves the looper clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on with the loop.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } while (SystemClock.uptimeMillis() < end);
    }

    /** A tap through the view's own touch listener. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, with the up 80 ms later and no meta state.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        // The game gets time to handle the press before the release arrives.
        pass(100);
        view.dispatchTouchEvent(up);
        // Each event is used once, so it goes back to the pool after dispatch.
        down.recycle();
        up.recycle();
    }

    /** A device holds the raw sounds as files: here each one is registered with ShadowMediaPlayer. */
    static void registerSounds() {
        String prefix = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        for (Field field : R.raw.class.getFields()) {
            try {
                // The R.raw fields are static, so getInt takes null.
                DataSource source = DataSource.toDataSource(prefix + field.getInt(null));
                // 1000 ms duration, no preparation delay.
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static ActivityController<GameActivity> start() {
        registerSounds();
        // setup() drives create, start, resume and makes the window visible.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        pass(1500);
        return controller;
    }

    /** Starts the game and taps the opening screen's corner: with no save, a new game starts. */
    static ActivityController<GameActivity> startNewGame() {
        ActivityController<GameActivity> controller = start();
        // The bottom-right corner of the 1280x720 screen, 40 pixels in from each edge.
        tap(controller.get().getWindow().getDecorView(), 1240, 680);
        pass(3000);
        return controller;
    }

    static void writeScreen(File file) throws IOException {
        Bitmap screen = ScreenSurfaceShadow.screen();
        if (screen == null) {
            System.out.println("no frame drawn yet");
            return;
        }
        // Creates target/screens when it is absent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file + " frames " + ScreenSurfaceShadow.posted + " " + screen.getWidth());
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = ScreenSurfaceShadow.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws IOException {
            String property = System.getProperty("game.steps", "").trim();
            // An empty property gives no steps; "".split would have produced one empty step.
            String[] steps = property.isEmpty() ? new String[0] : property.split("\\s+");
            ActivityController<GameActivity> controller = start();
            GameActivity activity = controller.get();
            View view = activity.getWindow().getDecorView();
            System.out.println("started GameActivity, steps " + Arrays.toString(steps));
            writeScreen(new File("target/screens/step-0.png"));
            for (int i = 0; i < steps.length; i++) {
                String step = steps[i];
                if (step.equals("back")) {
                    activity.onBackPressed();
                } else if (step.contains(",")) {
                    // Parts after a second comma are ignored, and a non-number throws
                    // NumberFormatException.
                    String[] xy = step.split(",");
                    tap(view, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                } else if (!step.equals("wait")) {
                    throw new IllegalArgumentException("unknown step: " + step);
                }
                pass(1000);
                System.out.println("step " + (i + 1) + ": " + step);
                // Files are numbered from 1, because step-0 is the screen before any step.
                writeScreen(new File("target/screens/step-" + (i + 1) + ".png"));
            }
            controller.pause().stop().destroy();
        }
    }
}
