/*
 * Each test starts a fresh game in a Robolectric landscape activity and marks earlier story steps
 * as done straight in the game progress. It then enters a battlefield and plays it with screen
 * taps while pass moves time forward. The controller, game view and decor view are set by startAt,
 * which every test calls first, and the helpers then share them; stop tears the activity down
 * after each test. settle is the common wait: it answers speech balloons and returns once the
 * battlefield has been quiet for a while. Assertions read done steps, inventory, fade state,
 * effect alpha and bitmaps from the live game.
 */
package nl.syvodex.game.studio.sicario;

import static nl.syvodex.game.studio.sicario.GameLauncher.pass;
import static nl.syvodex.game.studio.sicario.GameLauncher.startNewGame;
import static nl.syvodex.game.studio.sicario.GameLauncher.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import app.battle.magic.IndicatorOwner;
import app.battle.magic.MagicIndicator;
import app.battle.magic.MagicProperties;
import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import app.game.creature.CreatureType;
import app.game.creature.scene.PompTrigger;
import app.game.creature.scene.RuanScene;
import app.game.item.BaseInventoryItem;
import app.game.item.InventoryItemFactory;
import app.game.item.InventoryView;
import app.game.item.ItemType;
import app.game.story.DoneType;
import app.game.story.ViewType;
import game.battlefield.BattlefieldController;
import game.battlefield.BattlefieldType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Chapter jobs played with taps, as a player does: an item is picked and a creature tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = ScreenSurfaceShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTest {
    /**
     * Set in startAt and used again by stop after each test.
     */
    private ActivityController<GameActivity> controller;
    private GameSurfaceView game;
    private View view;

    @After
    public void stop() {
        // The calls follow the order Android uses when an activity finishes: pause, then stop,
        // then destroy.
        controller.pause().stop().destroy();
    }

    /** A new game at home, its intro played, then the given steps done and the place entered. */
    private void startAt(BattlefieldType place, DoneType... done) {
        controller = startNewGame();
        // Taps go to the decor view, the whole window, so their coordinates are screen pixels of
        // the 1280 by 720 mdpi configuration.
        view = controller.get().getWindow().getDecorView();
        game = controller.get().gameView;
        // The new game's intro is answered here, before any step is marked done.
        settle(game, view);
        for (DoneType doneType : done) {
            game.getGameProgress().doneTypes.addDoneType(doneType);
        }
        // A new game already stands at home, so only other places are entered.
        if (place != BattlefieldType.battlefield3_home) {
            enter(place);
        }
    }

    private void enter(BattlefieldType place) {
        game.startBattle(place.getId(), ViewType.scene, false);
        // The game gets 1.5 s of simulated time to switch to the place before its opening talk is
        // settled.
        pass(1500);
        settle(game, view);
    }

    /** Taps through the speech balloons until no one is busy. */
    static void settle(GameSurfaceView game, View view) {
        BattlefieldController battlefield = game.getBattlefieldController();
        // Stops after three quiet checks in a row or after 400 rounds. A visible balloon costs 650
        // ms plus a tap at the screen middle to move it on, and it resets the count. A quiet check
        // costs 200 ms, so a scene that has gone still returns after 600 ms.
        for (int i = 0, idle = 0; i < 400 && idle < 3; i++) {
            if (battlefield.balloon != null && battlefield.balloon.visible) {
                pass(650);
                tap(view, 640, 300);
                idle = 0;
            } else {
                // An active creature counts as busy and resets the count, just as a balloon does.
                idle = battlefield.hasActiveCreature() ? 0 : idle + 1;
                pass(200);
            }
        }
    }

    /** Picks the item (the use tool for null) and taps the creature, walking towards it first. */
    private void give(ItemType itemType, CreatureType creatureType) {
        InventoryView items = game.getInventoryScreen().view;
        CreatureCore creature = game.getCreature(creatureType);
        // While the creature's centre lies in the outer 60 pixels of either edge, the walk tool
        // taps near that edge at x 100 or 1180, then waits 2.5 s and settles. After six walks at
        // most, the tap below is made wherever the creature stands.
        for (int i = 0; i < 6 && (creature.getSelectionRect(true).centerX() < 60 || creature.getSelectionRect(true).centerX() > 1220); i++) {
            items.currentItem = items.walkItem;
            tap(view, creature.getSelectionRect(true).centerX() < 60 ? 100 : 1180, 560);
            pass(2500);
            settle(game, view);
        }
        // The use tool is the default. The loop then picks the last bar item of the wanted type,
        // so with null no typed item matches and the use tool stays.
        items.currentItem = items.useItem;
        for (BaseInventoryItem item : items.items) {
            if (item.getInventoryItemType() == itemType) {
                items.currentItem = item;
            }
        }
        Rect rect = creature.getSelectionRect(true);
        // The tap point is clamped onto the screen, with x between 5 and 1275 and y no lower than
        // 600; a creature centred at x 1300 is tapped at 1275.
        tap(view, Math.max(5, Math.min(1275, rect.centerX())), Math.min(rect.centerY(), 600));
        pass(400);
        settle(game, view);
    }

    /** The item as the player holds it: in the progress and on the item bar. */
    private BaseInventoryItem hold(ItemType itemType) {
        // Both the saved progress and the bar's own list get the item. The returned object is the
        // one on the bar, whose rect the alley test taps to pick it.
        BaseInventoryItem item = InventoryItemFactory.createItem(itemType, game);
        game.getGameProgress().getItems().add(itemType);
        game.getInventoryScreen().view.items.add(item);
        return item;
    }

    @Test
    public void theLidOnTheRoofOpensLuizsYard() {
        startAt(BattlefieldType.battlefield3_home);
        // With no item, the use tool is tapped on the lid on the ground, which must put the lid in
        // the inventory.
        give(null, CreatureType.home_lid_ground);
        assertTrue(game.hasInventoryItemType(ItemType.lid));
        give(ItemType.lid, CreatureType.home_lid_roof);
        assertTrue(game.isActCompleted(DoneType.ch1_lid_on_roof));
        assertTrue(game.isActCompleted(DoneType.ch1_access_luiz));
    }

    @Test
    public void aCreatureItsScriptMadeUntappableCanBeTappedOnceTheScriptEnds() {
        startAt(BattlefieldType.battlefield4_luiz, DoneType.ch1_access_luiz, DoneType.ch1_luiz_intro_done, DoneType.ch1_ana_ask_help, DoneType.ch1_firstjob_done);
        // The tap runs through give, whose settle waits out any talk it starts, before the
        // tappable flag is read.
        give(null, CreatureType.ana);
        assertTrue(game.getCreature(CreatureType.ana).isTappable());
    }

    @Test
    public void threeShotsAtTheFlyingBottlesEndTheTraining() {
        startAt(BattlefieldType.battlefield3_home, DoneType.ch1_access_alley, DoneType.ch1_alley_intro_done, DoneType.ch1_alley_bottle1_found,
                DoneType.ch1_alley_bottle2_found, DoneType.ch1_alley_bottle3_found, DoneType.ch1_alley_training_can_start);
        BaseInventoryItem beretta = hold(ItemType.beretta);
        enter(BattlefieldType.battlefield7_alley);
        CreatureCore bottle = game.getCreature(CreatureType.alley_dash_bottle);
        // The bottle flies slower from the fifth throw on, so the training can always be finished.
        for (int round = 0; round < 15 && !game.isActCompleted(DoneType.ch1_alley_training_done); round++) {
            // Each round begins with a tap on the beretta's place on the item bar.
            tap(view, beretta.getRect().centerX(), beretta.getRect().centerY());
            boolean flown = false;
            // A round waits at most 150 steps of 50 ms, 7.5 s in all. It ends early once the
            // bottle has been enabled and then disabled again, that is, once it has flown and
            // gone.
            for (int i = 0; i < 150 && !(flown && !bottle.enabled); i++) {
                Rect rect = bottle.getSelectionRect(true);
                // flown turns true at the first enabled step and is not reset within the round.
                flown |= bottle.enabled;
                if (game.getBattlefieldController().balloon != null && game.getBattlefieldController().balloon.visible) {
                    pass(650);
                    tap(view, 640, 300);
                } else if (bottle.enabled && rect.centerY() > 0 && rect.centerY() < 600) {
                    tap(view, rect.centerX(), rect.centerY());
                }
                pass(50);
            }
            settle(game, view);
        }
        assertTrue(game.isActCompleted(DoneType.ch1_alley_training_done));
        // Once the training is done, the beretta has left the inventory, although hold put it in
        // both the progress and the bar.
        assertFalse(game.hasInventoryItemType(ItemType.beretta));
        assertFalse(game.getBattlefieldController().shouldFadeOut());
    }

    @Test
    public void theGrillSmokingAfterTheFanIsGivenLeavesTheTapsFree() {
        startAt(BattlefieldType.battlefield3_home, DoneType.ch1_access_market, DoneType.ch1_alley_training_done);
        hold(ItemType.fan);
        enter(BattlefieldType.battlefield5_market);
        give(null, CreatureType.diwa);
        give(ItemType.fan, CreatureType.diwa);
        assertTrue(game.isActCompleted(DoneType.ch1_market_diwa_has_fan));
        assertFalse(game.getBattlefieldController().shouldFadeOut());
        // Each puff of smoke fades in to its start alpha, then fades out.
        boolean fading = false;
        // Polls up to 40 times at 100 ms each, 4 s in all, until a smoke puff is seen with an
        // alpha below its start alpha.
        for (int i = 0; i < 40 && !fading; i++) {
            pass(100);
            // The pool's list is read under its own lock, since the game thread keeps running in
            // this test.
            synchronized (game.getBattlefieldController().effectPool.elements) {
                for (IndicatorOwner effect : game.getBattlefieldController().effectPool.elements) {
                    // The cast to MagicIndicator is reached only for smoke effects, because &&
                    // skips it when the properties differ.
                    fading |= effect.getMagicProperties() == MagicProperties.market_bbq_smoke && ((MagicIndicator) effect).alpha < ((MagicIndicator) effect).startAlpha;
                }
            }
        }
        assertTrue(fading);
    }

    @Test
    public void thePumpHandleIsDrawnMirrored() {
        startAt(BattlefieldType.battlefield4_luiz, DoneType.ch1_access_luiz, DoneType.ch1_luiz_intro_done);
        Bitmap handle = ((PompTrigger) game.getCreature(CreatureType.luiz_pomp)).handleImage;
        // The unflipped bitmap comes from the same cache. sameAs compares size, config and pixels,
        // which the native graphics mode fills for real.
        Bitmap unflipped = game.getBattlefieldController().bitmapCache.getBitmapFor(SpriteAnimation.luiz_pomp_handle, false, game);
        assertFalse(handle.sameAs(unflipped));
    }

    @Test
    public void ruansBallSoundStartsOnceWhileFrameThreeShows() throws InterruptedException {
        startAt(BattlefieldType.battlefield4_luiz, DoneType.ch1_access_luiz, DoneType.ch1_luiz_intro_done);
        RuanScene ruan = (RuanScene) game.getCreature(CreatureType.ruan);
        // The game's thread is stopped, so only these draws move the flag.
        game.loopRunning = false;
        // join waits until the loop has fully left, so no draw by the game can come between the
        // frame set below and the asserts.
        game.thread.join();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        ruan.frame = 0;
        // Frames are stepped from 0 to the first whose frame code is 2; the sprite must have such
        // a frame.
        while (ruan.spriteInfo.frameCodeAt(ruan.frame) != 2) {
            ruan.frame++;
        }
        // The flag stays set across repeated draws of that same frame.
        for (int i = 0; i < 3; i++) {
            ruan.draw(canvas);
            assertTrue(ruan.ballSoundPlayed);
        }
        // Drawing the first frame again clears the flag.
        ruan.frame = 0;
        ruan.draw(canvas);
        assertFalse(ruan.ballSoundPlayed);
    }
}
