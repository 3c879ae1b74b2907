/*
 * Hosts the game's drawing surface. run() is a render loop that locks the canvas each frame, draws
 * one screen (inventory menu, opening screen, battlefield or scene map), then sleeps to pace
 * frames to gameFlowPause milliseconds. handleTouch routes each touch to the matching screen in a
 * similar order. Touches arrive through dispatchTouch, which subtracts the same letterbox margins
 * that run() translates the canvas by, so drawing and hit-testing share one origin. The two paths
 * meet in shared fields: startBattle installs battlefieldController, a retry tap sets
 * shouldDestroyBattlefield, and the loop later calls endBattle to return to the scene map.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import app.ads.AnalyticsLogger;
import app.ads.CountdownView;
import app.game.animation.BitmapCache;
import app.game.animation.ScaledImage;
import app.game.animation.SpriteAnimation;
import d.a.a.a.a.i.rain.Raindrop;
import d.a.a.a.a.i.rain.RaindropPool;
import game.battle.indicator.IndicatorAt70;
import game.battle.indicator.SceneLabel;
import d.a.a.a.a.i.text.TextBubble;
import d.a.a.a.a.i.text.WideTextLabel;
import d.a.a.a.a.audio.FadeInRunnable;
import d.a.a.a.a.audio.FadeOutRunnable;
import d.a.a.a.a.audio.PlayerHolder;
import game.battlefield.BattlefieldController;
import game.battlefield.BattlefieldType;
import game.battlefield.CreatureRegistry;
import game.battlefield.OverlayRenderer;
import game.battlefield.InterruptionType;
import game.battlefield.MagicRegistry;
import game.battlefield.MagicRenderList;
import app.game.creature.CreatureType;
import app.paint.Placeholder;
import app.game.action.HeroCreature;
import app.game.action.HeroMarker;
import app.game.item.BaseInventoryItem;
import app.game.item.InventoryScreen;
import app.game.item.InventoryView;
import app.game.item.ItemType;
import app.game.item.PaintCache;
import app.ui.widget.BitmapItem;
import app.chapter.ChapterType;
import app.inventory.FlagController;
import app.inventory.InventoryItem;
import app.inventory.FlagType;
import app.inventory.NewGameAction;
import app.inventory.RateButton;
import app.inventory.ReviewInfoCallback;
import app.inventory.ReviewRequestTask;
import app.inventory.VisitButton;
import app.layout2.BoardAssets;
import app.layout2.Colors;
import app.layout2.FontAssets;
import app.layout2.Gesture;
import app.layout2.ScreenPositions;
import app.layout2.ScreenRatios;
import app.layout.widget.BaseWidget;
import app.layout.widget.CloseButton;
import app.layout.widget.TextLabel;
import app.layout.widget.TextWidget;
import app.layout.widget.WidgetContext;
import game.balloon.BalloonSprite;
import d.a.a.a.a.moving.MovingObject;
import app.acting.ActRunner;
import app.opening.GameLoadTask;
import app.opening.OpeningScreen;
import d.a.a.a.a.render.FadeOverlay;
import d.a.a.a.a.render.SceneController;
import d.a.a.a.a.render.SceneLayer;
import app.game.story.DoneType;
import app.game.story.DoneTypeSet;
import app.game.story.GameProgress;
import app.game.story.ProgressFlag;
import app.game.story.ViewType;
import app.game.core.main.engine.util.RandomUtils;
import app.game.core.main.engine.util.RectUtils;
import app.game.core.main.engine.util.TextConfig;
import app.game.core.main.engine.util.TextRenderer;
import app.support.ScriptBuilder;
import app.util.AssetLoader;

import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nl.syvodex.game.studio.sicario.GameActivity;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class GameSurfaceView
        extends SurfaceView
        implements Runnable, WidgetContext {
    /**
     * Cache owned by the view itself rather than by a battlefield. getBattleImageMap falls back to
     * it whenever no battlefield exists, and the menu's rating arrow and promo bitmaps are fetched
     * from it.
     */
    public final BitmapCache animatedImageMap;
    /**
     * Canvas locked for the frame in progress. run() assigns it right after lockCanvas and leaves
     * it pointing at the last locked canvas after posting. The retry branch of handleTouch also
     * draws a fade overlay onto whatever canvas it holds.
     */
    public Canvas canvas;
    /**
     * Largest jitter, in pixels, that the battle render adds to the canvas translation on each
     * frame. A value of 0 or below turns the shake off, because run() tests shakeCamValue > 0.
     */
    public int shakeCamValue = 0;
    public FontAssets fontAssets;
    public BoardAssets bitmapGoodies;
    /**
     * handleTouch ignores every touch until this becomes true.
     */
    public boolean ready = false;
    public InventoryScreen inventoryScreen = null;
    public OpeningScreen openingScreen = null;
    public BitmapItem inventoryOpenButton = null;
    public CloseButton retryButton = null;
    public TextBubble announcement = null;
    public GameProgress gameProgress;
    public final ScreenRatios screenRatios;
    public Thread thread;
    public boolean shouldDestroyBattlefield = false;
    /**
     * While true, each frame is cleared to black and only the borders are drawn, and handleTouch
     * ignores all input.
     */
    public boolean paintBlackScreen;
    /**
     * Condition of run()'s while loop. It is checked once per iteration, so clearing it ends the
     * loop only after the current frame and its pacing sleep.
     */
    public boolean loopRunning = true;
    @Deprecated
    public ActRunner heroActing = null;
    public final GameActivity activity;
    /**
     * Target length of one frame in milliseconds. run() measures how long the frame took and
     * sleeps for the rest of this budget.
     */
    public int gameFlowPause = 70;
    public boolean showingLoading = false;
    /**
     * Resolved once from the string resources at construction and drawn centered on the scene map
     * while showingLoading is set.
     */
    public String loadingText;
    public SceneController sceneController;
    /**
     * Null outside a battle. Many methods below read it without a null check and therefore require
     * a battle to be loaded.
     */
    public BattlefieldController battlefieldController = null;

    public GameSurfaceView(GameActivity act, Point size) {
        super(act);
        activity = act;
        animatedImageMap = new BitmapCache(this);
        // Scale factors and margins come from the size passed in. Every toScreen/toVirtual
        // conversion, touch offset and canvas translation depends on them, and the field is final,
        // so they stay fixed for the view's lifetime.
        screenRatios = new ScreenRatios(size, getResources());
        loadingText = AssetLoader.getString("battle_act_loading", getResources());
        // The surface pixel format is set before any canvas is locked.
        getHolder().setFormat(PixelFormat.RGBA_8888);
        // The gesture handler is given this view twice: once as the game and once as the view it
        // listens on.
        setOnTouchListener(new GameGestureHandler(this, this));
    }

    public static void dispatchTouch(GameSurfaceView view, MotionEvent event, MotionEvent secondEvent, Gesture gesture) {
        try {
            // Only the first event's position is used. The float coordinates are truncated to int
            // before the margins are subtracted, giving positions in the same frame that run()
            // draws in. Any exception thrown while handling is caught and dropped here, so a
            // failing touch never reaches the gesture handler.
            view.handleTouch((int) event.getX() - view.getScreenRatios().horizontalMargin, (int) event.getY() - view.getScreenRatios().verticalMargin, gesture);
            return;
        } catch (Exception exception) {
        }
    }

    @Override
    public int toScreenX(int value) {
        // Multiplies a virtual coordinate by the width ratio and truncates. With widthRatio 1.5,
        // virtual 101 becomes 151.5 and then 151.
        return (int) (value * getScreenRatios().widthRatio);
    }

    @Override
    public int toScreenY(int value) {
        return (int) (value * getScreenRatios().heightRatio);
    }

    public int toVirtualX(int value) {
        // The inverse of toScreenX, also truncating, so a round trip can lose a pixel. Screen 151
        // divided by 1.5 is 100.67, which becomes 100, not the 101 that produced it.
        return (int) (value / getScreenRatios().widthRatio);
    }

    public int toVirtualY(int value) {
        return (int) (value / getScreenRatios().heightRatio);
    }

    /**
     * Builds and loads a new battlefield and marks it active through started, which
     * isBattleActive reports. showingLoading is true only while this method runs, so the loading text
     * is drawn only on frames that overlap it. If loading throws, the flag stays true.
     */
    public void startBattle(int battlefieldId, ViewType viewType, boolean fadeIn) {
        // run() reads this flag on its own thread and draws the loading text over the scene map
        // while the load below is in progress.
        showingLoading = true;
        battlefieldController = new BattlefieldController(this);
        battlefieldController.fadingIn = fadeIn;
        battlefieldController.loadBattlefield(battlefieldId, viewType);
        // The magic registry is the per-frame draw list. It receives the hero first and then every
        // creature the load produced. Collections.sort is stable, so this insertion order decides
        // the draw order of objects that depthComparator ranks equal.
        MagicRegistry magicRegistry = battlefieldController.magicRegistry;
        magicRegistry.magics.add(magicRegistry.game.getBattlefieldController().hero);
        magicRegistry.magics.addAll(magicRegistry.game.getBattlefieldController().creatureManager.creatures);
        // started is set only after the draw list is filled. run() and handleTouch both check
        // started, so neither of them uses a battlefield that is still half built.
        battlefieldController.started = true;
        // Refreshes the inventory's current item for the newly loaded battlefield before any touch
        // reaches it.
        getInventoryScreen().view.updateCurrentItem();
        GameProgress progress = getGameProgress();
        Integer actId = battlefieldController.battlefieldId;
        Set<Integer> completedActs = progress.doneIds;
        // The analytics event, named after the BattlefieldType, is logged only on the first entry
        // into an act. After act 3 is added to doneIds, entering act 3 again skips the event. A
        // null set counts as "never visited".
        if (completedActs == null || !completedActs.contains(actId)) {
            AnalyticsLogger analyticsLogger = getActivity().analyticsHelper;
            Bundle bundle = analyticsLogger.buildParams(this);
            bundle.putString("act_id", String.valueOf(getBattlefieldController().battlefieldId));
            analyticsLogger.analytics.logEvent(BattlefieldType.getById(getBattlefieldController().battlefieldId).name(), bundle);
            // doneIds is created lazily. Adding an id that is already present leaves the set
            // unchanged.
            if (progress.doneIds == null) {
                progress.doneIds = new HashSet<>();
            }
            progress.doneIds.add(actId);
        }
        // Frees sound players that have finished before the battle's frames begin.
        getActivity().soundPlayer.releaseFinished();
        showingLoading = false;
    }

    public boolean isInventoryItemSelected(ItemType itemType) {
        // Compares the selected item's type by identity. A current item must exist, or this
        // throws.
        return getInventoryScreen().view.currentItem.getInventoryItemType() == itemType;
    }

    public boolean hasUnlockedItem(ProgressFlag progressFlag) {
        // True when the flag is among the progress's runtime items.
        return getGameProgress().runtimeItems.items.contains(progressFlag);
    }

    public boolean hasInventoryItemType(ItemType itemType) {
        // Linear scan over the inventory items. It returns true at the first item of the requested
        // type and false for an empty inventory.
        Iterator<BaseInventoryItem> iterator = getInventoryScreen().view.items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getInventoryItemType() != itemType) continue;
            return true;
        }
        return false;
    }

    /**
     * Hero types resolve to the battlefield's hero; all others are looked up in the
     * registry and may be null. Requires an active battlefield.
     */
    public CreatureCore getCreature(CreatureType creatureType) {
        if (creatureType.isHero()) return getBattlefieldController().hero;
        return getBattlefieldController().creatureManager.findCreatureByType(creatureType);
    }

    public boolean isCurrentAct(BattlefieldType battlefieldType) {
        // Compares ids, so it requires a loaded battlefield.
        return getBattlefieldController().battlefieldId == battlefieldType.getId();
    }

    public boolean isActCompleted(DoneType doneType) {
        DoneTypeSet doneTypes = getGameProgress().doneTypes;
        // Reads the set while holding the lock on the set object itself, so a writer that also
        // synchronizes on it cannot change the set in the middle of the check.
        synchronized (doneTypes.doneTypes) {
            return doneTypes.doneTypes.contains(doneType.getId());
        }
    }

    public BitmapCache getBattleImageMap() {
        // During a battle, bitmaps come from the battlefield's own cache. Otherwise they come from
        // the view-wide cache.
        if (getBattlefieldController() != null) return getBattlefieldController().bitmapCache;
        return getAnimatedImageMap();
    }

    public int getHeroVirtualX() {
        // hero.x is stored in screen pixels and is converted back to virtual units here. This
        // needs an active battlefield.
        return toVirtualX(getBattlefieldController().hero.x);
    }

    public int getHeroVirtualY() {
        return toVirtualY(getBattlefieldController().hero.y);
    }

    /**
     * Camera offset of the viewport, or 0 when there is no battlefield or viewport.
     */
    @Override
    public int getCameraCorrectedX() {
        if ((getBattlefieldController() != null) && (getBattlefieldController().viewport != null))
            return getBattlefieldController().viewport.scrollX;
        return 0;
    }

    /**
     * True only while a battlefield exists and is active. Render and touch use it to decide
     * between the battle screen and the scene map.
     */
    @Override
    public boolean isBattleActive() {
        BattlefieldController battlefield = battlefieldController;
        return (battlefield != null) && (battlefield.started);
    }

    public final void handleTouch(int x, int y, Gesture gesture) {
        // Touch priority runs from the top down: an open inventory, then the opening screen, then
        // the retry corner, then the inventory button, and finally the battle or the scene map.
        // Only one of these handles a given touch.
        if (ready && !paintBlackScreen) {
            InventoryScreen inventory = this.inventoryScreen;
            // While the inventory is open, it takes every touch, and nothing underneath it reacts.
            if (inventory.open) {
                // The close button works as a toggle. A plain menu resets the inventory,
                // while an open sub-page (flags, info or promo) goes back to the main menu.
                if (inventory.closeButton.contains(x, y)) {
                    inventory.playMenuClickSound();
                    app.inventory.InventoryScreen menu = inventory.menu;
                    if (!menu.flagsPageOpen && !menu.infoPageOpen && !menu.promoPageOpen) {
                        inventory.resetState();
                    } else {
                        menu.open(true);
                    }
                } else {
                    app.inventory.InventoryScreen menu = inventory.menu;
                    // On the flags page, only a touch on a flag that supports the current chapter
                    // selects it. A touch anywhere else is ignored entirely, so this page can only
                    // be left by choosing a flag or through the close button.
                    if (menu.flagsPageOpen) {
                        boolean flagTouched = false;
                        InventoryItem[] flagItems = menu.flagItems;
                        if (flagItems != null) {
                            // Flags that do not support the current chapter are skipped here and
                            // are also not drawn by run(). The first flag whose bounds intersect
                            // the touch point wins.
                            for (InventoryItem flagItem : flagItems) {
                                if (flagItem.flag.supportsChapter() && Rect.intersects(flagItem.bounds, RectUtils.pointRect(x, y))) {
                                    // The chosen flag's name is stored as the menu language and
                                    // passed to the FlagController. That controller is created on
                                    // first use and kept on the menu.
                                    menu.language = flagItem.flag.name();
                                    if (menu.flagController == null) {
                                        menu.flagController = new FlagController(menu.game);
                                    }
                                    menu.flagController.selectFlag(flagItem.flag.name(), true);
                                    flagTouched = true;
                                    break;
                                }
                            }
                        }
                        if (!flagTouched) {
                            return;
                        }
                        // After a flag is chosen, all sub-pages are closed so the menu returns to
                        // its main page. Execution then falls through to the click sound.
                        menu.flagsPageOpen = false;
                        menu.infoPageOpen = false;
                        menu.promoPageOpen = false;
                    } else if (menu.newGameButton.contains(x, y)) {
                        if (menu.newGameConfirmPending) {
                            GameProgress progress = menu.game.getGameProgress();
                            // Stores the selected chapter number in progress.chapter and caches
                            // the matching ChapterType in one expression.
                            progress.chapterCache = ChapterType.getChapterType(progress.chapter = menu.currentChapter.getChapter());
                            // The new game does not start immediately. It begins when the
                            // inventory fade-out finishes and runs NewGameAction as the fade's
                            // callback.
                            menu.game.getInventoryScreen().fadeOverlay.setFadingOut(true);
                            menu.game.getInventoryScreen().fadeOverlay.callback = new NewGameAction(menu);
                        } else {
                            menu.newGameConfirmPending = true;
                            TextWidget newGameButton = menu.newGameButton;
                            newGameButton.text = AssetLoader.getString("inv_menu_new_game_confirm", newGameButton.context.getResources());
                        }
                    } else {
                        // On the info page, only the rate button reacts, and every touch returns
                        // before the click sound.
                        if (menu.infoPageOpen) {
                            BaseWidget rateButton = menu.rateButton;
                            if (rateButton != null && rateButton.contains(x, y)) {
                                // The review flow is launched on the UI thread only after both the
                                // ReviewManager and its ReviewInfo exist. Otherwise a short toast
                                // is shown instead.
                                if (menu.reviewManager != null && menu.reviewInfo != null) {
                                    menu.game.getActivity().runOnUiThread(new ReviewRequestTask(menu));
                                    return;
                                }
                                GameActivity gameActivity = menu.game.getActivity();
                                gameActivity.runOnUiThread(new ToastRunnable(gameActivity, "Service not available at the moment", Toast.LENGTH_SHORT));
                            }
                            return;
                        }
                        // On the promo page, only the visit button reacts. It logs an analytics
                        // event and opens a store page through an ACTION_VIEW intent restricted to
                        // the Play Store package. Every touch on this page returns without the
                        // click sound.
                        if (menu.promoPageOpen) {
                            BaseWidget visitButton = menu.visitButton;
                            if (visitButton != null && visitButton.contains(x, y)) {
                                AnalyticsLogger analyticsLogger = menu.game.getActivity().analyticsHelper;
                                analyticsLogger.analytics.logEvent("promo_bravepeople", analyticsLogger.buildParams(menu.game));
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.bravepeople"));
                                intent.setPackage("com.android.vending");
                                menu.game.getActivity().startActivity(intent);
                            }
                            return;
                        }
                        // The purchase button hands off to the activity's billing flow and returns
                        // before the shared click sound, playing its own click instead.
                        if (menu.purchasedButton.contains(x, y)) {
                            menu.playClickSound();
                            menu.game.getActivity().openBilling();
                            return;
                        }
                        if (menu.flagsButton.contains(x, y)) {
                            menu.flagsPageOpen = true;
                            menu.infoPageOpen = false;
                            menu.promoPageOpen = false;
                            // The render loop holds this same lock while drawing the flags.
                            // Because flagItems is published before its slots are filled, building
                            // the array under the lock keeps run() from iterating over a partly
                            // built array.
                            synchronized (menu.lock) {
                                if (menu.flagItems == null) {
                                    menu.flagItems = new InventoryItem[FlagType.values().length];
                                    int index = 0;
                                    for (FlagType flagType : FlagType.values()) {
                                        // four flags per row
                                        menu.flagItems[index] = new InventoryItem(flagType, index < 4 ? 0 : 1, index < 4 ? index : index - 4, menu.game);
                                        index++;
                                    }
                                }
                            }
                        } else if (menu.infoButton.contains(x, y)) {
                            menu.flagsPageOpen = false;
                            menu.infoPageOpen = true;
                            menu.promoPageOpen = false;
                            // The review promo text and the rating arrow are prepared only for
                            // players who have not purchased. They are built once and then reused.
                            if (!menu.game.getInventoryScreen().menu.purchased) {
                                if (menu.reviewPromo == null) {
                                    (menu.reviewPromo = new TextLabel(AssetLoader.getString("review_promo", menu.game.getResources()), menu.game.toScreenX(710),
                                            menu.game.toScreenY(355), TextLabel.Alignment.none, menu.game)).setTextWidth(menu.game.toScreenX(500));
                                    TextLabel reviewPromo = menu.reviewPromo;
                                    reviewPromo.visible = false;
                                    reviewPromo.textState.style.setColor(Colors.beige);
                                }
                                if (menu.ratingArrowBitmap == null) {
                                    menu.ratingArrowBitmap = menu.game.getAnimatedImageMap().getBitmapFor(SpriteAnimation.info_rating_arrow, false, menu.game);
                                }
                            }
                            // The ReviewManager is created once and immediately requests a review
                            // flow. The info page draws the rate button only after menu.reviewInfo
                            // becomes non-null, which depends on ReviewInfoCallback.
                            if (menu.reviewManager == null) {
                                menu.reviewManager = ReviewManagerFactory.create(menu.game.getContext());
                                menu.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewInfoCallback(menu));
                            }
                            // The rate button is built on the first visit to the info page, so its
                            // hit test above has a target.
                            if (menu.rateButton == null) {
                                menu.rateButton = new RateButton(menu.game);
                            }
                        } else {
                            // A touch that hits no menu button closes the menu and skips
                            // playClickSound below.
                            if (!menu.moreGameButton.contains(x, y)) {
                                menu.onBack();
                                return;
                            }
                            menu.flagsPageOpen = false;
                            menu.infoPageOpen = false;
                            menu.promoPageOpen = true;
                            // The promo fade alpha starts at 0. The
                            // render loop raises it by 10 per frame up to 255, so a full fade-in
                            // takes 26 frames.
                            menu.promoAlpha = 0;
                            // The promo bitmap and its paint are built on the first visit only.
                            // The paint's alpha starts at promoAlpha, which is 0 here, so the
                            // image begins fully transparent.
                            if (menu.promoBitmap == null) {
                                BitmapCache imageMap = menu.game.getAnimatedImageMap();
                                SpriteAnimation promoAnimation = SpriteAnimation.promo_bravepeople;
                                menu.promoBitmap = imageMap.getBitmapFor(promoAnimation, false, menu.game);
                                // After fetching, the animation's entries are dropped from the
                                // shared cache, so menu.promoBitmap is the reference this code
                                // keeps.
                                menu.game.getAnimatedImageMap().removeCachedBitmaps(promoAnimation);
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                paint.setColor(Color.WHITE);
                                paint.setStrokeWidth(1.0F);
                                paint.setStyle(Paint.Style.FILL);
                                menu.promoPaint = paint;
                                paint.setAlpha(menu.promoAlpha);
                            }
                            // The promo text is laid out at fixed virtual positions converted to
                            // screen pixels and starts hidden. run() sets its alpha from
                            // promoAlpha on each frame.
                            if (menu.bravePromo == null) {
                                (menu.bravePromo = new TextLabel(AssetLoader.getString("inv_bravepeople_promo", menu.game.getResources()), 0, 0,
                                        TextLabel.Alignment.none, menu.game)).layout(menu.game.toScreenX(510), menu.game.toScreenY(30), menu.game.toScreenX(300));
                                menu.bravePromo.setTextWidth(menu.game.toScreenX(700));
                                menu.bravePromo.visible = false;
                            }
                            if (menu.visitButton == null) {
                                menu.visitButton = new VisitButton(menu.game);
                            }
                        }
                    }
                    // Every menu action that doesn't return early plays the menu click sound; the
                    // page state set above stays.
                    menu.playClickSound();
                }
            } else {
                OpeningScreen opening = this.openingScreen;
                if (opening != null && opening.enabled) {
                    // On the opening screen, only the scaled corner bounds react. The touch point
                    // is tested as a small rect against them.
                    if (Rect.intersects(opening.closeButton.game.getScreenRatios().screenPositions.cornerBoundsScaled, RectUtils.pointRect(x, y))) {
                        FadeOverlay animator = opening.animator;
                        animator.fadingIn = false;
                        animator.setFadingOut(true);
                        // A fade-out step of 20 is used for leaving the opening screen. When the
                        // fade finishes, GameLoadTask runs as the callback.
                        animator.fadeOutStep = 20;
                        animator.callback = new GameLoadTask(opening);
                    }
                } else {
                    // When the retry button is shown, the corner starts teardown. The render loop
                    // sees shouldDestroyBattlefield and calls endBattle once the fade overlay
                    // is no longer fading out. Meanwhile ChapterProgressUpdater is the fade's
                    // callback.
                    CloseButton retry = this.retryButton;
                    if (retry != null && Rect.intersects(retry.game.getScreenRatios().screenPositions.cornerBoundsScaled, RectUtils.pointRect(x, y))) {
                        setShouldDestroyBattlefield(true);
                        BattlefieldController battlefield = battlefieldController;
                        // endOfGame is set so that later touches in the battle branch skip all
                        // actions while the fade-out plays.
                        battlefield.endOfGame = true;
                        FadeOverlay fadeOverlay = battlefield.obtainFadeOut(40);
                        fadeOverlay.callback = new ChapterProgressUpdater(this);
                        fadeOverlay.draw(canvas);
                    } else if (inventoryOpenButton.contains(x, y)) {
                        openInventory();
                    } else {
                        boolean battleActive = isBattleActive();
                        SceneLabel touchedLabel = null;
                        CreatureCore touchedCreature = null;
                        if (battleActive) {
                            BattlefieldController battlefield = getBattlefieldController();
                            if (battlefield.started) {
                                // While the balloon is visible it takes every touch. It is
                                // dismissed only after 600 ms have passed since its last update,
                                // so a stray double-tap can't skip it.
                                BalloonSprite balloon = battlefield.balloon;
                                if (balloon != null && balloon.visible) {
                                    if (SystemClock.elapsedRealtime() - balloon.lastUpdate > 600L) {
                                        balloon.visible = false;
                                        balloon.creature.animator.runActions();
                                    }
                                    return;
                                }
                                // Inventory hit-testing only happens while there is no game state
                                // and no fade-out pending. A held item blocks item
                                // touches completely.
                                if (!battlefield.hasGameState() && !battlefield.shouldFadeOut()) {
                                    // The inventory strip is hit-tested first. consumed records
                                    // whether the touch landed on it, so that a touch on the strip
                                    // never reaches the battlefield actions below.
                                    InventoryView inventoryView = battlefield.overlayRenderer.game.getInventoryScreen().view;
                                    boolean consumed;
                                    if (inventoryView.game.getBattlefieldController().heldItem != null) {
                                        consumed = false;
                                    } else {
                                        boolean heroVisible = inventoryView.game.isBattleActive()
                                                && inventoryView.game.getBattlefieldController().battlefieldSetup.layout.terrain.isHeroVisible();
                                        BaseInventoryItem touchedItem = null;
                                        // The use item is checked first, whatever the hero's
                                        // visibility. The walk item and the chapter items can only
                                        // be picked while the hero is visible.
                                        if (inventoryView.isOverlapping(x, y, inventoryView.useItem.getRect())) {
                                            touchedItem = inventoryView.useItem;
                                        } else if (heroVisible) {
                                            if (inventoryView.isOverlapping(x, y, inventoryView.walkItem.getRect())) {
                                                touchedItem = inventoryView.walkItem;
                                            } else {
                                                for (BaseInventoryItem item : inventoryView.items) {
                                                    // Only items belonging to the current chapter can be
                                                    // picked. Picking one also starts that item's click
                                                    // script.
                                                    if (item.inventoryItemType.getChapter() == inventoryView.game.getGameProgress().getChapter()
                                                            && inventoryView.isOverlapping(x, y, item.getRect())) {
                                                        item.startScriptWhenItemCLickedHandler();
                                                        touchedItem = item;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (touchedItem != null) {
                                            // Selecting an item shows its label in a tooltip above
                                            // it. The tooltip is created once per overlay renderer
                                            // and then reused.
                                            inventoryView.currentItem = touchedItem;
                                            OverlayRenderer overlayRenderer = inventoryView.game.getBattlefieldController().overlayRenderer;
                                            int left = inventoryView.currentItem.getRect().left;
                                            int top = inventoryView.currentItem.getRect().top - inventoryView.game.getScreenPositions().tooltipOffsetY;
                                            String label = AssetLoader.getString(inventoryView.currentItem.getLabel(), inventoryView.game.getResources());
                                            if (overlayRenderer.popup == null) {
                                                overlayRenderer.popup = new WideTextLabel(overlayRenderer.game);
                                            }
                                            WideTextLabel tooltip = overlayRenderer.popup;
                                            tooltip.placeAbove = true;
                                            // The tooltip's lifetime and its 170 alpha are reset
                                            // on each selection, so tapping a new item restarts
                                            // the display.
                                            tooltip.lifetime = 340;
                                            tooltip.fadeAlpha = 170;
                                            tooltip.x = left;
                                            tooltip.y = top;
                                            tooltip.background.setAlpha(170);
                                            tooltip.textPaint.setAlpha(170);
                                            // The text is laid out centered within maxWidth. The
                                            // box then adds padding on each side of the measured
                                            // text width and height.
                                            int width = (tooltip.layout = new StaticLayout(label, tooltip.textPaint, tooltip.maxWidth,
                                                    Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false)).getWidth();
                                            int paddingX = tooltip.paddingX;
                                            tooltip.boxWidth = width + paddingX + paddingX;
                                            int height = tooltip.layout.getHeight();
                                            int paddingY = tooltip.paddingY;
                                            int boxHeight = tooltip.boxHeight = height + paddingY + paddingY;
                                            // Example: with left 100, top 400, text width 120,
                                            // height 30, paddingX 10 and paddingY 8, the box is
                                            // 140 by 46. y becomes 400 - (46 + 8) = 346, and x
                                            // becomes 100 - (140 + 10) / 3 = 50.
                                            if (tooltip.placeAbove) {
                                                tooltip.y -= boxHeight + paddingY;
                                            }
                                            tooltip.x -= (tooltip.boxWidth + tooltip.paddingX) / 3;
                                            tooltip.visible = true;
                                            consumed = true;
                                        } else {
                                            // A miss on every item still consumes the touch if it
                                            // falls inside the title bounds, so tapping there does
                                            // nothing.
                                            consumed = Rect.intersects(inventoryView.game.getScreenRatios().screenPositions.titleBounds, RectUtils.pointRect(x, y));
                                        }
                                    }
                                    if (!consumed) {
                                        // Actions only run when the battle is playable and not
                                        // ending. If a target type is set, only creatures
                                        // of that type can be hit, and the touch never falls
                                        // through to walking.
                                        if (!battlefield.endOfGame && battlefield.isReadyToPlay()) {
                                            if (battlefield.targetType != null) {
                                                HeroCreature hero = battlefield.hero;
                                                if (hero.context.isCurrentAct(BattlefieldType.battlefield7_alley)) {
                                                    GameSurfaceView heroContext = hero.context;
                                                    CreatureType gunfireType = CreatureType.general_gunfire1;
                                                    CreatureCore gunfireCreature = heroContext.getCreature(gunfireType);
                                                    gunfireCreature.spawnCreature(gunfireCreature.creatureType,
                                                            "wait, creature [self][checkable][false], xy [650, 254], alive [self], show, magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide");
                                                    // A hit replaces the hero's script before it proceeds the gunfire, whose wait must not hold the taps.
                                                    gunfireCreature.animator.running = false;
                                                    // Both scripts are plain comma-separated command
                                                    // strings. The hero's script names the gunfire
                                                    // creature type through its toString output.
                                                    String script = "animate breno_shoot1 [3 4 5], sound [gun_silencer], proceed ["
                                                            + gunfireType
                                                            + "], animate breno_shoot1 [5 4 4], move idle [breno_shoot2]";
                                                    hero.spawnCreature(hero.creatureType, script);
                                                }
                                                CreatureRegistry creatureManager = battlefield.creatureManager;
                                                CreatureType targetType = battlefield.targetType;
                                                // The first creature whose type matches the target
                                                // and whose selection rect contains the point is
                                                // hit. When no creature matches, the touch does
                                                // nothing.
                                                for (CreatureCore creatureCore : creatureManager.creatures) {
                                                    if (CreatureType.includesCreatureTypes(creatureCore.creatureType, targetType)
                                                            && creatureCore.getSelectionRect(true).contains(x, y)) {
                                                        touchedCreature = creatureCore;
                                                        break;
                                                    }
                                                }
                                                if (touchedCreature != null) {
                                                    touchedCreature.onHit();
                                                }
                                                return;
                                            }
                                            // In walk mode, a tap on a creature hits it; otherwise
                                            // the hero walks to the tap's x position.
                                            if (battlefield.game.getInventoryScreen().view.currentItem.isWalk()) {
                                                CreatureCore creatureAtTouch = battlefield.creatureManager.findCreatureAt(x, y);
                                                if (creatureAtTouch != null) {
                                                    creatureAtTouch.onHit();
                                                    return;
                                                }
                                                battlefield.walkHeroTo(x);
                                                return;
                                            }
                                            // The hero can only be tapped when the current item is
                                            // neither walk nor use. With the use item selected,
                                            // heroTouched is false from the start.
                                            boolean heroTouched = true;
                                            if (!battlefield.game.getInventoryScreen().view.currentItem.isUse()) {
                                                HeroCreature touchedHero;
                                                try {
                                                    if (Rect.intersects(battlefield.hero.getSelectionRect(true), RectUtils.pointRect(x, y))) {
                                                        Bitmap bitmap = battlefield.hero.getBitmap();
                                                        // Converts the touch to coordinates inside the
                                                        // hero's bitmap. A touch at 230, 410 on a hero at
                                                        // 200, 400 reads pixel 30, 10.
                                                        int pixelX = x - battlefield.hero.x;
                                                        int pixelY = y - battlefield.hero.y;
                                                        // a touch on a transparent pixel of the hero's sprite does not count
                                                        boolean transparent;
                                                        try {
                                                            transparent = Color.alpha(bitmap.getPixel(pixelX, pixelY)) == 0;
                                                        } catch (Exception exception) {
                                                            transparent = false;
                                                        }
                                                        if (!transparent) {
                                                            touchedHero = battlefield.hero;
                                                        } else {
                                                            touchedHero = null;
                                                        }
                                                    } else {
                                                        touchedHero = null;
                                                    }
                                                } catch (Exception exception) {
                                                    Log.i(null, "eX=" + x + " eY=" + y + " bitmapWidth="
                                                            + battlefield.hero.getBitmap().getWidth()
                                                            + " bitmapHeight="
                                                            + battlefield.hero.getBitmap().getHeight());
                                                    Log.i(null, " animatioType= " + battlefield.hero.spriteInfo.type.getName());
                                                    throw exception;
                                                }
                                                if (touchedHero == null) {
                                                    heroTouched = false;
                                                }
                                            } else {
                                                heroTouched = false;
                                            }
                                            if (heroTouched) {
                                                battlefield.hero.onHit();
                                            }
                                            // A creature hit stops a walking hero first, so
                                            // walking and interacting don't overlap. The hero
                                            // only walks when neither the hero nor a creature
                                            // was hit.
                                            if (!battlefield.shouldFadeOut()) {
                                                touchedCreature = battlefield.creatureManager.findCreatureAt(x, y);
                                                if (touchedCreature != null) {
                                                    if (battlefield.hero.isWalking()) {
                                                        battlefield.hero.stopMoving();
                                                        battlefield.hero.stopWalking();
                                                    }
                                                    touchedCreature.onHit();
                                                } else if (!heroTouched) {
                                                    battlefield.walkHeroTo(x);
                                                }
                                            }
                                            // The wrong-item indicator appears at the tap only when
                                            // something was hit.
                                            if (heroTouched || touchedCreature != null) {
                                                battlefield.showWrongIndicatorAt(x, y);
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                                // While a game state is showing, the only touch that reacts is one
                                // on a flying special-offer creature. It opens billing and
                                // disables that creature so it cannot be tapped again.
                                if (battlefield.hasGameState()) {
                                    CreatureCore offerCreature = battlefield.creatureManager.findCreatureAt(x, y);
                                    if (offerCreature != null && offerCreature.isFlying() && offerCreature.creatureType == CreatureType.bar_special_offer) {
                                        battlefield.game.getActivity().openBilling();
                                        offerCreature.setEnabled(false);
                                    }
                                }
                            }
                        } else {
                            // The scene map takes touches only while no transition is in progress.
                            // Any exception during this lookup is dropped.
                            SceneController scene = this.sceneController;
                            if (scene != null && scene.transition == InterruptionType.none) {
                                try {
                                    List<SceneLabel> labels = scene.layerManager.sprites;
                                    if (labels != null) {
                                        for (SceneLabel sceneLabel : labels) {
                                            if (sceneLabel.isVisible()) {
                                                Rect bounds = sceneLabel.bounds;
                                                // The bounds check includes the right and bottom
                                                // edges. The first visible label that contains the
                                                // point starts its battle.
                                                if (x >= bounds.left && y >= bounds.top && x <= bounds.right && y <= bounds.bottom) {
                                                    touchedLabel = sceneLabel;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (touchedLabel != null) {
                                        // Starts the label's battle in scene view without a
                                        // fade-in. This runs startBattle on the thread that
                                        // delivered the touch, while run() keeps drawing on its
                                        // own thread.
                                        scene.game.startBattle(touchedLabel.battlefieldPosition.battlefieldId, ViewType.scene, false);
                                        scene.game.getInventoryScreen().view.updateCurrentItem();
                                    }
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void run() {
        while (loopRunning) {
            // The frame start time is taken before any work, so the pacing sleep at the end of the
            // loop covers both update and draw time.
            long frameStart = SystemClock.elapsedRealtime();
            frame:
            {
                // Teardown waits until the fade overlay has stopped fading out, so the fade
                // finishes before the battlefield is dropped. With no battlefield, teardown runs
                // immediately. Skipping the frame avoids drawing a battlefield that is being
                // cleared.
                if (shouldDestroyBattlefield) {
                    BattlefieldController destroyedBattlefield = battlefieldController;
                    if (destroyedBattlefield == null) {
                        endBattle();
                        break frame;
                    }
                    FadeOverlay fadeOverlay = destroyedBattlefield.fadeOverlay;
                    if (fadeOverlay != null && !fadeOverlay.fadingOut) {
                        endBattle();
                        break frame;
                    }
                }
                // Drawing is skipped while the surface is invalid. The loop still sleeps and
                // handles the audio overlay in that case.
                if (getHolder().getSurface().isValid()) {
                    // lockCanvas can return null, in which case nothing is drawn or posted this
                    // frame.
                    Canvas lockedCanvas = getHolder().lockCanvas();
                    canvas = lockedCanvas;
                    if (lockedCanvas != null) {
                        // Each frame starts fully black. The margins outside the translated area
                        // therefore stay black as letterbox bars.
                        lockedCanvas.drawColor(Color.BLACK);
                        if (!paintBlackScreen) {
                            // The render picks one screen per frame in this order: inventory,
                            // opening, battle, scene map. The inventory covers everything beneath
                            // it.
                            if (inventoryScreen.open) {
                                canvas.translate(getScreenRatios().horizontalMargin, getScreenRatios().verticalMargin);
                                InventoryScreen inventory = this.inventoryScreen;
                                Canvas inventoryCanvas = canvas;
                                // The inventory cover is drawn at the translated origin. Sub-page
                                // content follows, and then the close button and fade overlay are
                                // drawn on top.
                                inventoryCanvas.drawBitmap(inventory.coverBitmap, 0.0F, 0.0F, PaintCache.getDefaultPaint());
                                app.inventory.InventoryScreen menu = inventory.menu;
                                // Flags are drawn under the same lock that handleTouch uses while
                                // building them.
                                if (menu.flagsPageOpen) {
                                    synchronized (menu.lock) {
                                        InventoryItem[] flagItems = menu.flagItems;
                                        if (flagItems != null) {
                                            for (InventoryItem flagItem : flagItems) {
                                                if (flagItem.flag.supportsChapter()) {
                                                    flagItem.draw(inventoryCanvas);
                                                }
                                            }
                                        }
                                    }
                                } else if (menu.infoPageOpen) {
                                    TextRenderer.drawTextTop(menu.infoText, menu.panelX, menu.topMargin, menu.panelWidth, 5000,
                                            menu.game.getScreenPositions().textSize, Colors.beige, menu.game.getFontAssets().titleFont, inventoryCanvas);
                                    // The rate button and rating arrow appear only once ReviewInfo
                                    // has arrived. The review promo label is drawn whenever it
                                    // exists.
                                    if (menu.reviewInfo != null) {
                                        TextWidget rateButton = menu.rateButton;
                                        if (rateButton != null) {
                                            rateButton.draw(inventoryCanvas);
                                        }
                                        Bitmap ratingArrow = menu.ratingArrowBitmap;
                                        if (ratingArrow != null) {
                                            inventoryCanvas.drawBitmap(ratingArrow, menu.ratingArrowX, menu.ratingArrowY, PaintCache.getDefaultPaint());
                                        }
                                    }
                                    TextLabel reviewPromo = menu.reviewPromo;
                                    if (reviewPromo != null) {
                                        reviewPromo.draw(inventoryCanvas);
                                    }
                                } else if (!menu.promoPageOpen) {
                                    // The main-page widgets are drawn only after the menu reports
                                    // that it is initialized. Before that, only the cover and
                                    // close button show.
                                    if (menu.initialized) {
                                        TextRenderer.drawTextWithConfig(menu.titleText, menu.textBox, inventoryCanvas);
                                        menu.newGameButton.draw(inventoryCanvas);
                                        menu.flagsButton.draw(inventoryCanvas);
                                        menu.moreGameButton.draw(inventoryCanvas);
                                        menu.purchasedButton.draw(inventoryCanvas);
                                        menu.infoButton.draw(inventoryCanvas);
                                    }
                                } else {
                                    // The promo image fades in as promoAlpha climbs on each frame.
                                    // The promo text takes the same alpha, so both appear
                                    // together.
                                    if (menu.promoBitmap != null) {
                                        Paint promoPaint = menu.promoPaint;
                                        if (promoPaint != null) {
                                            int alpha = menu.promoAlpha;
                                            if (alpha < 255) {
                                                alpha += 10;
                                                menu.promoAlpha = alpha;
                                                if (alpha > 255) {
                                                    menu.promoAlpha = 255;
                                                }
                                                promoPaint.setAlpha(menu.promoAlpha);
                                            }
                                        }
                                        inventoryCanvas.drawBitmap(menu.promoBitmap, 0.0F, 0.0F, menu.promoPaint);
                                    }
                                    TextWidget visitButton = menu.visitButton;
                                    if (visitButton != null) {
                                        visitButton.draw(inventoryCanvas);
                                    }
                                    TextLabel bravePromo = menu.bravePromo;
                                    if (bravePromo != null) {
                                        bravePromo.setAlpha(menu.promoAlpha);
                                        menu.bravePromo.draw(inventoryCanvas);
                                    }
                                }
                                inventory.closeButton.draw(inventoryCanvas);
                                inventory.fadeOverlay.draw(inventoryCanvas);
                            } else if ((openingScreen != null) && (openingScreen.enabled)) {
                                canvas.translate(getScreenRatios().horizontalMargin, getScreenRatios().verticalMargin);
                                OpeningScreen opening = this.openingScreen;
                                Canvas openingCanvas = canvas;
                                // The opening screen draws its cover, title, studio label and
                                // close corner, then its fade animator last so the fade covers
                                // everything.
                                if (opening.enabled) {
                                    openingCanvas.drawBitmap(opening.coverBitmap, 0.0F, 0.0F, PaintCache.getDefaultPaint());
                                    TextRenderer.drawTextWithConfig(opening.appTitle, opening.titleText, openingCanvas);
                                    TextRenderer.drawTextWithConfig(opening.studioLabel, opening.subtitleText, openingCanvas);
                                    CloseButton closeButton = opening.closeButton;
                                    openingCanvas.drawBitmap(closeButton.closeIcon, closeButton.closeX, closeButton.closeY, closeButton.drawOptions);
                                    closeButton.drawOptions.fade();
                                    opening.animator.draw(openingCanvas);
                                }
                            } else if (isBattleActive()) {
                                // A positive shake adds an independent random offset to each axis
                                // on every frame. With shakeCamValue 3, the picture moves by up to
                                // about 3 pixels each way around its normal position.
                                if (shakeCamValue > 0) {
                                    canvas.translate(RandomUtils.nextIntInRange(-shakeCamValue, shakeCamValue) + getScreenRatios().horizontalMargin, RandomUtils.nextIntInRange(-shakeCamValue, shakeCamValue) + getScreenRatios().verticalMargin);
                                } else {
                                    canvas.translate(getScreenRatios().horizontalMargin, getScreenRatios().verticalMargin);
                                }
                                Canvas battleCanvas = canvas;
                                BattlefieldController battlefield = battlefieldController;
                                // State updates happen before drawing. Sorting magics with
                                // depthComparator sets the draw order for this frame, so it has to
                                // follow the position updates. Exceptions skip the rest of the
                                // update but not the draw.
                                try {
                                    if (battlefield.started) {
                                        for (CreatureCore creatureCore : battlefield.creatureManager.creatures) {
                                            if (creatureCore.enabled) {
                                                creatureCore.updateState();
                                            }
                                        }
                                        battlefield.hero.updateState();
                                        MagicRegistry magicRegistry = battlefield.magicRegistry;
                                        Collections.sort(magicRegistry.magics, magicRegistry.depthComparator);
                                    }
                                } catch (Exception exception) {
                                }
                                BattlefieldController drawnBattlefield = battlefieldController;
                                if (drawnBattlefield.started) {
                                    // Layer order: background, cinematic bottom, each object
                                    // wrapped by its effects, overlay, rain, cinematic top, hints,
                                    // balloon, wrong indicator, ad countdown, then the status panel. Any
                                    // exception abandons the rest of the battle layers for this
                                    // frame.
                                    try {
                                        // The background is drawn at minus scrollX, so scrolling
                                        // the viewport right slides the picture left.
                                        battleCanvas.drawBitmap(drawnBattlefield.background.bitmap,
                                                -drawnBattlefield.background.game.getBattlefieldController().viewport.scrollX,
                                                0,
                                                drawnBattlefield.background.paint);
                                        MagicRenderList cinematic = drawnBattlefield.cinematic;
                                        if (cinematic != null) {
                                            cinematic.drawMagicSprites(battleCanvas, true);
                                        }
                                        // Each object is drawn between its own effects: first
                                        // those drawn before it, then the object, then those drawn
                                        // after it, following the depth order sorted above.
                                        for (MovingObject movingObject : drawnBattlefield.magicRegistry.magics) {
                                            drawnBattlefield.drawEffects(battleCanvas, movingObject, true);
                                            movingObject.draw(battleCanvas);
                                            drawnBattlefield.drawEffects(battleCanvas, movingObject, false);
                                        }
                                        ScaledImage overlay = drawnBattlefield.overlay;
                                        if (overlay != null) {
                                            battleCanvas.drawBitmap(overlay.bitmap, overlay.x, overlay.y, overlay.paint);
                                        }
                                        if (drawnBattlefield.rainSpawner != null) {
                                            RaindropPool raindrops = drawnBattlefield.rainSpawner.raindrops;
                                            if (raindrops.hasDrops) {
                                                // The drops list is locked while it is iterated, so
                                                // the drops are not walked while another holder of
                                                // this lock is changing the list.
                                                synchronized (raindrops.drops) {
                                                    for (Raindrop raindrop : raindrops.drops) {
                                                        raindrop.draw(battleCanvas);
                                                    }
                                                }
                                            }
                                        }
                                        MagicRenderList cinematicTop = drawnBattlefield.cinematic;
                                        if (cinematicTop != null) {
                                            cinematicTop.drawMagicSprites(battleCanvas, false);
                                        }
                                        drawnBattlefield.overlayRenderer.draw(battleCanvas);
                                        BalloonSprite balloon = drawnBattlefield.balloon;
                                        if (balloon != null) {
                                            balloon.draw(battleCanvas);
                                        }
                                        if (drawnBattlefield.wrongIndicator != null) {
                                            drawnBattlefield.wrongIndicator.draw(battleCanvas);
                                        }
                                        // The ad countdown is drawn only while the ad manager
                                        // reports that it is showing. It is created the first time
                                        // it is needed.
                                        if (drawnBattlefield.game.getActivity().adManager.showing) {
                                            if (drawnBattlefield.game.getActivity().adManager.countdown == null) {
                                                drawnBattlefield.game.getActivity().adManager.countdown = new CountdownView(drawnBattlefield.game.getActivity().adManager.game);
                                            }
                                            drawnBattlefield.game.getActivity().adManager.countdown.draw(battleCanvas);
                                        }
                                        // Fading out and pending teardown take priority over the
                                        // fade-in; game-state text is drawn only when neither
                                        // applies.
                                        if ((drawnBattlefield.fadingOut) || (drawnBattlefield.game.shouldDestroyBattlefield)) {
                                            drawnBattlefield.obtainFadeOut(70).draw(battleCanvas);
                                        } else if (drawnBattlefield.fadingIn) {
                                            drawnBattlefield.obtainFadeIn(20).draw(battleCanvas);
                                        } else if (drawnBattlefield.hasGameState()) {
                                            TextRenderer.drawTextInRect(drawnBattlefield.mainText, drawnBattlefield.game.getScreenPositions().panelWidth, Color.WHITE,
                                                    drawnBattlefield.game.getScreenRatios(), drawnBattlefield.game.getFontAssets().bodyFont, battleCanvas);
                                            String subText = drawnBattlefield.subText;
                                            if (subText != null) {
                                                TextRenderer.drawTextInRect(subText, drawnBattlefield.game.getScreenPositions().cardHeight, Color.WHITE,
                                                        drawnBattlefield.game.getScreenRatios(), drawnBattlefield.game.getFontAssets().bodyFont, battleCanvas);
                                            }
                                        }
                                    } catch (Exception exception) {
                                    }
                                }
                                // Only one of the two corner controls is drawn: the retry button
                                // replaces the inventory button while it exists, which matches the
                                // order handleTouch tests them in.
                                CloseButton retry = this.retryButton;
                                if (retry != null) {
                                    battleCanvas.drawBitmap(retry.closeIcon, retry.closeX, retry.closeY, retry.drawOptions);
                                    retry.drawOptions.fade();
                                } else {
                                    this.inventoryOpenButton.draw(battleCanvas);
                                }
                            } else {
                                canvas.translate(getScreenRatios().horizontalMargin, getScreenRatios().verticalMargin);
                                Canvas sceneCanvas = canvas;
                                SceneController scene = this.sceneController;
                                // visible acts as a one-shot flag. endBattle and openInventory set
                                // it, and the next scene frame clears it.
                                if (scene.visible) {
                                    scene.visible = false;
                                }
                                // The map and its labels are drawn only while the scene is not
                                // marked ready. The inventory button and loading text below are
                                // drawn in both cases.
                                if (!scene.ready) {
                                    sceneCanvas.drawBitmap(scene.background, 0.0F, 0.0F, PaintCache.getDefaultPaint());
                                    List<SceneLabel> labels = scene.layerManager.sprites;
                                    if (labels != null) {
                                        for (SceneLabel sceneLabel : labels) {
                                            if (sceneLabel.isVisible() && sceneLabel.sceneObject.shouldShowInSceneView() && sceneLabel.isVisible()) {
                                                if (sceneLabel.indicator == null) {
                                                    // Each label's indicator is built lazily from a
                                                    // SpriteAnimation constant whose name is "sceneact"
                                                    // followed by the object's id, so such a constant
                                                    // must exist for every scene object shown here.
                                                    sceneLabel.indicator = new IndicatorAt70(SpriteAnimation.valueOf("sceneact" + sceneLabel.sceneObject.getId()), sceneLabel.game);
                                                }
                                                Rect bounds = sceneLabel.bounds;
                                                int left = bounds.left;
                                                // The indicator is centered over the label's bounds.
                                                // For example, with bounds left 200, width 100 and
                                                // an image 40 wide, indicatorX = 50 + 200 - 20 =
                                                // 230.
                                                int indicatorX = bounds.width() / 2 + left - sceneLabel.indicator.currentImage().getWidth() / 2;
                                                float rectLeft = indicatorX - sceneLabel.paddingX + sceneLabel.labelOffsetX;
                                                int top = sceneLabel.bounds.top;
                                                float rectTop = ScriptBuilder.yFor(sceneLabel.indicator, top) - sceneLabel.paddingY + sceneLabel.labelOffsetY;
                                                // The black box spans the first text line's width
                                                // plus padding on both sides and is shifted by the
                                                // label offsets, so the text drawn next sits inside
                                                // it.
                                                float rectRight = sceneLabel.label.layout.getLineWidth(0) + indicatorX + sceneLabel.paddingX + sceneLabel.labelOffsetX;
                                                int bottomTop = sceneLabel.bounds.top;
                                                int indicatorTop = ScriptBuilder.yFor(sceneLabel.indicator, bottomTop);
                                                float rectBottom = sceneLabel.label.layout.getHeight() + indicatorTop + sceneLabel.paddingY + sceneLabel.labelOffsetY;
                                                // The black fill paint is shared through PaintCache
                                                // and created on the first label drawn.
                                                if (PaintCache.blackFillPaint == null) {
                                                    (PaintCache.blackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.BLACK);
                                                    PaintCache.blackFillPaint.setStyle(Paint.Style.FILL);
                                                }
                                                sceneCanvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, PaintCache.blackFillPaint);
                                                int textX = sceneLabel.labelOffsetX + indicatorX;
                                                int textTop = sceneLabel.bounds.top;
                                                int textY = ScriptBuilder.yFor(sceneLabel.indicator, textTop) + sceneLabel.labelOffsetY;
                                                StaticLayout layout = sceneLabel.label.layout;
                                                // The canvas is saved and restored around the text
                                                // translation, so the indicator and later labels
                                                // keep the untranslated origin.
                                                sceneCanvas.save();
                                                sceneCanvas.translate(textX, textY);
                                                layout.draw(sceneCanvas);
                                                sceneCanvas.restore();
                                                IndicatorAt70 indicator = sceneLabel.indicator;
                                                int indicatorY = ScriptBuilder.yFor(indicator, sceneLabel.bounds.top);
                                                indicator.positionX = indicatorX;
                                                indicator.positionY = indicatorY;
                                                indicator.draw(sceneCanvas);
                                            }
                                        }
                                    }
                                    if (scene.transition != InterruptionType.none) {
                                        TextRenderer.drawTextInRect(null, scene.game.getScreenPositions().panelWidth, Color.WHITE,
                                                scene.game.getScreenRatios(), scene.game.getFontAssets().bodyFont, sceneCanvas);
                                    }
                                    FadeOverlay fade = scene.fade;
                                    if (fade != null) {
                                        fade.draw(sceneCanvas);
                                    }
                                }
                                this.inventoryOpenButton.draw(sceneCanvas);
                                // The loading text is centered over the full scaled area. It
                                // appears only on frames that overlap startBattle.
                                if (showingLoading) {
                                    TextRenderer.drawTextAt(loadingText, 0, 0, getScreenRatios().scaledWidth, getScreenRatios().scaledHeight, 0, getScreenPositions().textSize, Color.rgb(237, 234, 222), true, TextConfig.Alignment.center, getFontAssets().titleFont, canvas);
                                }
                            }
                        }
                        // The announcement is a small state machine advanced once per frame. In
                        // state 0, fadeInDelay counts down. In state 1, alpha rises by fadeInStep
                        // up to 255. In state 2, fadeOutDelay counts down as a hold. In state 3,
                        // alpha falls by fadeOutStep to 0 and the text is cleared, which ends the
                        // announcement. It is not drawn while the inventory is open.
                        TextBubble bubble = announcement;
                        if ((bubble != null) && (bubble.text != null) && (!this.inventoryScreen.open)) {
                            Canvas announcementCanvas = canvas;
                            if (bubble.fadeState == 0) {
                                if (bubble.fadeInDelay > 0) bubble.fadeInDelay -= 1;
                                else bubble.fadeState = 1;
                            }
                            if (bubble.fadeState == 1) {
                                // Example: with fadeInStep 60, alpha goes 60, 120, 180, 240, then
                                // 300, which is capped at 255 and moves the bubble to state 2. If
                                // a step lands exactly on 255, state 2 starts one frame later.
                                if (bubble.alpha <= 255) {
                                    bubble.alpha += bubble.fadeInStep;
                                    if (bubble.alpha > 255) {
                                        bubble.alpha = 255;
                                        bubble.fadeState = 2;
                                    }
                                    bubble.textPaint.setAlpha(bubble.alpha);
                                }
                            }
                            if (bubble.fadeState == 2) {
                                if (bubble.fadeOutDelay > 0) bubble.fadeOutDelay -= 1;
                                else bubble.fadeState = 3;
                            }
                            if (bubble.fadeState == 3) {
                                if (bubble.alpha > 0) {
                                    bubble.alpha -= bubble.fadeOutStep;
                                    if (bubble.alpha <= 0) {
                                        bubble.alpha = 0;
                                        bubble.fadeState = 4;
                                        bubble.text = null;
                                    }
                                    bubble.textPaint.setAlpha(bubble.alpha);
                                }
                            }
                            TextRenderer.drawLayout(bubble.layout, bubble.layoutParams, announcementCanvas);
                        }
                        // Borders are drawn after all content, so nothing drawn inside can spill
                        // into the margins.
                        TextRenderer.drawBorders(getScreenRatios(), canvas);
                        getHolder().unlockCanvasAndPost(canvas);
                        TextBubble shownBubble = announcement;
                        // A style that disables events makes the render thread itself sleep after
                        // posting. This freezes further frames and fades for that duration, and
                        // the text is then cleared so the bubble is not shown again.
                        if ((shownBubble != null) && (shownBubble.text != null) && (shownBubble.style.shouldDisableEvents())) {
                            RectUtils.sleep(shownBubble.style.getDisableEventsInMillisecs());
                            shownBubble.text = null;
                        }
                    }
                }
            }
            // Frame pacing. If the frame took 25 ms against a budget of 70, the loop sleeps 45 ms.
            // If it took 90 ms, Math.max turns the negative remainder into no sleep.
            RectUtils.sleep(Math.max(0, getGameFlowPause() - (int) (SystemClock.elapsedRealtime() - frameStart)));
            // The audio overlay fade advances by one posted step per frame, on the player's
            // handler. It keeps posting until the fade progress reaches 0 when fading out, or 1
            // when fading in.
            if (activity.hasOverlay()) {
                PlayerHolder playerHolder = activity.getOverlay();
                if (playerHolder.player != null) {
                    if (playerHolder.fadingOut && playerHolder.fadeProgress > 0.0F) {
                        playerHolder.handler.post(new FadeOutRunnable(playerHolder));
                    } else if (playerHolder.fadingIn && playerHolder.fadeProgress < 1.0F) {
                        playerHolder.handler.post(new FadeInRunnable(playerHolder));
                    }
                }
            }
        }
    }

    /**
     * Called from the render loop once teardown can proceed. Clearing the battlefield makes
     * isBattleActive false, so the next frame draws the scene map, which is set visible here. Music
     * and the overlay then update for the map.
     */
    public void endBattle() {
        battlefieldController = null;
        // The request flag is cleared together with the battlefield, so the next frame neither
        // repeats the teardown nor draws the battle fade.
        shouldDestroyBattlefield = false;
        getSceneController().visible = true;
        // Finished sound players are freed, and the activity's overlay is released before the
        // scene map takes over.
        getActivity().soundPlayer.releaseFinished();
        getActivity().releaseOverlay();
    }

    /**
     * The inventory's layers and close button are built only when it first becomes visible;
     * hud alpha is reset on every open. When not in battle, the scene map is also marked visible
     * behind the inventory.
     */
    public void openInventory() {
        InventoryScreen inventory = inventoryScreen;
        FadeOverlay hud = inventory.fadeOverlay;
        // The hud fade restarts from alpha 0 on every open. On the first open, the overlay is
        // still null here and is built just below.
        if (hud != null) {
            hud.alpha = 0;
        }
        // The sound layer, fade overlay and close button are created once. Later opens reuse them.
        if (!inventory.layersBuilt) {
            inventory.layersBuilt = true;
            inventory.soundSource = new SceneLayer(inventory.game);
            inventory.fadeOverlay = new FadeOverlay(inventory.game);
            inventory.closeButton = new app.ui.widget.CloseButton(inventory.game);
        }
        if ((!inventory.game.isBattleActive()) && (inventory.game.getSceneController() != null))
            inventory.game.getSceneController().visible = true;
        inventory.open = true;
        inventory.playMenuClickSound();
        // The menu is opened and its purchase-dependent state refreshed on each open. The click
        // sound plays before both steps.
        inventory.menu.open(true);
        inventory.menu.onPurchaseChanged();
    }

    public void setRetryAfterYoureDeadVisible(boolean visible) {
        // A fresh CloseButton is made on each call with true. Passing false removes it, and the
        // render and touch paths return to the inventory button.
        retryButton = (visible ? new CloseButton(this) : null);
    }

    public void setGameProgress(GameProgress progress) {
        gameProgress = progress;
    }

    public void setHeroActing(ActRunner act) {
        heroActing = act;
    }

    public void setShouldDestroyBattlefield(boolean shouldDestroy) {
        shouldDestroyBattlefield = shouldDestroy;
    }

    public void setShouldPaintBlackScreen(boolean paint) {
        paintBlackScreen = paint;
    }

    public void setShakeCamValue(int value) {
        shakeCamValue = value;
    }

    public void setGameFlowPause(int pause) {
        gameFlowPause = pause;
    }

    public BitmapItem getInventoryOpenButton() {
        return inventoryOpenButton;
    }

    public void setResumeHeroAfterOpeningExit(HeroMarker heroAction) {
    }

    public ActRunner getHeroActing() {
        return heroActing;
    }

    public int getGameFlowPause() {
        return gameFlowPause;
    }

    @Override
    public BattlefieldController getBattlefieldController() {
        return battlefieldController;
    }

    public SceneController getSceneController() {
        return sceneController;
    }

    public InventoryScreen getInventoryScreen() {
        return inventoryScreen;
    }

    public Placeholder getDeveloperView() {
        return null;
    }

    public BoardAssets getBitmapGoodies() {
        return bitmapGoodies;
    }

    @Override
    public FontAssets getFontAssets() {
        return fontAssets;
    }

    public GameProgress getGameProgress() {
        return gameProgress;
    }

    @Override
    public BitmapCache getAnimatedImageMap() {
        return animatedImageMap;
    }

    public TextBubble getAnnouncement() {
        // The announcement bubble is created on first request and then reused, so run() only sees
        // one once something has asked for it.
        if (announcement == null)
            announcement = new TextBubble(this);
        return announcement;
    }

    @Override
    public ScreenPositions getScreenPositions() {
        // Positions come from the screen ratios and are scaled together with them.
        return getScreenRatios().screenPositions;
    }

    @Override
    public ScreenRatios getScreenRatios() {
        return screenRatios;
    }

    public GameActivity getActivity() {
        return activity;
    }

    public HeroMarker getResumeHeroAfterOpeningExit() {
        return null;
    }
}
