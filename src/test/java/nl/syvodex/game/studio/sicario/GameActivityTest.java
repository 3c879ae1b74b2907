/*
 * Drives GameActivity end to end under Robolectric on a 1280 by 720 landscape mdpi screen, through
 * GameLauncher's start, startNewGame, tap and pass and the ScreenSurfaceShadow that gives the
 * game's thread a bitmap-backed surface. Each test but the first starts a new game by tapping the
 * opening screen's corner, then plays the intro or opens the inventory menu with Back before
 * acting. Menu buttons are pressed at the centres of their bounds. pass sleeps in real time while
 * idling the main looper, so the waits give the game's thread frames to act on before each
 * assertion.
 */
package nl.syvodex.game.studio.sicario;

import static nl.syvodex.game.studio.sicario.GameLauncher.pass;
import static nl.syvodex.game.studio.sicario.GameLauncher.start;
import static nl.syvodex.game.studio.sicario.GameLauncher.startNewGame;
import static nl.syvodex.game.studio.sicario.GameLauncher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import app.inventory.FlagType;
import app.inventory.InventoryScreen;
import nl.syvodex.game.studio.sicario.billing.BillingActivity;
import org.robolectric.shadows.ShadowToast;
import syvodex.game.studio.sicarios.R;
import app.game.GameSurfaceView;
import app.game.story.DoneType;
import game.battlefield.BattlefieldType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The first run's steps, through GameActivity as the program joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = ScreenSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
    /**
     * A field so the teardown can destroy whichever activity a test left running.
     */
    private ActivityController<GameActivity> controller;

    @After
    public void stop() {
        if (controller != null) {
            // Skipped when the field is null, as after the pause-and-restore test, which destroys
            // its own activity and clears the field so it is not destroyed twice.
            controller.pause().stop().destroy();
        }
    }

    private GameSurfaceView startGame() {
        controller = startNewGame();
        return controller.get().gameView;
    }

    /** Taps through the home intro's lines until the hero is free to move. */
    private void playIntro(GameSurfaceView game) {
        StoryTest.settle(game, controller.get().getWindow().getDecorView());
        // The intro act must be recorded as completed, so later steps start with the hero free to
        // move.
        assertTrue(game.isActCompleted(DoneType.ch1_home_intro_done));
    }

    @Test
    public void openingScreenShowsTitleDemoLabelAndCloseIcon() {
        controller = start();
        GameSurfaceView game = controller.get().gameView;
        // The title is a fixed string, while the demo label is compared with the opening_demo
        // string resource.
        assertEquals("SICARIOS", game.openingScreen.appTitle);
        assertEquals(controller.get().getString(syvodex.game.studio.sicarios.R.string.opening_demo), game.openingScreen.studioLabel);
        assertNotNull(game.openingScreen.closeButton.closeIcon);
        assertNotNull(ScreenSurfaceShadow.screen());
    }

    @Test
    public void cornerTapStartsANewGameAtHomeWithHeroAndMusic() {
        GameSurfaceView game = startGame();
        // A new game opens on the home battlefield, compared by id, with a hero already present.
        assertEquals(BattlefieldType.battlefield3_home.getId(), (int) game.getBattlefieldController().battlefieldId);
        assertNotNull(game.getBattlefieldController().hero);
        playIntro(game);
        assertTrue(controller.get().hasOverlay());
        assertNotNull(controller.get().overlay.player);
    }

    @Test
    public void groundTapWithTheWalkItemWalksTheHero() {
        GameSurfaceView game = startGame();
        playIntro(game);
        // The intro leaves the walk item selected, so a ground tap means walking.
        assertTrue(game.getInventoryScreen().view.currentItem.isWalk());
        int before = game.getHeroVirtualX();
        // The hero's virtual x must grow within 4 seconds, so this point at (1000, 520) must lie
        // to the right of where the intro leaves the hero.
        tap(controller.get().getWindow().getDecorView(), 1000, 520);
        pass(4000);
        assertTrue(game.getHeroVirtualX() > before);
    }

    @Test
    public void backOpensTheInventoryAndBackAgainClosesIt() {
        GameSurfaceView game = startGame();
        playIntro(game);
        // Each press gets 500 ms of frames before the inventory's open flag is read: the first
        // opens it, the second closes it.
        controller.get().onBackPressed();
        pass(500);
        assertTrue(game.getInventoryScreen().open);
        controller.get().onBackPressed();
        pass(500);
        assertFalse(game.getInventoryScreen().open);
    }

    @Test
    public void pauseSavesTheProgressAndANewStartRestoresIt() {
        GameSurfaceView game = startGame();
        playIntro(game);
        GameActivity first = controller.get();
        // Ending the lifecycle here is what writes the save checked below; the field is cleared so
        // the teardown does not destroy it again.
        controller.pause().stop().destroy();
        controller = null;
        // The progress is stored as a non-empty string under "json" in the activity's data
        // preferences.
        assertFalse(first.dataPrefs.getString("json", "").isEmpty());
        // The same corner tap now finds a save, and the intro act comes back completed.
        GameSurfaceView restored = startGame();
        assertTrue(restored.isActCompleted(DoneType.ch1_home_intro_done));
    }

    /** Starts a new game and opens the inventory menu with Back. */
    private InventoryScreen openMenu() {
        GameSurfaceView game = startGame();
        controller.get().onBackPressed();
        pass(500);
        // The intro is not played, so the menu opens straight from the new game.
        return game.getInventoryScreen().menu;
    }

    /**
     * Taps the centre of a widget's bounds, then allows a second for the game to react.
     */
    private void press(Rect bounds) {
        tap(controller.get().getWindow().getDecorView(), bounds.centerX(), bounds.centerY());
        pass(1000);
    }

    @Test
    public void aLanguageFlagSwitchesTheMenuStrings() {
        InventoryScreen menu = openMenu();
        press(menu.flagsButton.bounds);
        // flagItems is indexed by FlagType ordinal; choosing Dutch must relabel the new game
        // button and close the flags page.
        press(menu.flagItems[FlagType.flag_nl.ordinal()].bounds);
        assertEquals("Nieuw spel", menu.newGameButton.text);
        assertFalse(menu.flagsPageOpen);
    }

    @Test
    public void rateWithoutAStoreSaysTheServiceIsNotAvailable() {
        InventoryScreen menu = openMenu();
        press(menu.infoButton.bounds);
        press(menu.rateButton.bounds);
        // In this test environment the rate button reports that the service is unavailable through
        // a toast with this text.
        assertEquals("Service not available at the moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitOnTheMoreGamesPageOpensTheStoreListing() {
        InventoryScreen menu = openMenu();
        press(menu.moreGameButton.bounds);
        press(menu.visitButton.bounds);
        // Only the package of the next started intent is checked, that of the Play Store app.
        assertEquals("com.android.vending", shadowOf(controller.get()).getNextStartedActivity().getPackage());
    }

    @Test
    public void purchaseOpensTheBillingScreen() {
        InventoryScreen menu = openMenu();
        press(menu.purchasedButton.bounds);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // The purchase button starts BillingActivity by explicit component.
        assertEquals(BillingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void newGameAsksFirstThenStartsOver() {
        InventoryScreen menu = openMenu();
        GameSurfaceView game = controller.get().gameView;
        // Marks a later act as done so the test can see the new game clear it.
        game.getGameProgress().doneTypes.addDoneType(DoneType.ch1_lid_on_roof);
        press(menu.newGameButton.bounds);
        // The first press only turns the label into the confirm text; the second press starts
        // over, clearing completed acts and returning to the home battlefield.
        assertEquals(controller.get().getString(R.string.inv_menu_new_game_confirm), menu.newGameButton.text);
        press(menu.newGameButton.bounds);
        pass(3000);
        assertFalse(game.isActCompleted(DoneType.ch1_lid_on_roof));
        assertEquals(BattlefieldType.battlefield3_home.getId(), (int) game.getBattlefieldController().battlefieldId);
    }
}
