/*
 * Decides whether one of two alley cutscenes starts as the hero walks back left after the
 * shooting, based on battlefield x, facing and story completion flags. The branches are tested in
 * order and the first match wins. A match halts the hero, hands a command script to the hero
 * creature and returns true. No match returns false with no side effects.
 */
package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class AlleyPhoneTrigger implements Trigger {

    private final GameSurfaceView game;

    public AlleyPhoneTrigger(GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public boolean shouldFire() {

        // ON RETURN: FORGOT YOUR BAG?
        if (game.getBattlefieldController().hero.getBattlefieldX() < 700 &&
                game.getBattlefieldController().hero.isLeft()
                && game.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
                && !game.isActCompleted(DoneType.ch1_alley_sportsbag_found)) {

            // Fires only when the hero faces left below x 700, the shooting is completed and the
            // bag flag is not. Movement and walking are stopped before the script is spawned.
            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();
            CreatureCore hero = game.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType,
                    "animate lookdown2 [1 1 1 2 2], move idle [breno_wound_lookdown2], text [alley_forget_bag_hero_1]");

            return true;
        }

        // ON RETURN: PHONE CALL #1
        if (game.getBattlefieldController().hero.getBattlefieldX() < 1050 &&
                game.getBattlefieldController().hero.isLeft()
                && game.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
                && !game.isActCompleted(DoneType.ch1_alley_davi_phone_spoken)) {

            // This branch is reached only when the bag branch failed. For example, at x 800 facing
            // left with the call not yet spoken, it fires. At x 600 it fires only once the bag is
            // found. Its script also sets the phone-ringing progress flag and starts a looping
            // ambiance.
            game.getBattlefieldController().hero.stopMoving(); game.getBattlefieldController().hero.stopWalking();
            CreatureCore hero = game.getCreature(CreatureType.hero);
            hero.spawnCreature(hero.creatureType,
                    "state [" + ProgressFlag.ch1_alley_phone_ringing + "], ambiance [start][alley_phone_ring][loop], animate lookdown2 [1 1 1 2 2], move idle [breno_wound_lookdown2], text [alley_phone_ringing_hero_1]");

            return true;
        }

        // Neither branch matched, so nothing is stopped or spawned.
        return false;
    }
}
