/*
 * Works out, from the current act and the story's done flags, whether luiz is shown, where he
 * stands or how he enters, which action mode he offers, and what scene plays when the player
 * interacts with him. The constructor sets enabled once at creation, getName returns the placement
 * or entrance script for the act, getSpecialType filters the action mode, and onHit builds scripts
 * for luiz and the hero. Those scripts mark done flags through their done steps. These are the
 * same flags every method here reads, so each finished scene changes what the next check returns.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import game.battlefield.BattlefieldType;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Luiz's creature for chapter one: every decision below is a lookup of battlefield type plus done
 * flags on the shared context, with no state of its own beyond the inherited enabled field.
 */
public class Ch1LuizScene extends GoodiesCreature {
    /**
     * Visibility is computed once from the story state at the moment the creature is built; for
     * any act not listed below visible stays false, so luiz is disabled there.
     */
    public Ch1LuizScene(final GameSurfaceView context) {
        super(CreatureType.luiz, context);

        // visibility of luiz depends on the current act and the story progress
        boolean visible = false;
        // Once luiz has been shot in the alley he stays hidden here, whatever else is done;
        // otherwise any one of the three listed story points shows him. Example: ball trick done
        // and firstjob talk done, but neither phone nor training done, gives false.
        if (context.isCurrentAct(BattlefieldType.battlefield4_luiz)) {
            if (!context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
                visible = context.isActCompleted(DoneType.ch1_clara_ula_got_phone) ||
                        context.isActCompleted(DoneType.ch1_alley_training_done) ||
                        (context.isActCompleted(DoneType.ch1_ball_trick_done) && !context.isActCompleted(DoneType.ch1_luiz_about_firstjob));
            }
        } else if (context.isCurrentAct(BattlefieldType.battlefield5_market)) {
            // On the market luiz appears only after the second job has started, the flag set by
            // the ready-with-bandana scene in onHit.
            visible = context.isActCompleted(DoneType.ch1_market_2nd_job_started);
        } else if (context.isCurrentAct(BattlefieldType.battlefield7_alley)) {
            // Hidden only in one state: training done while neither botu nor luiz has been shot.
            // Before training, and from botu's shooting on, he is present.
            visible = context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) ||
                    !context.isActCompleted(DoneType.ch1_alley_training_done) || context.isActCompleted(DoneType.ch1_botu_shot);
        } else if (context.isCurrentAct(BattlefieldType.battlefield8_firstjob)) {
            // The three terms reduce to one hidden case: first job done, candy found, and no candy
            // left in the inventory. Giving the candy in onHit removes it, which is what finally
            // hides him here.
            visible = !context.isActCompleted(DoneType.ch1_firstjob_done) || !context.isActCompleted(DoneType.ch1_firstjob_candy_found) || context.hasInventoryItemType(ItemType.candy);
        } else if (context.isCurrentAct(BattlefieldType.battlefield10_bar)) {
            // Worked through all combinations, this is false only when firstjob_told is set,
            // firstjob_done is not, and ch1_access_firstjob is set. For example, told = true, done
            // = false, access = true gives false, and told = false gives true regardless of the
            // rest.
            visible = !context.isActCompleted(DoneType.ch1_firstjob_told) ||
                    context.isActCompleted(DoneType.ch1_firstjob_done) ||
                    (context.isActCompleted(DoneType.ch1_firstjob_told) && !context.isActCompleted(DoneType.ch1_firstjob_done) && !context.isActCompleted(DoneType.ch1_access_firstjob));
        }

        // enabled is assigned only here, so later flag changes in the same scene do not toggle it;
        // it is refreshed only when a new instance is constructed.
        this.enabled = visible;
    }

    /**
     * Chooses the action mode offered for luiz. It returns ActionMode.none to cut the inherited
     * mode in specific story states, and otherwise defers to the parent. The checks are ordered,
     * and the first one that matches decides the result.
     */
    @Override
    public ActionMode getSpecialType() {
        // In the bar nothing is offered until the bar intro has been marked done; this test runs
        // before the walking check below.
        if (context.isCurrentAct(BattlefieldType.battlefield10_bar) && !context.isActCompleted(DoneType.ch1_bar_intro_done)) {
            return ActionMode.none;
        }
        // The alley has its own rules and never reaches the walking check: every path in this
        // block returns.
        if (context.isCurrentAct(BattlefieldType.battlefield7_alley)) {
            // Between botu's shooting and luiz's, the parent's mode is kept for any held item, so
            // the stabbing and bag scenes in onHit can start.
            if (context.isActCompleted(DoneType.ch1_botu_shot) && !context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
                return super.getSpecialType();
            }
            // After the bottle hand-over has set training_can_start, holding the beretta on luiz
            // gives none; the beretta is added by luiz's script in the bottle3 branch of onHit.
            if (!context.isActCompleted(DoneType.ch1_alley_training_done) && context.isActCompleted(DoneType.ch1_alley_training_can_start) && context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beretta) {
                return ActionMode.none;
            }

            // Before training is done, any other held item keeps the parent's mode.
            if (!context.isActCompleted(DoneType.ch1_alley_training_done)) {
                return super.getSpecialType();
            }
            // After training only bottle3 and beretta keep the parent's mode; every other held
            // item gives none.
            if (context.getInventoryScreen().view.currentItem.getInventoryItemType() != ItemType.bottle3 &&
                    context.getInventoryScreen().view.currentItem.getInventoryItemType() != ItemType.beretta) {
                return ActionMode.none;
            }
            return super.getSpecialType();
        }
        // Outside the alley, no action is offered while luiz is walking, such as during his
        // entrance scripts from getName.
        if (isWalking()) {
            return ActionMode.none;
        }
        return super.getSpecialType();
    }

    /**
     * Runs when the player acts on luiz. It reads the held inventory item, then picks a scene by
     * act and done flags. Most branches spawn luiz's script and then assign the hero's script,
     * which is spawned at the bottom; branches that need only one actor spawn it and return early.
     * The waits and proceeds are laid out as matching pairs across the two scripts: each proceed
     * naming luiz in the hero script has a matching wait in luiz's script, and each proceed [hero]
     * in luiz's script has a matching wait in the hero's.
     */
    @Override
    public void onHit() {
        String spawnScript;
        // isUse separates a plain use of luiz (act-dependent scenes) from giving him a specific
        // item (the branches after the use block, which check only the item type and not the act).
        boolean isUse = context.getInventoryScreen().view.currentItem.isUse();

        // luiz gets his own script first, the hero's script is spawned at the end
        CreatureCore hero;

        // In every branch of this block, hero and spawnScript are either both assigned or the
        // method returns; the final spawn relies on that for Java's definite assignment.
        if (isUse) {
            // With the phone flag set, the four conditions below cover every combination of the
            // telling, bowl and bandana states, so the ana_ask_help branch is reached only before
            // the phone flag.
            if (context.isCurrentAct(BattlefieldType.battlefield4_luiz)) {
                // First talk after the phone: luiz's script has two waits and two proceed [hero]
                // steps, matching the two proceed [luiz] steps and two waits in the hero's script.
                if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone) && !context.isActCompleted(DoneType.ch1_luiz_told_botu_location)) {
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [left], text [luiz_we_know_where_botu_is_luiz_1], proceed [hero]"
                                    + ", wait, text [luiz_we_know_where_botu_is_luiz_4]"
                                    + ", proceed [hero]"
                    );

                    // The hero walks to x 1767 and faces right before releasing luiz, so luiz's
                    // opening wait holds his dialogue until the hero has arrived.
                    hero = context.getCreature(CreatureType.hero);
                    // substring(1) binds only to the literal it follows, dropping that literal's
                    // leading bracket, so the joined text reads "...proceed [luiz], wait, text
                    // [...]". The script ends by marking ch1_luiz_told_botu_location, which moves
                    // the next use to the bowl branch.
                    spawnScript = "dest x [1767], dir [right], proceed [" + CreatureType.luiz + "]"
                            + "], wait, text [luiz_we_know_where_botu_is_hero_2], text [luiz_we_know_where_botu_is_hero_3]".substring(1)
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait"
                            + ", done [" + DoneType.ch1_luiz_told_botu_location + "]";
                } else if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone) && context.isActCompleted(DoneType.ch1_luiz_told_botu_location) && !context.isActCompleted(DoneType.ch1_ana_has_water_bowl)) {
                    // Told, but ana has no water bowl yet: a short not-ready exchange with one
                    // wait and one proceed on each side, and no done flag, so it repeats until the
                    // bowl flag is set.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [left], text [luiz_not_ready_ana_need_bowl_luiz_1], proceed [hero]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    spawnScript = "dest x [1767], dir [right], proceed [" + CreatureType.luiz + "]"
                            + ", wait, text [luiz_not_ready_ana_need_bowl_hero_2], text [luiz_not_ready_ana_need_bowl_hero_3]";
                } else if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone) && context.isActCompleted(DoneType.ch1_luiz_told_botu_location) && context.isActCompleted(DoneType.ch1_ana_has_water_bowl) && !context.hasInventoryItemType(ItemType.bandana)) {
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [left], text [luiz_not_ready_no_bandana_luiz_1]"
                                    + ", text [luiz_not_ready_no_bandana_luiz_2]"
                                    + ", proceed [hero]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    spawnScript = "dest x [1767], dir [right], proceed [" + CreatureType.luiz + "]"
                            + ", wait, animate lookdown2, move idle [breno_lookdown3]";
                } else if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone) && context.isActCompleted(DoneType.ch1_luiz_told_botu_location) && context.isActCompleted(DoneType.ch1_ana_has_water_bowl) && context.hasInventoryItemType(ItemType.bandana)) {
                    // All preconditions met: this is the only branch here that consumes an item
                    // and changes scene.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [left], text [luiz_we_are_ready_luiz_1], proceed [hero]"
                    );

                    // After the bandana animation, the bandana is removed and two flags are set:
                    // market access and ch1_market_2nd_job_started. The latter shows luiz on the
                    // market in the constructor and selects his arrival script in getName; the
                    // script then loads the scene.
                    hero = context.getCreature(CreatureType.hero);
                    spawnScript = "dest x [1767], dir [right], proceed [" + CreatureType.luiz + "]"
                            + ", wait, animate breno_bandana [1 1 1 2 2 2 3 3 3 4 4 4 5 5 5 5 5 6 6 6 6]"
                            + ", move idle [breno_bandana]"
                            + ", item remove [" + ItemType.bandana + "]"
                            + ", text [luiz_we_are_ready_hero_2], pause [7]"
                            + ", system reset_access, done [" + DoneType.ch1_access_market + "]"
                            + ", done [" + DoneType.ch1_market_2nd_job_started + "]"
                            + ", load scene";
                } else if (context.isActCompleted(DoneType.ch1_ana_ask_help)) {
                    // Luiz's script ends by making himself uncheckable, walking off left and
                    // killing himself, so he cannot be acted on again mid-exit. The hero's script
                    // then records the talk and grants bar access.
                    if (!context.isActCompleted(DoneType.ch1_luiz_about_firstjob) && context.isActCompleted(DoneType.ch1_ana_ask_help)) {
                        final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                        luiz.spawnCreature(
                                luiz.creatureType,
                                "wait, dir [left], text [luiz_about_firstjob_luiz_1]"
                                        + ", proceed [hero]"
                                        + ", wait, text [luiz_about_firstjob_luiz_3]"
                                        + ", proceed [hero]"
                                        + ", unmove idle, dest xy [2056, 83], dir [left]"
                                        + ", wait, text [luiz_about_firstjob_luiz_4]"
                                        + ", animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1]"
                                        + ", text [luiz_about_firstjob_luiz_5]"
                                        + ", proceed [hero]"
                                        + ", wait, text [luiz_about_firstjob_luiz_7]"
                                        + ", proceed [hero]"
                                        + ", animate luiz_talk1 [3 3 2 2 1 1]"
                                        + ", unmove idle"
                                        + ", creature [self][checkable][false], dest [left], kill [self]"
                        );

                        // The hero's four proceed [luiz] steps match luiz's four waits. The pause
                        // of 16 before the hero's second walk lets luiz reach x 2056 first.
                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dest x [996], dir [right]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", wait, text [luiz_about_firstjob_hero_2]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", wait, pause [16], dest x [1900], dir [right]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", wait, text [luiz_about_firstjob_hero_6]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", done [" + DoneType.ch1_luiz_about_firstjob + "]"
                                + ", system reset_access, done [" + DoneType.ch1_access_bar + "]"
                                + ", idle";
                    } else {
                        // After the first-job talk only the hero speaks. No luiz script is
                        // spawned, so the hero script contains no proceed or wait.
                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dir [" + CreatureType.luiz + "], text [luiz_talk_luiz_not_now_hero_1]";
                    }
                } else {
                    // Before ana has asked for help, the hero answers alone and the method
                    // returns, skipping the shared spawn at the end.
                    hero = context.getCreature(CreatureType.hero);
                    hero.spawnCreature(
                            hero.creatureType,
                            "dest x [996], dir [right], text [luiz_talk_luiz_but_first_ask_ana_hero_1]"
                    );
                    return;
                }

            } else if (context.isCurrentAct(BattlefieldType.battlefield5_market)) {
                // On the market, until botu has been shot, the hero only says a line.
                if (!context.isActCompleted(DoneType.ch1_botu_shot)) {
                    hero = context.getCreature(CreatureType.hero);
                    hero.spawnCreature(
                            hero.creatureType,
                            "text [market_botu_job_not_done_hero_1]"
                    );
                    return;
                } else {
                    // Luiz hides at the start of his script. The hero's script then takes over the
                    // motorbike scene.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, hide, text [market_botu_job_done_luiz_1], proceed [hero]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    // Camera sync is switched off only around the jump to x 1051 y 50, the same
                    // spot getName uses for luiz on the market after botu is shot. The hero then
                    // rides to x 900 at speed 30 and to x -500 at speed 50, grants alley access
                    // and loads the scene.
                    spawnScript = "dest x [1410], dir [left]"
                            + ", animate honda3 [3 3 2 2 1 1]"
                            + ", system disable_camera_sync [true], xy [1051 50], system disable_camera_sync [false]"
                            + ", move idle [breno_bad_honda1], move walk [breno_bad_honda1]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, text [market_botu_job_done_hero_2]"
                            + ", ambiance [start][honda_market2][once], pause [30]"
                            + ", creature [self] speed [30], dest x [900]"
                            + ", creature [self] speed [50], dest x [-500]"
                            + ", system reset_access, done [" + DoneType.ch1_access_alley + "]"
                            + ", load scene";
                }
            } else if (context.isCurrentAct(BattlefieldType.battlefield7_alley)) {
                // Stabbing scene: it needs botu shot, the phone call made and the bag hidden, and
                // runs only while luiz has not been shot; its own last step sets that flag, so it
                // cannot replay.
                if (context.isActCompleted(DoneType.ch1_botu_shot) && context.isActCompleted(DoneType.ch1_alley_phonecall_made) && context.isActCompleted(DoneType.ch1_alley_luiz_hides_bag) && !context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
                    // A third actor takes part. The gunfire creature's script begins with a wait,
                    // which the hero's proceed [general_gunfire1] step releases after the shot
                    // sound.
                    final CreatureCore gunfire = context.getCreature(CreatureType.general_gunfire1);
                    gunfire.spawnCreature(
                            gunfire.creatureType,
                            "wait, dir [right], creature [self][checkable][false], alive [self], xy [1725, 223], show, magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide"
                    );

                    // Luiz's script holds seven waits and five proceed [hero] steps. The hero's
                    // script has seven proceed [luiz] steps and five waits to match. Adding a step
                    // to one side without the other would leave an actor waiting.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [right], alive [" + CreatureType.alley_sportsbag + "]"
                                    + ", animate luiz_kneel1 [4 4 4 3 3 2 2 1 1], unmove idle, unmove walk, dir [left]"
                                    + ", text [alley_stabbing_luiz_2], proceed [hero]"
                                    + ", wait, animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1], text [alley_stabbing_luiz_6], proceed [hero]"
                                    + ", wait, animate luiz_talk1 [3 3 2 2 1 1], unmove idle, text [alley_stabbing_luiz_8], text [alley_stabbing_luiz_9], proceed [hero]"
                                    + ", wait, text [alley_stabbing_luiz_13], text [alley_stabbing_luiz_14], dest x [1731], hide, proceed [hero]"
                                    + ", wait, move idle [knife], show"
                                    + ", wait, text [alley_stabbing_luiz_16], text [alley_stabbing_luiz_17], text [alley_stabbing_luiz_18], proceed [hero]"
                                    + ", wait, animate [luiz_hit1], animate luiz_hit2 [1 1 1 2 2 3 3 4 4 4 4], move idle [luiz_hit2]"
                    );

                    // Luiz's last step leaves him idling in luiz_hit2, the pose getName gives him
                    // at x 1771 once ch1_alley_luiz_got_shot is set.
                    hero = context.getCreature(CreatureType.hero);
                    // Follow-hero is switched off just for the backwards walk to x 1340 and then
                    // restored. After the shot, the beretta is removed, the hero is keyed as
                    // breno_wound, and the shot flag is set last.
                    spawnScript = "dest x [1631], dir [right], animate lookdown2, move idle [breno_lookdown3], text [alley_stabbing_hero_1], animate lookdown4, unmove idle"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, text [alley_stabbing_hero_3], text [alley_stabbing_hero_4], text [alley_stabbing_hero_5]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, text [alley_stabbing_hero_7]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, text [alley_stabbing_hero_10], text [alley_stabbing_hero_11], text [alley_stabbing_hero_12]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, animate [breno_stab1]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", move idle [breno_wound_idle], move walk [breno_wound_walk], system follow_hero_when_walking [false], dest x backwards [1340], system follow_hero_when_walking [true], pause [4], text [alley_stabbing_hero_15], pause [5]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, animate breno_wound_shoot1 [1 1 2 2 3 3 3 4 4 4 5 5 5 5 5 5 5], sound [gun_silencer]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", proceed [" + CreatureType.general_gunfire1 + "]"
                            + ", animate breno_wound_shoot1 [5 6 5 5 5 5 5 5 5 4 4 3 4 2 2 1 1], pause [11]"
                            + ", item remove [" + ItemType.beretta + "]"
                            + ", text [alley_stabbing_hero_19], creature [self] key [breno_wound]"
                            + ", done [" + DoneType.ch1_alley_luiz_got_shot + "]";

                } else if (context.isActCompleted(DoneType.ch1_botu_shot) && context.isActCompleted(DoneType.ch1_alley_phonecall_made) && !context.isActCompleted(DoneType.ch1_alley_luiz_hides_bag)) {
                    // Bag scene: luiz starts at x 920 with the bag, where getName places him in
                    // this state. He walks to x 1953, the position getName uses once
                    // ch1_alley_luiz_hides_bag is set by the hero's script below.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, animate luiz_bag1 [3 3 2 2 1 1]"
                                    + ", move idle [luiz_bag1]"
                                    + ", text [alley_greed_luiz_1]"
                                    + ", proceed [hero]"
                                    + ", move walk [luiz_bag_walk]"
                                    + ", creature [self][checkable][false], dest x [1953]"
                                    + ", animate luiz_bag1 [1 1 2 2 3 3], move idle [luiz_bag2]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    // The pause of 11 after the proceed gives luiz's walk time before the hero's
                    // line and the done flag.
                    spawnScript = "dest x [1325], dir [left], animate lookdown2, move idle [breno_lookdown3]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, pause [11], text [alley_greed_hero_2]"
                            + ", done [" + DoneType.ch1_alley_luiz_hides_bag + "]";
                } else if (!context.isActCompleted(DoneType.ch1_alley_intro_done)
                        || context.isActCompleted(DoneType.ch1_alley_training_can_start)
                        || context.isActCompleted(DoneType.ch1_alley_training_done)) {
                    // Of the outer three conditions, only "training can start and not yet done"
                    // leads to dialogue. The intro-not-done and training-done cases return without
                    // any scene.
                    if (!context.isActCompleted(DoneType.ch1_alley_training_can_start) || context.isActCompleted(DoneType.ch1_alley_training_done)) {
                        return;
                    }
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [hero], text [alley_start_training_luiz_1]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    spawnScript = "dest x [430], dir [left]"
                            + ", proceed [" + CreatureType.luiz + "]";
                } else {
                    // Remaining alley case: intro done, training neither allowed nor done. It
                    // shows the same not-enough-bottles reply as giving bottle1 or bottle2.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [hero], text [alley_give_bottles_not_enough_luiz_1]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    spawnScript = "dest x [430], dir [left]"
                            + ", proceed [" + CreatureType.luiz + "]";
                }
            } else if (context.isCurrentAct(BattlefieldType.battlefield8_firstjob)) {
                // In the first-job act, the candy states are checked first; the two luiz-only
                // lines return before any hero script is built.
                if (context.isActCompleted(DoneType.ch1_firstjob_candy_found)) {
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "dir [hero], text [firstjob_give_me_candy_luiz_1]"
                    );
                    return;
                } else if (!context.isActCompleted(DoneType.ch1_firstjob_search_candy)) {
                    // After the job, luiz searches the body, and the hero's script marks
                    // ch1_firstjob_search_candy. That moves later uses into the found-candy branch
                    // at the end of this block.
                    if (context.isActCompleted(DoneType.ch1_firstjob_done)) {
                        final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                        luiz.spawnCreature(
                                luiz.creatureType,
                                "wait, dest xy [1611, 93], animate kneel1 [1 1 2 2 3 3 4 4], move idle [luiz_kneel1]"
                                        + ", text [firstjob_search_after_dead_luiz_1], proceed [hero]"
                                        + ", wait, animate luiz_kneel2 [1 1 2 2 3 3 4 4], move idle [luiz_kneel2]"
                                        + ", text [firstjob_search_after_dead_luiz_3]"
                                        + ", animate luiz_kneel4 [1 1 2 2 3 3], sound [gun_reload], animate luiz_kneel4 [4 4 4 4 4 4 3 3 3 3 3 3 3 3 3]"
                                        + ", animate luiz_kneel2 [4 4 4 4 4 4 4 4 4 3 2], animate kneel1 [4 4 3 3 2 2 1 1], unmove idle"
                                        + ", text [firstjob_search_after_dead_luiz_4], text [firstjob_search_after_dead_luiz_5]"
                                        + ", dest xy [1339, 126], text [firstjob_search_after_dead_luiz_6], proceed [hero]"
                        );

                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dest x [1175], dir [right]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", wait, text [firstjob_search_after_dead_hero_2]"
                                + ", animate lookdown2, move idle [breno_lookdown3]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", wait, done [" + DoneType.ch1_firstjob_search_candy + "]";
                    } else if (!context.isActCompleted(DoneType.ch1_firstjob_talked_dealer)) {
                        // The dealer has not been questioned yet, so luiz sends the hero back. No
                        // flag is set, and this repeats until ch1_firstjob_talked_dealer is set.
                        final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                        luiz.spawnCreature(
                                luiz.creatureType,
                                "wait, text [firstjob_find_out_first_luiz_1]"
                        );

                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dest x [450], dir [left], proceed [" + CreatureType.luiz + "]";
                    } else if (!context.isActCompleted(DoneType.ch1_firstjob_warned_luiz)) {
                        // Dealer talked to but luiz not yet warned: the hero's script speaks four
                        // lines first, then releases luiz and marks ch1_firstjob_warned_luiz.
                        final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                        luiz.spawnCreature(
                                luiz.creatureType,
                                "wait"
                                        + ", text [firstjob_warning_luiz_5], text [firstjob_warning_luiz_6]"
                                        + ", text [firstjob_warning_luiz_7]"
                                        + "proceed [hero]"
                        );

                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dest x [450], dir [left]"
                                + ", text [firstjob_warning_hero_1]"
                                + ", text [firstjob_warning_hero_2]"
                                + ", text [firstjob_warning_hero_3]"
                                + ", text [firstjob_warning_hero_4]"
                                + ", proceed [" + CreatureType.luiz + "]"
                                + ", done [" + DoneType.ch1_firstjob_warned_luiz + "]"
                                + ", wait";
                    } else {
                        // After the warning, every further use gives this short go-again exchange
                        // until the job is done.
                        final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                        luiz.spawnCreature(
                                luiz.creatureType,
                                "wait, text [firstjob_dealer_go_again_luiz_1]"
                        );

                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dest x [450], dir [left]"
                                + ", proceed [" + CreatureType.luiz + "]";
                    }
                } else {
                    // Search already under way: luiz says a single line and the method returns.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "dir [hero], text [firstjob_found_candy_luiz_1]"
                    );
                    return;
                }
            } else if (context.isCurrentAct(BattlefieldType.battlefield10_bar)) {
                // Bar states are tested from the latest story point backwards, so once
                // ch1_davi_gives_botu_job is set the chair and first-job checks below no longer
                // matter.
                if (context.isActCompleted(DoneType.ch1_davi_gives_botu_job)) {
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, dir [right]"
                                    + ", dest x backwards [141], dir [right]"
                                    + ", animate luiz_reward [1 1 2 2 3 3]"
                                    + ", move idle [luiz_reward]"
                                    + ", text [bar_receive_first_money_luiz_1], text [bar_receive_first_money_luiz_2]"
                                    + ", text [bar_receive_first_money_luiz_3]"
                                    + ", animate luiz_reward [3 3 3 3 2 2 1 1], unmove idle"
                                    + ", proceed [hero]"
                                    + ", wait, animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1]"
                                    + ", text [bar_receive_first_money_luiz_5]"
                                    + ", text [bar_receive_first_money_luiz_6]"
                                    + ", text [bar_receive_first_money_luiz_7]"
                                    + ", animate luiz_talk1 [3 3 2 2 1 1], unmove idle"
                                    + ", proceed [hero]"
                                    + ", creature [self][checkable][false], dest [right], kill [self]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    // The reward scene ends by granting alley access. Luiz's script has removed
                    // him by then with kill [self] after the second proceed [hero].
                    spawnScript = "dest xy [300 82], dir [left]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, text [bar_receive_first_money_hero_4]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, system reset_access, done [" + DoneType.ch1_access_alley + "]"
                            + ", animate lookdown2, move idle [breno_lookdown3]";
                } else if (context.isActCompleted(DoneType.ch1_bar_chair1_moved) && context.isActCompleted(DoneType.ch1_bar_chair2_moved) && context.isActCompleted(DoneType.ch1_firstjob_done) &&
                        !context.isActCompleted(DoneType.ch1_davi_gives_botu_job)) {

                    // Everything ready but davi has not given the job: luiz speaks alone and the
                    // method returns.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "text [bar_davi_we_wait_for_davi_luiz_1]"
                    );
                    return;

                } else if (context.isActCompleted(DoneType.ch1_firstjob_told) && !context.isActCompleted(DoneType.ch1_firstjob_done)) {
                    // Told about the job but not done: the hero's second wait is followed straight
                    // by a second proceed [luiz], releasing luiz's third section without hero
                    // dialogue. The script then grants firstjob access.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, animate luiz_bar2 [1 1 2 2], animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1]"
                                    + ", text [bar_about_first_hitjob_luiz_2], text [bar_about_first_hitjob_luiz_3], text [bar_about_first_hitjob_luiz_4]"
                                    + ", proceed [hero]"
                                    + ", wait, animate luiz_talk1 [3 3 2 2 1 1], unmove idle"
                                    + ", text [bar_about_first_hitjob_luiz_6], text [bar_about_first_hitjob_luiz_7]"
                                    + ", proceed [hero]"
                                    + ", wait, text [bar_about_first_hitjob_luiz_8], text [bar_about_first_hitjob_luiz_9]"
                                    + ", proceed [hero]"
                                    + ", creature [self][checkable][false], dest [right], kill [self]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    // The spawnScript starts with the hero's own text step before the first
                    // proceed. Luiz's leading wait keeps his lines until that text is done.
                    spawnScript = "dest x [66], dir [right], "
                            + "text [bar_about_first_hitjob_hero_1], proceed [" + CreatureType.luiz + "]"
                            + ", wait, animate lookdown2, move idle [breno_lookdown3]"
                            + ", pause [15], text [bar_about_first_hitjob_hero_5]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, proceed [" + CreatureType.luiz + "]"
                            + ", wait, system reset_access, done [" + DoneType.ch1_access_firstjob + "]"
                            + ", pause [15], text [bar_about_first_hitjob_hero_10]";

                } else if (context.isActCompleted(DoneType.ch1_bar_chair1_moved) || context.isActCompleted(DoneType.ch1_firstjob_told)) {
                    // Inside this branch, only job done with chair2 not moved gives the
                    // davi-is-late line, which getName's bar entrance also uses. All other states
                    // return silently.
                    if (!context.isActCompleted(DoneType.ch1_bar_chair2_moved) && context.isActCompleted(DoneType.ch1_firstjob_done)) {
                        final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                        luiz.spawnCreature(
                                luiz.creatureType,
                                "text [bar_davi_is_late_luiz_2]"
                        );

                        hero = context.getCreature(CreatureType.hero);
                        spawnScript = "dir [" + CreatureType.luiz + "], animate lookdown2, move idle [breno_lookdown3]";
                    } else {
                        return;
                    }
                } else {
                    // No chair moved and nothing told yet: luiz remarks on the chair, and the hero
                    // walks to x 400 and looks down.
                    final CreatureCore luiz = context.getCreature(CreatureType.luiz);
                    luiz.spawnCreature(
                            luiz.creatureType,
                            "wait, text [bar_still_no_chair_luiz_1]"
                                    + ", proceed [hero]"
                    );

                    hero = context.getCreature(CreatureType.hero);
                    spawnScript = "dest x [400], dir [left]"
                            + ", proceed [" + CreatureType.luiz + "]"
                            + ", wait, animate lookdown2, move idle [breno_lookdown3]";
                }
            } else {
                // Using luiz in any other act does nothing.
                return;
            }
        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.beer) {
            // The beer reply plays in any act where luiz can be given beer, because this branch
            // does not check the act.
            final CreatureCore luiz = context.getCreature(CreatureType.luiz);
            luiz.spawnCreature(
                    luiz.creatureType,
                    "wait, text [bar_give_beer_to_luiz_1]"
                            + ", proceed [hero]"
            );

            hero = context.getCreature(CreatureType.hero);
            spawnScript = "dest x [400], dir [left]"
                    + ", proceed [" + CreatureType.luiz + "]"
                    + ", wait, animate lookdown2, move idle [breno_lookdown3]";

        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.candy) {
            // Giving the candy removes it from the inventory, which with firstjob_done and
            // candy_found set makes the constructor hide luiz in the first-job act. Luiz also
            // walks off and kills himself.
            final CreatureCore luiz = context.getCreature(CreatureType.luiz);
            luiz.spawnCreature(
                    luiz.creatureType,
                    "wait, dir [right]"
                            + ", animate take1 [1 1 2 2 3 3 2 1]"
                            + ", animate candy [1 1 2 2 3 3]"
                            + ", move idle [luiz_candy]"
                            + ", text [firstjob_find_give_candy_luiz_1], text [firstjob_find_give_candy_luiz_2], text [firstjob_find_give_candy_luiz_3]"
                            + ", proceed [hero]"
                            + ", creature [self][checkable][false]"
                            + ", pause [9], animate candy [3 3 2 2 1 1], unmove idle"
                            + ", dest [left], kill [self]"
            );

            hero = context.getCreature(CreatureType.hero);
            // The candy hand-over runs reset_access and then marks four access flags in one go:
            // home, luiz, firstjob and bar.
            spawnScript = "dest x [1490], dir [left]"
                    + ", item remove [" + ItemType.candy + "]"
                    + ", proceed [" + CreatureType.luiz + "]"
                    + ", system reset_access, done [" + DoneType.ch1_access_home + "]"
                    + ", done [" + DoneType.ch1_access_luiz + "]"
                    + ", done [" + DoneType.ch1_access_firstjob + "]"
                    + ", done [" + DoneType.ch1_access_bar + "]"
                    + ", wait, animate lookdown2, move idle [breno_lookdown3]";

        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bottle1 || context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bottle2) {
            // Both partial bottle counts give the same refusal and move the hero back to x 430,
            // with no flag and no item change.
            final CreatureCore luiz = context.getCreature(CreatureType.luiz);
            luiz.spawnCreature(
                    luiz.creatureType,
                    "wait, dir [hero], text [alley_give_bottles_not_enough_luiz_1]"
            );

            hero = context.getCreature(CreatureType.hero);
            spawnScript = "dest x [430], dir [left]"
                    + ", proceed [" + CreatureType.luiz + "]";
        } else if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bottle3) {
            // Luiz adds the beretta by its name() string in the middle of his script, after his
            // second line and before releasing the hero.
            final CreatureCore luiz = context.getCreature(CreatureType.luiz);
            luiz.spawnCreature(
                    luiz.creatureType,
                    "wait, text [alley_give_bottles_luiz_1]"
                            + ", text [alley_give_bottles_luiz_2]"
                            + ", item add [" + ItemType.beretta.name() + "]"
                            + ", proceed [hero]"
                            + ", text [alley_give_bottles_luiz_3]"
                            + ", text [alley_give_bottles_luiz_4]"
                            + ", dest x backwards [69]"
                            + ", proceed [hero]"
            );

            hero = context.getCreature(CreatureType.hero);
            // The hero removes bottle3 and sets training_can_start. After that, getSpecialType
            // returns none while the beretta is held and training is not done. The x sub 130 and x
            // add 130 steps shift the hero for the shooting pose and put him back.
            spawnScript = "dest x [300], dir [left]"
                    + ", item remove [" + ItemType.bottle3 + "]"
                    + ", proceed [" + CreatureType.luiz + "]"
                    + ", done [" + DoneType.ch1_alley_training_can_start + "]"
                    + ", wait, x sub [130], animate breno_shoot1 [1 1 2 2 3], move idle [breno_shoot1]"
                    + ", wait, x add [130]"
                    + ", dir [right], dest x backwards [190]"
                    + ", dir [right]";
        } else {
            // Any other item, or no matching item, ends here with nothing spawned.
            return;
        }
        // Reached only by branches that assigned both hero and spawnScript, after luiz's own
        // script (if any) has already been spawned.
        hero.spawnCreature(
                hero.creatureType,
                spawnScript
        );
    }

    /**
     * Returns a script string for luiz's placement, or a full entrance scene, in the current act.
     * Within each act, the flags are tested from the latest story point to the earliest, so the
     * first match wins.
     */
    @Override
    public String getName() {
        String script;
        // Botu being shot hides luiz here even if earlier flags are set, since that test comes
        // first.
        if (context.isCurrentAct(BattlefieldType.battlefield4_luiz)) {
            if (context.isActCompleted(DoneType.ch1_botu_shot)) {
                script = "hide";
            } else if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone)) {
                // After the phone, luiz is merged into the background at x 1775 y 240 with the
                // motorbike and idles in luiz_honda1.
                script = "xy [1951, 81], dir [left], mergebackground [luiz_honda_idle][1775, 240][false], move idle [luiz_honda1]";
            } else if (context.isActCompleted(DoneType.ch1_alley_training_done)) {
                script = "xy [2127, 45], dir [left], move idle [luiz_kneel_motor1]";
            } else if (context.isActCompleted(DoneType.ch1_ball_trick_done)) {
                script = "xy [1170, 36], move idle [luiz_stand1]";
            } else {
                script = "xy [1250, 83]";
            }
        } else if (context.isCurrentAct(BattlefieldType.battlefield5_market)) {
            // x 1051 y 50 is where the hero's market script in onHit teleports the hero for the
            // ride, so both stand at the same spot.
            if (context.isActCompleted(DoneType.ch1_botu_shot)) {
                script = "xy [1051 50], dir [left], move idle [luiz_honda2], move walk [luiz_honda2]";
            } else if (context.isActCompleted(DoneType.ch1_market_2nd_job_started) && !context.isActCompleted(DoneType.ch1_market_2ndjob_intro_done)) {
                // Luiz starts hidden at x 2687, shows himself after a wait, and speaks two lines,
                // each released by the hero. When the intro flag is set, the next branch places
                // him at x 2695 without the dialogue.
                script = "hide, xy [2687, 50], dir [right], move idle [luiz_honda2], move walk [luiz_honda2]"
                    + " ,wait, show, wait, text [market_job_arrival_luiz_3], proceed [hero]"
                    + ", wait, text [market_job_arrival_luiz_5], proceed [hero]";
            } else if (context.isActCompleted(DoneType.ch1_market_2nd_job_started) && context.isActCompleted(DoneType.ch1_market_2ndjob_intro_done)) {
                script = "xy [2695 50], dir [right], " +
                    "move idle [luiz_honda2], move walk [luiz_honda2]";
            } else {
                script = "hide";
            }
        } else if (context.isCurrentAct(BattlefieldType.battlefield7_alley)) {
            // From luiz's shooting onward he lies at x 1771 in the luiz_hit2 pose, the final idle
            // of the stabbing script in onHit.
            if (context.isActCompleted(DoneType.ch1_alley_luiz_got_shot)) {
                script = "xy [1771, 105], dir [left], move idle [luiz_hit2]";
            } else if (context.isActCompleted(DoneType.ch1_botu_shot) && context.isActCompleted(DoneType.ch1_alley_phonecall_made) && context.isActCompleted(DoneType.ch1_alley_luiz_hides_bag)) {
                // The positions here match onHit's bag scene: x 920 before hiding the bag, x 1953
                // after it.
                script = "xy [1953, 105], dir [right], move idle [luiz_bag2]";
            } else if (context.isActCompleted(DoneType.ch1_botu_shot) && context.isActCompleted(DoneType.ch1_alley_phonecall_made) && !context.isActCompleted(DoneType.ch1_alley_luiz_hides_bag)) {
                script = "xy [920, 105], dir [right], move idle [luiz_bag2]";
            } else if (context.isActCompleted(DoneType.ch1_botu_shot) && !context.isActCompleted(DoneType.ch1_alley_phonecall_made)) {
                // Arrival after botu's shooting: luiz brings the honda to life, makes the phone
                // call, takes the sportsbag from the inventory and ends at x 920 in luiz_bag2, the
                // pose the next branch expects. The final proceed [hero] releases the hero.
                script = "hide, wait, show, xy [373, 52], dir [right], move idle [luiz_honda2]"
                    + ", pause [15], alive [" + CreatureType.alley_honda + "]"
                    + ", unmove idle, xy [532, 113] animate luiz_honda3 [1 1 1 1 2 2 2 2 3 3 3 3 4 4 4 4], pause [11]"
                    + ", unmove idle, unmove walk"
                    + ", dest xy [910, 102], animate luiz_phone [1 1 1 1 1 2 2 3 3], move idle [luiz_phone], pause [12]"
                    + ", text [alley_intro_after_botu_hit_luiz_1], pause [8], sound [luiz_phone_beep], pause [3]"
                    + ", animate luiz_phone [3 2 2 2 1 1 1 1 1]"
                    + ", unmove idle, dir [left], text [alley_intro_after_botu_hit_luiz_2], text [alley_intro_after_botu_hit_luiz_3]"
                    + ", dest x [220], animate luiz_take1 [1 1 2 2 3 3 3]"
                    + ", animate luiz_bag3 [1 1 2 2], move idle [luiz_bag3]"
                    + ", text [alley_intro_after_botu_hit_luiz_4]"
                    + ", item remove [" + ItemType.sportsbag + "]"
                    + ", move walk [luiz_bag_walk], dest x [920]"
                    + ", animate luiz_bag1 [1 1 2 2 3 3], move idle [luiz_bag2]"
                    + ", text [alley_intro_after_botu_hit_luiz_5], text [alley_intro_after_botu_hit_luiz_6], proceed [hero]";
            } else if (context.isActCompleted(DoneType.ch1_alley_training_done)) {
                // After training, luiz is placed at x 0 y 0; in this state the constructor hides
                // him unless botu or luiz has been shot.
                script = "xy [0, 0]";
            } else if (context.isActCompleted(DoneType.ch1_alley_bottle3_found)) {
                // Once bottle3 is found, luiz waits at x 100 facing right. Checked before
                // intro_done, so this placement wins when both flags are set.
                script = "xy [100, 104], dir [right]";
            } else if (context.isActCompleted(DoneType.ch1_alley_intro_done)) {
                // With the intro done, luiz walks in from x -300 to x 117, the spot where the full
                // intro below also leaves him.
                script = "xy [-300, 104], dest x [117]";
            } else {
                // First visit: luiz walks in, releases the hero, then shoots. Two other creatures
                // are released in turn, the gunfire effect and the bottle, before he backs to x
                // 117 and releases the hero again.
                script =
                    "xy [-300, 103], dest x [249], " +
                    "proceed [hero], " +
                    "wait, pause [8], "
                        + "text [alley_intro_luiz_1], text [alley_intro_luiz_2], "
                        + "animate [luiz_shoot10], sound [gun_silencer], " +
                        " proceed [" + CreatureType.general_gunfire1 + "], "
                    + "animate shoot10 [7 6], sound [alley_bottle_break], proceed [" + CreatureType.alley_bottle + "], "
                    + "move idle [luiz_shoot30], text [alley_intro_luiz_3], text [alley_intro_luiz_4], "
                    + "animate luiz_shoot20, unmove idle"
                    + ", dest x backwards [117]"
                    + ", proceed [hero]";
            }
        } else if (context.isCurrentAct(BattlefieldType.battlefield8_firstjob)) {
            // After the job luiz stands at x 1350, the area of the body he searches in onHit's
            // after-dead scene.
            if (context.isActCompleted(DoneType.ch1_firstjob_done)) {
                script = "xy [1350 124], dir [right]";
            } else if (!context.isActCompleted(DoneType.ch1_firstjob_intro_done)) {
                // Until the intro flag is set, luiz enters from x -300 to x 280 and gives four
                // lines, releasing the hero before and after them.
                script = "xy [-300 124], dest x [280], dir [right], proceed [hero]"
                    + ", wait, text [firstjob_intro_luiz_1], text [firstjob_intro_luiz_2], "
                        + "text [firstjob_intro_luiz_3], text [firstjob_intro_luiz_4], proceed [hero]";
            } else {
                script = "xy [200 124], dir [right]";
            }
        } else if (context.isCurrentAct(BattlefieldType.battlefield10_bar)) {
            // In the bar, all placements end at x 302 y 75; they differ only in idle animation and
            // in whether an entrance is played.
            if (context.isActCompleted(DoneType.ch1_davi_gives_botu_job)) {
                script = "xy [302, 75], dir [right], move idle [luiz_talk1]";
            } else if (context.isActCompleted(DoneType.ch1_bar_chair2_moved)) {
                script = "xy [302, 75], move idle [luiz_bar1]";
            } else if (context.isActCompleted(DoneType.ch1_firstjob_done)) {
                // First bar visit after the job: luiz enters from x 2500, says the davi-is-late
                // lines, then settles at x 302 y 75 in luiz_bar1, the same placement used once
                // chair2 is moved.
                script = "xy [2500, 75], dest x [349]"
                        + ", wait, animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1]"
                        + ", pause [8], text [bar_davi_is_late_luiz_1]"
                        + ", text [bar_davi_is_late_luiz_2], proceed [hero]"
                        + ", animate luiz_talk1 [3 3 2 2 1 1], unmove idle"
                        + ", dest xy [302, 75]"
                        + ", animate luiz_bar2 [2 2 1 1], move idle [luiz_bar1]";
            } else {
                script = "xy [302, 75], move idle [luiz_bar1]";
            }
        } else {
            // Every battlefield this creature can appear on needs its own branch here; any other
            // act throws rather than returning an empty script.
            throw new IllegalStateException("Foe niet gedefinieerd voor act " + context.getBattlefieldController().battlefieldId);
        }
        // Every branch that does not throw assigns script exactly once.
        return script;
    }
}
