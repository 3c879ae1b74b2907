/*
 * Sets up a battlefield from the controller's battlefieldId. It picks the creature types to spawn,
 * loads and copies the background bitmap, sizes the viewport and creates one creature object per
 * non-hero spawn. For scene views it also writes the hero's entrance script from story flags. All
 * of this runs once in the constructor: SpawnConfigBuilder gathers spawns and terrain, build()
 * gives the SpawnConfig kept in layout, and each spawn entry then becomes either hero setup or a
 * new BaseCreature. The results go into the shared BattlefieldController, so its battlefieldId,
 * hero and game must be ready before construction.
 */
package app.battle.builder;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import common.text.ScriptBuilder;
import app.game.GameSurfaceView;
import d.a.a.a.a.i.alley.BottleDashScene;
import game.battle.indicator.BaseIndicator;
import game.battlefield.BattlefieldController;
import game.battlefield.BattlefieldType;
import game.battlefield.BitmapPaint;
import game.battlefield.CreatureRegistry;
import game.battlefield.MagicRenderList;
import game.battlefield.SceneBuffer;
import game.battlefield.ViewportState;
import app.acting.ActRunner;
import app.game.creature.BaseCreature;
import app.game.creature.CreatureType;
import app.game.creature.scene.AlleyBottle1Scene;
import app.game.creature.scene.AlleyBottle2Scene;
import app.game.creature.scene.AlleyBottle3Scene;
import app.game.creature.scene.AlleyBottleCreature;
import app.game.creature.scene.AlleyExitCreature;
import app.game.creature.scene.AlleyFaucetScene;
import app.game.creature.scene.AlleyHondaCreature;
import app.game.creature.scene.AlleyPhoneCreature;
import app.game.creature.scene.AlleySinkCreature;
import app.game.creature.scene.BallPlayCreature;
import app.game.creature.scene.BallTrigger;
import app.game.creature.scene.BarBeerCreature;
import app.game.creature.scene.BarChair1Behavior;
import app.game.creature.scene.BarChair2Behavior;
import app.game.creature.scene.BarDoorTrigger;
import app.game.creature.scene.BarExitTrigger;
import app.game.creature.scene.BarJukeboxNote3Scene;
import app.game.creature.scene.BarJukeboxNote4Scene;
import app.game.creature.scene.BarSpecialOfferScene;
import app.game.creature.scene.BarTipScene;
import app.game.creature.scene.BarmanScene;
import app.game.creature.scene.BotuShootScene;
import app.game.creature.scene.BrickTrigger;
import app.game.creature.scene.CandyTrigger;
import app.game.creature.scene.Ch1LuizScene;
import app.game.creature.scene.ChairTrigger;
import app.game.creature.scene.ClaraBandanaCreature;
import app.game.creature.scene.ClaraCreature;
import app.game.creature.scene.ClaraDoorCreature;
import app.game.creature.scene.ClaraExitScene;
import app.game.creature.scene.ClaraPhoneScene;
import app.game.creature.scene.ClaraPostScene;
import app.game.creature.scene.ClaraSportsbagScene;
import app.game.creature.scene.ClaraSwitchCreature;
import app.game.creature.scene.ClaraTvCreature;
import app.game.creature.scene.DaviBarScene;
import app.game.creature.scene.DancerScene;
import app.game.creature.scene.DealerCreature;
import app.game.creature.scene.DevelopmentBehavior;
import app.game.creature.scene.DiwaFanBehavior;
import app.game.creature.scene.FirstjobExitTrigger;
import app.game.creature.scene.FirstjobKamilleScene;
import app.game.creature.scene.FirstjobStone1Scene;
import app.game.creature.scene.FirstjobStone2Scene;
import app.game.creature.scene.FirstjobStone3Scene;
import app.game.creature.scene.FirstjobStone4Scene;
import app.game.creature.scene.GunfireCreature;
import app.game.creature.scene.GustaCreature;
import app.game.creature.scene.HomeExitRainScene;
import app.game.creature.scene.HomeFanScene;
import app.game.creature.scene.HomeLidGroundScene;
import app.game.creature.scene.HomeLidRoofScene;
import app.game.creature.scene.HomeTeaCreature;
import app.game.creature.scene.JejeCreature;
import app.game.creature.scene.JukeboxNote1;
import app.game.creature.scene.JukeboxNote2;
import app.game.creature.scene.JukeboxTrigger;
import app.game.creature.scene.LuckyScene;
import app.game.creature.scene.LuizAnaScene;
import app.game.creature.scene.LuizBasketCreature;
import app.game.creature.scene.LuizExitBehavior;
import app.game.creature.scene.MarketBbqTrigger;
import app.game.creature.scene.MarketExitScene;
import app.game.creature.scene.MarketStairsScene;
import app.game.creature.scene.NanaStairsScene;
import app.game.creature.scene.OilTrigger;
import app.game.creature.scene.PedroScene;
import app.game.creature.scene.PompTrigger;
import app.game.creature.scene.RuanScene;
import app.game.creature.scene.SportsbagScene;
import app.game.creature.scene.SportsbagTrigger;
import app.game.creature.scene.StairsBag1Creature;
import app.game.creature.scene.StairsBag2Creature;
import app.game.creature.scene.StairsClaraScene;
import app.game.creature.scene.StairsExitScene;
import app.game.creature.scene.StairsStairsScene;
import app.game.creature.scene.TeaTrigger;
import app.game.creature.scene.UlaCreature;
import app.game.action.BattlefieldSize;
import app.game.item.ItemType;
import app.game.story.DoneType;
import app.game.story.ViewType;
import d.a.a.a.a.audio.SoundCategory;
import d.a.a.a.a.audio.SoundEffect;
import app.game.core.main.engine.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * All work happens in the constructor; once it returns, the controller is populated and the three
 * fields only keep references to what was used.
 */
public class BattleBuilder {

    /**
     * The controller being filled in. Its battlefieldId chooses the spawn list, and it then
     * receives background, viewport, creatureManager, cinematic overlays, pendingEvents and
     * effectKinds, in that order.
     */
    public final BattlefieldController controller;
    /**
     * Surface view used to load the background bitmap and to build the BitmapPaint; the creatures
     * themselves are built with the game reference held by the registry's SceneBuffer, not with
     * this field.
     */
    public final GameSurfaceView game;
    /**
     * Spawn configuration produced by SpawnConfigBuilder; after the creature loop its overlays,
     * events and effectKinds are read from here again. Unlike the other two fields it is not
     * final.
     */
    public SpawnConfig layout;

    /**
     * The viewType only matters for the hero: the entrance script is parsed only when it equals
     * ViewType.scene; otherwise the hero gets its scale and no script.
     */
    public BattleBuilder(BattlefieldController controller, ViewType viewType, GameSurfaceView game) {
        // Type added as the very last spawn once the battlefield branch is done; each branch only
        // picks it, and the shared tail does the single addSpawn. Clara, alley, firstjob and
        // stairs all end with general_gunfire1.
        CreatureType finalCreature;
        this.controller = controller;
        this.game = game;
        // Id compared against each BattlefieldType in turn. terrain is reassigned before each
        // comparison, so when a test matches, terrain already names the matching battlefield and
        // is stored on the builder later without another lookup.
        int battleAct = controller.battlefieldId;
        // Collects spawn entries in call order, plus the terrain; nothing is built until build()
        // is called after the battlefield branch.
        SpawnConfigBuilder spawnConfigBuilder = new SpawnConfigBuilder();
        // Example: for an id equal to battlefield5_market.getId(), the home and luiz tests fail,
        // terrain ends as battlefield5_market, and the spawn list becomes hero, diwa, gusta, luiz,
        // market_exit, market_stairs, then market_bbq from the shared tail.
        BattlefieldType terrain = BattlefieldType.battlefield3_home;
        if (battleAct == terrain.getId()) {
            // Each of the eight branches adds hero first. The hero entry never creates a creature:
            // the loop below only sets the scale and, for scene views, the script on the
            // controller's existing hero. The order of the other addSpawn calls is the order in
            // which creatures are built and stored.
            spawnConfigBuilder.addSpawn(CreatureType.hero);
            spawnConfigBuilder.addSpawn(CreatureType.lucky);
            spawnConfigBuilder.addSpawn(CreatureType.home_exit);
            spawnConfigBuilder.addSpawn(CreatureType.home_lid_ground);
            spawnConfigBuilder.addSpawn(CreatureType.home_lid_roof);
            spawnConfigBuilder.addSpawn(CreatureType.home_fan);
            finalCreature = CreatureType.home_tea;
        } else {
            terrain = BattlefieldType.battlefield4_luiz;
            if (battleAct == terrain.getId()) {
                spawnConfigBuilder.addSpawn(CreatureType.hero);
                spawnConfigBuilder.addSpawn(CreatureType.luiz);
                spawnConfigBuilder.addSpawn(CreatureType.ana);
                spawnConfigBuilder.addSpawn(CreatureType.ruan);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_exit);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_ball);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_oil);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_tea);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_sportsbag);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_skip);
                spawnConfigBuilder.addSpawn(CreatureType.luiz_basket);
                finalCreature = CreatureType.luiz_pomp;
            } else {
                terrain = BattlefieldType.battlefield5_market;
                if (battleAct == terrain.getId()) {
                    spawnConfigBuilder.addSpawn(CreatureType.hero);
                    spawnConfigBuilder.addSpawn(CreatureType.diwa);
                    spawnConfigBuilder.addSpawn(CreatureType.gusta);
                    spawnConfigBuilder.addSpawn(CreatureType.luiz);
                    spawnConfigBuilder.addSpawn(CreatureType.market_exit);
                    spawnConfigBuilder.addSpawn(CreatureType.market_stairs);
                    finalCreature = CreatureType.market_bbq;
                } else {
                    terrain = BattlefieldType.battlefield6_clara;
                    if (battleAct == terrain.getId()) {
                        spawnConfigBuilder.addSpawn(CreatureType.hero);
                        spawnConfigBuilder.addSpawn(CreatureType.botu);
                        spawnConfigBuilder.addSpawn(CreatureType.ula);
                        spawnConfigBuilder.addSpawn(CreatureType.clara);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_exit);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_door);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_tv);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_switch);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_sportsbag);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_post);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_phone);
                        spawnConfigBuilder.addSpawn(CreatureType.clara_bandana);
                        finalCreature = CreatureType.general_gunfire1;
                    } else {
                        terrain = BattlefieldType.battlefield7_alley;
                        if (battleAct == terrain.getId()) {
                            spawnConfigBuilder.addSpawn(CreatureType.hero);
                            spawnConfigBuilder.addSpawn(CreatureType.luiz);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_exit);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_bottle);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_find_bottle1);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_find_bottle2);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_find_bottle3);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_dash_bottle);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_faucet);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_honda);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_sportsbag);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_phone);
                            spawnConfigBuilder.addSpawn(CreatureType.alley_sink);
                            finalCreature = CreatureType.general_gunfire1;
                        } else {
                            terrain = BattlefieldType.battlefield8_firstjob;
                            if (battleAct == terrain.getId()) {
                                spawnConfigBuilder.addSpawn(CreatureType.hero);
                                spawnConfigBuilder.addSpawn(CreatureType.luiz);
                                spawnConfigBuilder.addSpawn(CreatureType.dealer1);
                                spawnConfigBuilder.addSpawn(CreatureType.pedro);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_exit);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_kamille);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_stone1);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_stone2);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_stone3);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_stone4);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_candy);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_brick);
                                spawnConfigBuilder.addSpawn(CreatureType.firstjob_chair);
                                finalCreature = CreatureType.general_gunfire1;
                            } else {
                                terrain = BattlefieldType.battlefield9_stairs;
                                if (battleAct == terrain.getId()) {
                                    spawnConfigBuilder.addSpawn(CreatureType.hero);
                                    spawnConfigBuilder.addSpawn(CreatureType.jeje);
                                    spawnConfigBuilder.addSpawn(CreatureType.nana);
                                    spawnConfigBuilder.addSpawn(CreatureType.stairs_exit);
                                    spawnConfigBuilder.addSpawn(CreatureType.stairs_clara);
                                    spawnConfigBuilder.addSpawn(CreatureType.stairs_stairs);
                                    spawnConfigBuilder.addSpawn(CreatureType.stairs_drag_bag1);
                                    spawnConfigBuilder.addSpawn(CreatureType.stairs_drag_bag2);
                                    finalCreature = CreatureType.general_gunfire1;
                                } else {
                                    terrain = BattlefieldType.battlefield10_bar;
                                    if (battleAct == terrain.getId()) {
                                        spawnConfigBuilder.addSpawn(CreatureType.hero);
                                        spawnConfigBuilder.addSpawn(CreatureType.luiz);
                                        spawnConfigBuilder.addSpawn(CreatureType.davi);
                                        spawnConfigBuilder.addSpawn(CreatureType.player);
                                        spawnConfigBuilder.addSpawn(CreatureType.dancer);
                                        spawnConfigBuilder.addSpawn(CreatureType.barman);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_exit);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_chair1);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_chair2);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_jukebox);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_jukebox_note1);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_jukebox_note2);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_jukebox_note3);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_jukebox_note4);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_beer);
                                        spawnConfigBuilder.addSpawn(CreatureType.bar_door);
                                        finalCreature = CreatureType.bar_special_offer;
                                    } else {
                                        // An id matching none of the eight battlefields aborts
                                        // construction here, before any bitmap, viewport or
                                        // registry is assigned to the controller.
                                        throw new IllegalStateException(ScriptBuilder.describe("Unknown battleAct ", battleAct));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Appended after the branch so the chosen final creature is the last spawn entry, and so
        // also the last creature constructed in the loop below.
        spawnConfigBuilder.addSpawn(finalCreature);
        // terrain must be on the builder before build(), because the background file name below is
        // derived from build.terrain.
        spawnConfigBuilder.terrain = terrain;
        SpawnConfig build = spawnConfigBuilder.build();
        // layout and build are the same config object, so the battlefieldId set on the next line
        // is visible through layout as well.
        this.layout = build;
        // The config carries the same battlefieldId as the controller that chose its spawn list.
        build.battlefieldId = controller.battlefieldId;
        BitmapPaint bitmapPaint = new BitmapPaint(game);
        bitmapPaint.bitmap = null;
        // The file name is "battlefield" followed by the terrain's id, so a terrain id of 7 would
        // load battlefield7. copy(ARGB_8888, true) gives a separate mutable bitmap, which a Canvas
        // on that bitmap requires.
        bitmapPaint.bitmap = BitmapUtils.loadScaledBitmap("battlefield" + build.terrain.getId(), game).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(bitmapPaint.bitmap);
        List<BaseIndicator> list = build.overlays;
        // Checks each configured overlay: a null entry makes requireNonNull throw
        // NullPointerException here, before the controller's background is replaced. A null
        // overlays list skips the check entirely.
        if (list != null) {
            for (BaseIndicator baseIndicator : list) {
                Objects.requireNonNull(baseIndicator);
            }
        }
        // background must be assigned before the viewport, because ViewportState is built from
        // controller.background.bitmap's width.
        controller.background = bitmapPaint;
        // ViewportState receives the background width and the controller's own game reference, not
        // this builder's game field.
        controller.viewport = new ViewportState(controller.background.bitmap.getWidth(), controller.game);
        SpawnConfig spawnConfig = this.layout;
        // The registry's queue supplies the game reference passed to each creature constructor and
        // used for the hero lookup; requireNonNull fails fast if the registry did not create it.
        CreatureRegistry creatureRegistry = new CreatureRegistry(this.game);
        SceneBuffer sceneBuffer = creatureRegistry.queue;
        Objects.requireNonNull(sceneBuffer);
        // Collects only newly built creatures; the hero is never added. It becomes the registry's
        // creature list only after the loop, so the controller never holds a half-filled list.
        ArrayList<CreatureCore> arrayList = new ArrayList<>();
        for (SpawnEntry spawnEntry : spawnConfig.spawns) {
            CreatureType creatureType = spawnEntry.unit;
            // Hero entries change the controller's existing hero instead of constructing a
            // creature, so the hero never appears in creatureRegistry.creatures.
            if (creatureType == CreatureType.hero) {
                // The hero shares the config's sprite scale with every other creature, set on the
                // hero's sprite info instead of a new creature.
                sceneBuffer.game.getBattlefieldController().hero.spriteInfo.scale = spawnConfig.scale;
                // Only scene views mark the animator running and hand it a script; for other views
                // the hero's animator is left alone here and is touched again only by the
                // skipToEnd call after the loop.
                if (viewType == ViewType.scene) {
                    // The animator is reached through the controller that the SceneBuffer's game
                    // returns, not through this.controller.
                    ActRunner actRunner = sceneBuffer.game.getBattlefieldController().hero.animator;
                    actRunner.running = true;
                    GameSurfaceView gameSurfaceView = sceneBuffer.game;
                    // Definitely assigned on every path: either a branch stores a complete script
                    // and breaks out of heroScript, or it leaves builder and suffix set for the
                    // one builder.append(suffix) at the end of its area.
                    String heroAct;
                    // Builds the hero's entrance script for the current battlefield and story progress
                    heroScript:
                    {
                        // builder and suffix carry the unfinished script. A branch starts builder
                        // with the script head and usually a BattlefieldSize y value, leaves the
                        // closing text in suffix, and one append per area joins them. Branches
                        // that break out of heroScript skip that append, which would otherwise
                        // overwrite heroAct.
                        StringBuilder builder;
                        String suffix;
                        // The test is negated: every battlefield except home is handled in this
                        // first branch, and home is handled by the last two else-if arms and the
                        // final else of the chain.
                        if (!gameSurfaceView.isCurrentAct(BattlefieldType.battlefield3_home)) {
                            // Empty by default. Clara and stairs set a breno_bad key prefix once
                            // ch1_market_2nd_job_started is done, and market sets a background
                            // merge while that job has not started; other areas leave it empty.
                            String prefix = "";
                            if (gameSurfaceView.isCurrentAct(BattlefieldType.battlefield4_luiz)) {
                                // The luiz script joins four parts. The background merges appear
                                // only while ch1_clara_ula_got_phone is not done, the wound key
                                // appears only once ch1_alley_luiz_got_shot is done, and a fixed
                                // placement follows. Example: with the phone got and Luiz shot,
                                // only the wound key and the placement are non-empty.
                                heroAct = ScriptBuilder.join(gameSurfaceView.isActCompleted(DoneType.ch1_clara_ula_got_phone) ? ""
                                                : "mergebackground [luiz_honda_idle][1960, 197][false], mergebackground [luiz_honda_shadow][1960, 557][false], , mergebackground [luiz_tools][2115, 542][false], ",
                                        gameSurfaceView.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
                                                ? "creature [self] key [breno_wound], " : "", "",
                                        "xy [-200 90], dest x [180], direction [right]");
                            } else if (gameSurfaceView.isCurrentAct(BattlefieldType.battlefield5_market)) {
                                // Once ch1_botu_shot is done this arm wins, whatever the
                                // second-job flags below say.
                                if (gameSurfaceView.isActCompleted(DoneType.ch1_botu_shot)) {
                                    builder = new StringBuilder();
                                    builder.append("xy [1571 ");
                                    // The second xy value comes from BattlefieldSize for the
                                    // market instead of a literal; most branches below build their
                                    // xy the same way.
                                    builder.append(BattlefieldSize.battlefield5_market.size);
                                    suffix = "], creature [self] key [breno_bad], dir [left]";
                                    heroAct = builder.append(suffix).toString();
                                } else {
                                    // The long arrival script runs only when the second job has
                                    // started but ch1_market_2ndjob_intro_done has not. It ends
                                    // with a done step naming that same intro flag, and it breaks
                                    // out so the shared append is skipped.
                                    DoneType jobStarted = DoneType.ch1_market_2nd_job_started;
                                    if (gameSurfaceView.isActCompleted(jobStarted)) {
                                        DoneType introDone = DoneType.ch1_market_2ndjob_intro_done;
                                        if (!gameSurfaceView.isActCompleted(introDone)) {
                                            builder = ScriptBuilder.startBuilder("creature [hero] shadow [false], creature [self] speed [40], ambiance [start][honda_market1][once], move idle [breno_honda1], move walk [breno_honda1], xy [-500 50], dest x [2300], creature [self] speed [30], dest x [2500], creature [self] speed [15], dest x [2700], creature [self] speed [default], pause [5], text [market_job_arrival_hero_1], text [market_job_arrival_hero_2], proceed [");
                                            CreatureType luiz = CreatureType.luiz;
                                            builder.append(luiz);
                                            builder.append("], item add [");
                                            builder.append(ItemType.beretta.name());
                                            builder.append("], dir [right], xy [2728 ");
                                            builder.append(BattlefieldSize.battlefield5_market.size);
                                            builder.append("], creature [hero] shadow [true], creature [self] key [breno_bad], animate honda3 [1 1 2 2 3 3], dir [left], dest x backwards [2708], dest x [3012], dir [left], proceed [");
                                            builder.append(luiz);
                                            builder.append("], wait, text [market_job_arrival_hero_4], proceed [");
                                            builder.append(luiz);
                                            builder.append("], wait, pause [6], sound [gun_reload], animate [reload], done [");
                                            builder.append(introDone);
                                            suffix = "]";
                                            heroAct = builder.append(suffix).toString();
                                            break heroScript;
                                        }
                                    }
                                    // Reaching this test means either the job has not started, or
                                    // it has started with its intro done, because the remaining
                                    // case broke out above. So the condition holds exactly when
                                    // the job has not started, and the else covers a started job
                                    // whose intro is done.
                                    if (!gameSurfaceView.isActCompleted(jobStarted)
                                            || !gameSurfaceView.isActCompleted(DoneType.ch1_market_2ndjob_intro_done)) {
                                        if (!gameSurfaceView.isActCompleted(jobStarted)) {
                                            // Example: with the job not started, the script is
                                            // this background merge, then "xy [-200 ", the market
                                            // size, and "], dest x [180]".
                                            prefix = "mergebackground [market_cart_idle][2520, 127][false], ";
                                        }
                                        builder = ScriptBuilder.startBuilder(prefix, "xy [-200 ");
                                        builder.append(BattlefieldSize.battlefield5_market.size);
                                        suffix = "], dest x [180]";
                                    } else {
                                        builder = new StringBuilder();
                                        builder.append("xy [2400 ");
                                        builder.append(BattlefieldSize.battlefield5_market.size);
                                        suffix = "], creature [self] key [breno_bad], dir [left]";
                                    }
                                    heroAct = builder.append(suffix).toString();
                                }
                            } else {
                                // Clara: with the second job started, the prefix applies and the
                                // first arm is taken. Otherwise the prefix stays empty, so the
                                // door-opened arm starts with no key, and the last arm uses the
                                // peep idle and walk moves.
                                if (gameSurfaceView.isCurrentAct(BattlefieldType.battlefield6_clara)) {
                                    DoneType jobStarted = DoneType.ch1_market_2nd_job_started;
                                    if (gameSurfaceView.isActCompleted(jobStarted)) {
                                        prefix = "creature [self] key [breno_bad], ";
                                    }
                                    if (gameSurfaceView.isActCompleted(jobStarted)) {
                                        builder = ScriptBuilder.startBuilder(prefix, "xy [-240 ");
                                        builder.append(BattlefieldSize.battlefield6_clara.size);
                                        suffix = "], dest x [-109]";
                                    } else if (gameSurfaceView.isActCompleted(DoneType.ch1_clara_door_opened)) {
                                        builder = ScriptBuilder.startBuilder(prefix, "xy [-200 ");
                                        builder.append(BattlefieldSize.battlefield6_clara.size);
                                        suffix = "], dest x [130]";
                                    } else {
                                        builder = ScriptBuilder.startBuilder("move idle [breno_peep1], move walk [breno_peep1], creature [hero] shadow [false], xy [-300 ");
                                        builder.append(BattlefieldSize.battlefield6_clara.size);
                                        suffix = "], dest x [-110]";
                                    }
                                } else if (gameSurfaceView.isCurrentAct(BattlefieldType.battlefield7_alley)) {
                                    // Alley order: Luiz shot wins. After that, three flags decide:
                                    // botu shot, phone call made and Luiz hid the bag. All three
                                    // gives the lookdown at 1531, botu and phone without the bag
                                    // reaches the final else, botu without the phone call gives
                                    // the honda arrival, and botu not shot falls through to the
                                    // bottle and intro checks.
                                    if (gameSurfaceView.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
                                        builder = ScriptBuilder.startBuilder("xy [1531 ");
                                        builder.append(BattlefieldSize.battlefield7_alley.size);
                                        suffix = "], dir [right], creature [self] key [breno_wound]";
                                    } else {
                                        DoneType botuShot = DoneType.ch1_botu_shot;
                                        if (gameSurfaceView.isActCompleted(botuShot) && gameSurfaceView.isActCompleted(DoneType.ch1_alley_phonecall_made)
                                                && gameSurfaceView.isActCompleted(DoneType.ch1_alley_luiz_hides_bag)) {
                                            builder = ScriptBuilder.startBuilder("xy [1531 ");
                                            builder.append(BattlefieldSize.battlefield7_alley.size);
                                            suffix = "], dir [right], animate lookdown2, move idle [breno_lookdown3]";
                                        } else if (!gameSurfaceView.isActCompleted(botuShot)
                                                || !gameSurfaceView.isActCompleted(DoneType.ch1_alley_phonecall_made)
                                                || gameSurfaceView.isActCompleted(DoneType.ch1_alley_luiz_hides_bag)) {
                                            // Within this arm, the honda arrival is chosen only
                                            // when botu is shot and the phone call is not yet
                                            // made; its script ends with a done step naming
                                            // phonecallMade and breaks out.
                                            if (gameSurfaceView.isActCompleted(botuShot)) {
                                                DoneType phonecallMade = DoneType.ch1_alley_phonecall_made;
                                                if (!gameSurfaceView.isActCompleted(phonecallMade)) {
                                                    builder = ScriptBuilder.startBuilder("creature [hero] shadow [false], creature [self] speed [25], ambiance [start][honda_alley1][once], move idle [breno_honda1], move walk [breno_honda1], xy [-500 50], dest x [400], pause [3], proceed [");
                                                    CreatureType luiz = CreatureType.luiz;
                                                    builder.append(luiz);
                                                    builder.append("], dir [right], unmove idle, unmove walk, creature [hero] shadow [true], system disable_camera_sync [true], xy [350 ");
                                                    builder.append(BattlefieldSize.battlefield7_alley.size);
                                                    builder.append("], animate honda3 [1 1 2 2 3 3], system disable_camera_sync [false], creature [self] speed [default], animate breno_bandana [6 6 6 6 6 6 6 6 6 5 5 4 4 3 3 2 2 1 1 1 1 1 1 1 1], dest x backwards [115], animate lookdown2, move idle [breno_lookdown3], proceed [");
                                                    builder.append(luiz);
                                                    builder.append("], wait, done [");
                                                    builder.append(phonecallMade);
                                                    suffix = "]";
                                                    heroAct = builder.append(suffix).toString();
                                                    break heroScript;
                                                }
                                            }
                                            // With bottle3 found but training not done, the hero
                                            // is placed without walking in. Otherwise the intro
                                            // flag picks between the intro script, which ends with
                                            // a done step naming ch1_alley_intro_done, and a plain
                                            // entry with a pause.
                                            if (gameSurfaceView.isActCompleted(DoneType.ch1_alley_bottle3_found)
                                                    && !gameSurfaceView.isActCompleted(DoneType.ch1_alley_training_done)) {
                                                builder = ScriptBuilder.startBuilder("xy [300, ");
                                                builder.append(BattlefieldSize.battlefield7_alley.size);
                                                suffix = "], dir [right]";
                                            } else {
                                                DoneType alleyIntroDone = DoneType.ch1_alley_intro_done;
                                                if (!gameSurfaceView.isActCompleted(alleyIntroDone)) {
                                                    builder = ScriptBuilder.startBuilder("xy [-300, ");
                                                    builder.append(BattlefieldSize.battlefield7_alley.size);
                                                    builder.append("], wait, dest x [100], proceed [");
                                                    builder.append(CreatureType.luiz);
                                                    builder.append("], done [");
                                                    builder.append(alleyIntroDone);
                                                    suffix = "], wait";
                                                } else {
                                                    builder = ScriptBuilder.startBuilder("xy [-300, ");
                                                    builder.append(BattlefieldSize.battlefield7_alley.size);
                                                    suffix = "], pause [8], dest x [100]";
                                                }
                                            }
                                        } else {
                                            // Reached only when botu is shot and the phone call is
                                            // made but Luiz has not hidden the bag.
                                            builder = ScriptBuilder.startBuilder("xy [164 ");
                                            builder.append(BattlefieldSize.battlefield7_alley.size);
                                            suffix = "], dir [right], animate lookdown2, move idle [breno_lookdown3]";
                                        }
                                    }
                                } else if (!gameSurfaceView.isCurrentAct(BattlefieldType.battlefield8_firstjob)) {
                                    // Stairs uses the same breno_bad prefix rule as clara, applied
                                    // only after ch1_market_2nd_job_started.
                                    if (gameSurfaceView.isCurrentAct(BattlefieldType.battlefield9_stairs)) {
                                        if (gameSurfaceView.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
                                            prefix = "creature [self] key [breno_bad], ";
                                        }
                                        builder = ScriptBuilder.startBuilder(prefix, "xy [-300, ");
                                        builder.append(BattlefieldSize.battlefield9_stairs.size);
                                        suffix = "], dest x [100]";
                                    } else {
                                        // Reached only when isCurrentAct matches none of the eight
                                        // battlefields; a debug script is parsed instead of an
                                        // exception being thrown.
                                        if (!gameSurfaceView.isCurrentAct(BattlefieldType.battlefield10_bar)) {
                                            heroAct = "debug [heroAct is niet gedefinieerd voor deze battlefield]";
                                            break heroScript;
                                        }
                                        // Bar order: chair2 moved takes priority over
                                        // ch1_firstjob_done, which in turn takes priority over the
                                        // default entry.
                                        if (gameSurfaceView.isActCompleted(DoneType.ch1_bar_chair2_moved)) {
                                            builder = ScriptBuilder.startBuilder("xy [449 , ");
                                            builder.append(BattlefieldSize.battlefield10_bar.size);
                                            suffix = "]";
                                        } else if (gameSurfaceView.isActCompleted(DoneType.ch1_firstjob_done)) {
                                            // This branch uses a fixed y of 82 instead of
                                            // BattlefieldSize.battlefield10_bar.size like the other
                                            // bar branches.
                                            builder = ScriptBuilder.startBuilder("xy [2500, 82], pause [20], dest x [449], proceed [");
                                            builder.append(CreatureType.luiz);
                                            suffix = "], wait";
                                        } else {
                                            builder = ScriptBuilder.startBuilder("xy [2500, ");
                                            builder.append(BattlefieldSize.battlefield10_bar.size);
                                            suffix = "], dest x [2049]";
                                        }
                                    }
                                } else {
                                    // Firstjob: a finished job and a finished intro each store a
                                    // fixed script and break. Otherwise the intro script ends with
                                    // a done step naming firstjobIntroDone and goes through the
                                    // shared append.
                                    if (gameSurfaceView.isActCompleted(DoneType.ch1_firstjob_done)) {
                                        heroAct = "xy [-300 108], dest x [180]";
                                        break heroScript;
                                    }
                                    DoneType firstjobIntroDone = DoneType.ch1_firstjob_intro_done;
                                    if (gameSurfaceView.isActCompleted(firstjobIntroDone)) {
                                        heroAct = "xy [392, 108], dir [right]";
                                        break heroScript;
                                    }
                                    builder = ScriptBuilder.startBuilder("xy [-600 108], wait, dest x [180], direction [right], proceed [");
                                    builder.append(CreatureType.luiz);
                                    builder.append("], wait, done [");
                                    builder.append(firstjobIntroDone);
                                    suffix = "]";
                                }
                                // Shared tail for clara, alley, stairs, bar and the firstjob
                                // intro. Example: stairs with the job not started starts builder
                                // with "xy [-300, " and the stairs size, then appends "], dest x
                                // [100]".
                                heroAct = builder.append(suffix).toString();
                            }
                        } else if (gameSurfaceView.isActCompleted(DoneType.ch1_end_of_game)) {
                            heroAct = "xy [1028, 115], move idle [breno_wound_lie2], system interrupt_end_of_game [true]";
                        } else if (gameSurfaceView.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
                            heroAct = "creature [self] key [breno_wound], xy [-300 69], dest x [190]";
                        } else {
                            DoneType homeIntroDone = DoneType.ch1_home_intro_done;
                            // Only a home visit before ch1_home_intro_done gets the long
                            // lying-down script. It starts with a literal xy, names
                            // ch1_home_intro_done in its done step, and ends by placing the hero
                            // again with the home BattlefieldSize as the y value.
                            if (!gameSurfaceView.isActCompleted(homeIntroDone)) {
                                builder = new StringBuilder();
                                builder.append("creature [hero] shadow [false], xy [1017, 123], system balloon_placement [right], move idle [breno_lie1], dir [left], pause [22], move idle [breno_lie2], pause [22], text [hero_intro_lucky_1], text [hero_intro_lucky_2], pause [22], text [hero_intro_lucky_3], text [hero_intro_lucky_4], pause [22], animate breno_lie1 [3 3 4 4 5 5], move idle [breno_lie3], text [hero_intro_lucky_5], animate breno_lie1 [5 4 4 3 3], move idle [breno_lie2], pause [10], ambiance [start][home_rain][loop], weather [drip] [10], pause [22], weather [drip] [22], move idle [breno_lie1], pause [11], text [hero_intro_lucky_6], animate breno_lie5 [1 1 2 2], move idle [breno_lie5], text [hero_intro_lucky_7], pause [18], text [hero_intro_lucky_8], animate breno_lie5 [2 2 2 2 2 2 1 1], done [");
                                builder.append(homeIntroDone);
                                builder.append("], animate [lie4], unmove idle, system disable_camera_sync [true], creature [hero] shadow [true], xy [1017, ");
                                builder.append(BattlefieldSize.battlefield3_home.size);
                                suffix = "], system balloon_placement [normal], system disable_camera_sync [false]";
                            } else if (!gameSurfaceView.isActCompleted(DoneType.ch1_home_rain_stopped)) {
                                // With the intro done but the rain not stopped, the entry script
                                // itself restarts the rain ambiance and the drip weather.
                                builder = ScriptBuilder.startBuilder("xy [300 ");
                                builder.append(BattlefieldSize.battlefield3_home.size);
                                suffix = "], dir [right], ambiance [start][home_rain][loop], weather [drip] [22], animate lookdown2, move idle [breno_lookdown3]";
                            } else {
                                builder = ScriptBuilder.startBuilder("xy [-200 ");
                                builder.append(BattlefieldSize.battlefield3_home.size);
                                suffix = "], dest x [180]";
                            }
                            heroAct = builder.append(suffix).toString();
                        }
                    }
                    // The finished script is parsed only here, after the labeled block, so every
                    // branch feeds this same call whether it broke out or not.
                    actRunner.parse(heroAct);
                }
            } else {
                // Each non-hero type is matched by comparing ids; the first matching test wins and
                // builds one creature with the SceneBuffer's game.
                int id = creatureType.getId();
                BaseCreature baseCreature;
                GameSurfaceView gameSurfaceView = sceneBuffer.game;
                if (id == CreatureType.home_exit.getId()) {
                    baseCreature = new HomeExitRainScene(gameSurfaceView);
                } else if (id == CreatureType.home_lid_ground.getId()) {
                    baseCreature = new HomeLidGroundScene(gameSurfaceView);
                } else if (id == CreatureType.home_lid_roof.getId()) {
                    baseCreature = new HomeLidRoofScene(gameSurfaceView);
                } else if (id == CreatureType.home_fan.getId()) {
                    baseCreature = new HomeFanScene(gameSurfaceView);
                } else if (id == CreatureType.home_tea.getId()) {
                    baseCreature = new HomeTeaCreature(gameSurfaceView);
                } else if (id == CreatureType.luiz_ball.getId()) {
                    baseCreature = new BallPlayCreature(gameSurfaceView);
                } else if (id == CreatureType.luiz_oil.getId()) {
                    baseCreature = new OilTrigger(gameSurfaceView);
                } else if (id == CreatureType.luiz_tea.getId()) {
                    baseCreature = new TeaTrigger(gameSurfaceView);
                } else if (id == CreatureType.luiz_sportsbag.getId()) {
                    baseCreature = new SportsbagTrigger(gameSurfaceView);
                } else if (id == CreatureType.luiz_skip.getId()) {
                    baseCreature = new BallTrigger(gameSurfaceView);
                } else if (id == CreatureType.luiz_basket.getId()) {
                    baseCreature = new LuizBasketCreature(gameSurfaceView);
                } else if (id == CreatureType.luiz_pomp.getId()) {
                    baseCreature = new PompTrigger(gameSurfaceView);
                } else if (id == CreatureType.luiz.getId()) {
                    // luiz is spawned by the luiz, market, alley, firstjob and bar battlefields,
                    // and each time it maps to the same Ch1LuizScene class.
                    baseCreature = new Ch1LuizScene(gameSurfaceView);
                } else if (id == CreatureType.jeje.getId()) {
                    baseCreature = new JejeCreature(gameSurfaceView);
                } else if (id == CreatureType.luiz_exit.getId()) {
                    baseCreature = new LuizExitBehavior(gameSurfaceView);
                } else if (id == CreatureType.ana.getId()) {
                    baseCreature = new LuizAnaScene(gameSurfaceView);
                } else if (id == CreatureType.ruan.getId()) {
                    baseCreature = new RuanScene(gameSurfaceView);
                } else if (id == CreatureType.lucky.getId()) {
                    baseCreature = new LuckyScene(gameSurfaceView);
                } else if (id == CreatureType.diwa.getId()) {
                    baseCreature = new DiwaFanBehavior(gameSurfaceView);
                } else if (id == CreatureType.gusta.getId()) {
                    baseCreature = new GustaCreature(gameSurfaceView);
                } else if (id == CreatureType.nana.getId()) {
                    baseCreature = new NanaStairsScene(gameSurfaceView);
                } else if (id == CreatureType.botu.getId()) {
                    baseCreature = new BotuShootScene(gameSurfaceView);
                } else if (id == CreatureType.pedro.getId()) {
                    baseCreature = new PedroScene(gameSurfaceView);
                } else if (id == CreatureType.dealer1.getId()) {
                    baseCreature = new DealerCreature(gameSurfaceView);
                } else if (id == CreatureType.barman.getId()) {
                    baseCreature = new BarmanScene(gameSurfaceView);
                } else if (id == CreatureType.dancer.getId()) {
                    baseCreature = new DancerScene(gameSurfaceView);
                } else if (id == CreatureType.player.getId()) {
                    baseCreature = new BarTipScene(gameSurfaceView);
                } else if (id == CreatureType.davi.getId()) {
                    baseCreature = new DaviBarScene(gameSurfaceView);
                } else if (id == CreatureType.clara.getId()) {
                    baseCreature = new ClaraCreature(gameSurfaceView);
                } else if (id == CreatureType.ula.getId()) {
                    baseCreature = new UlaCreature(gameSurfaceView);
                } else if (id == CreatureType.market_exit.getId()) {
                    baseCreature = new MarketExitScene(gameSurfaceView);
                } else if (id == CreatureType.market_stairs.getId()) {
                    baseCreature = new MarketStairsScene(gameSurfaceView);
                } else if (id == CreatureType.market_bbq.getId()) {
                    baseCreature = new MarketBbqTrigger(gameSurfaceView);
                } else if (id == CreatureType.clara_exit.getId()) {
                    baseCreature = new ClaraExitScene(gameSurfaceView);
                } else if (id == CreatureType.clara_door.getId()) {
                    baseCreature = new ClaraDoorCreature(gameSurfaceView);
                } else if (id == CreatureType.clara_tv.getId()) {
                    baseCreature = new ClaraTvCreature(gameSurfaceView);
                } else if (id == CreatureType.clara_switch.getId()) {
                    baseCreature = new ClaraSwitchCreature(gameSurfaceView);
                } else if (id == CreatureType.clara_sportsbag.getId()) {
                    baseCreature = new ClaraSportsbagScene(gameSurfaceView);
                } else if (id == CreatureType.clara_post.getId()) {
                    baseCreature = new ClaraPostScene(gameSurfaceView);
                } else if (id == CreatureType.clara_bandana.getId()) {
                    baseCreature = new ClaraBandanaCreature(gameSurfaceView);
                } else if (id == CreatureType.clara_phone.getId()) {
                    baseCreature = new ClaraPhoneScene(gameSurfaceView);
                } else if (id == CreatureType.alley_exit.getId()) {
                    baseCreature = new AlleyExitCreature(gameSurfaceView);
                } else if (id == CreatureType.alley_bottle.getId()) {
                    baseCreature = new AlleyBottleCreature(gameSurfaceView);
                } else if (id == CreatureType.alley_faucet.getId()) {
                    baseCreature = new AlleyFaucetScene(gameSurfaceView);
                } else if (id == CreatureType.alley_honda.getId()) {
                    baseCreature = new AlleyHondaCreature(gameSurfaceView);
                } else if (id == CreatureType.alley_sportsbag.getId()) {
                    baseCreature = new SportsbagScene(gameSurfaceView);
                } else if (id == CreatureType.alley_phone.getId()) {
                    baseCreature = new AlleyPhoneCreature(gameSurfaceView);
                } else if (id == CreatureType.alley_sink.getId()) {
                    baseCreature = new AlleySinkCreature(gameSurfaceView);
                } else if (id == CreatureType.alley_dash_bottle.getId()) {
                    baseCreature = new BottleDashScene(gameSurfaceView);
                } else if (id == CreatureType.alley_find_bottle1.getId()) {
                    baseCreature = new AlleyBottle1Scene(gameSurfaceView);
                } else if (id == CreatureType.alley_find_bottle2.getId()) {
                    baseCreature = new AlleyBottle2Scene(gameSurfaceView);
                } else if (id == CreatureType.alley_find_bottle3.getId()) {
                    baseCreature = new AlleyBottle3Scene(gameSurfaceView);
                } else if (id == CreatureType.firstjob_exit.getId()) {
                    baseCreature = new FirstjobExitTrigger(gameSurfaceView);
                } else if (id == CreatureType.firstjob_kamille.getId()) {
                    baseCreature = new FirstjobKamilleScene(gameSurfaceView);
                } else if (id == CreatureType.firstjob_stone1.getId()) {
                    baseCreature = new FirstjobStone1Scene(gameSurfaceView);
                } else if (id == CreatureType.firstjob_stone2.getId()) {
                    baseCreature = new FirstjobStone2Scene(gameSurfaceView);
                } else if (id == CreatureType.firstjob_stone3.getId()) {
                    baseCreature = new FirstjobStone3Scene(gameSurfaceView);
                } else if (id == CreatureType.firstjob_stone4.getId()) {
                    baseCreature = new FirstjobStone4Scene(gameSurfaceView);
                } else if (id == CreatureType.firstjob_candy.getId()) {
                    baseCreature = new CandyTrigger(gameSurfaceView);
                } else if (id == CreatureType.firstjob_brick.getId()) {
                    baseCreature = new BrickTrigger(gameSurfaceView);
                } else if (id == CreatureType.firstjob_chair.getId()) {
                    baseCreature = new ChairTrigger(gameSurfaceView);
                } else if (id == CreatureType.stairs_exit.getId()) {
                    baseCreature = new StairsExitScene(gameSurfaceView);
                } else if (id == CreatureType.stairs_drag_bag1.getId()) {
                    baseCreature = new StairsBag1Creature(gameSurfaceView);
                } else if (id == CreatureType.stairs_drag_bag2.getId()) {
                    baseCreature = new StairsBag2Creature(gameSurfaceView);
                } else if (id == CreatureType.stairs_clara.getId()) {
                    baseCreature = new StairsClaraScene(gameSurfaceView);
                } else if (id == CreatureType.stairs_stairs.getId()) {
                    baseCreature = new StairsStairsScene(gameSurfaceView);
                } else if (id == CreatureType.general_gunfire1.getId()) {
                    // general_gunfire1 is the final spawn for clara, alley, firstjob and stairs,
                    // and each of those gets its own GunfireCreature.
                    baseCreature = new GunfireCreature(gameSurfaceView);
                } else if (id == CreatureType.bar_exit.getId()) {
                    baseCreature = new BarExitTrigger(gameSurfaceView);
                } else if (id == CreatureType.bar_chair1.getId()) {
                    baseCreature = new BarChair1Behavior(gameSurfaceView);
                } else if (id == CreatureType.bar_chair2.getId()) {
                    baseCreature = new BarChair2Behavior(gameSurfaceView);
                } else if (id == CreatureType.bar_jukebox.getId()) {
                    baseCreature = new JukeboxTrigger(gameSurfaceView);
                } else if (id == CreatureType.bar_jukebox_note1.getId()) {
                    baseCreature = new JukeboxNote1(gameSurfaceView);
                } else if (id == CreatureType.bar_jukebox_note2.getId()) {
                    baseCreature = new JukeboxNote2(gameSurfaceView);
                } else if (id == CreatureType.bar_jukebox_note3.getId()) {
                    baseCreature = new BarJukeboxNote3Scene(gameSurfaceView);
                } else if (id == CreatureType.bar_jukebox_note4.getId()) {
                    baseCreature = new BarJukeboxNote4Scene(gameSurfaceView);
                } else if (id == CreatureType.bar_beer.getId()) {
                    baseCreature = new BarBeerCreature(gameSurfaceView);
                } else if (id == CreatureType.bar_special_offer.getId()) {
                    baseCreature = new BarSpecialOfferScene(gameSurfaceView);
                } else if (id == CreatureType.bar_door.getId()) {
                    baseCreature = new BarDoorTrigger(gameSurfaceView);
                } else if (id == CreatureType.development.getId()) {
                    baseCreature = new DevelopmentBehavior(gameSurfaceView);
                } else {
                    // An unmatched type throws here. By then controller.background and
                    // controller.viewport have already been replaced, but creatureManager has not
                    // yet been assigned.
                    throw new IllegalStateException(ScriptBuilder.describe("Ongeldige foeId ", id));
                }
                // Added before the scale and script are set; the list holds the same object, so
                // those later changes are visible through it.
                arrayList.add(baseCreature);
                // Every creature gets the same sprite scale as the hero, taken from the one config.
                baseCreature.spriteInfo.scale = spawnConfig.scale;
                // The creature's own getName() result is handed to its animator as script text,
                // after the scale is in place.
                baseCreature.animator.parse(baseCreature.getName());
            }
        }
        // The registry is installed only after all spawns are built, and it replaces any previous
        // creatureManager.
        creatureRegistry.creatures = arrayList;
        controller.creatureManager = creatureRegistry;
        // skipToEnd runs only after the registry is installed. The hero's animator is called
        // unconditionally, while each other creature is called only when hasActions() reports
        // pending actions.
        this.controller.hero.animator.skipToEnd();
        // Iterates the list just stored, which holds exactly the non-hero creatures built above.
        for (CreatureCore creatureCore : this.controller.creatureManager.creatures) {
            if (creatureCore.animator.hasActions()) {
                creatureCore.animator.skipToEnd();
            }
        }
        // Overlays from the config are appended to the controller's cinematic sprite list. The
        // MagicRenderList and its list are created only if missing, sprites already there are
        // kept, and an empty overlays list still creates both.
        List<BaseIndicator> overlays = this.layout.overlays;
        if (overlays != null) {
            BattlefieldController battlefieldController = this.controller;
            if (battlefieldController.cinematic == null) {
                battlefieldController.cinematic = new MagicRenderList();
            }
            MagicRenderList magicRenderList = battlefieldController.cinematic;
            if (magicRenderList.magicSprites == null) {
                magicRenderList.magicSprites = new ArrayList<>();
            }
            magicRenderList.magicSprites.addAll(overlays);
        }
        // Events and effect kinds replace the controller's lists by reference, and only when the
        // config has them; a null list leaves the controller's previous value in place.
        List<SoundEffect> events = this.layout.events;
        if (events != null) {
            this.controller.pendingEvents = events;
        }
        List<SoundCategory> effectKinds = this.layout.effectKinds;
        if (effectKinds != null) {
            this.controller.effectKinds = effectKinds;
        }
    }
}
