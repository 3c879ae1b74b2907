package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Scripted events on the way back through the alley after Luiz is shot, at the left edge.
 */
public class AlleyPhoneTrigger implements Trigger {

    private final GameSurfaceView scene;

    public AlleyPhoneTrigger(GameSurfaceView scene) {
        this.scene = scene;
    }

    @Override
    public boolean shouldFire() {

        // ON RETURN: FORGOT YOUR BAG?
        if (scene.getBattlefieldController().hero.getBattlefieldX() < 700 &&
                scene.getBattlefieldController().hero.isLeft()
                && scene.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
                && !scene.isActCompleted(DoneType.ch1_alley_sportsbag_found)) {

            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();
            CreatureCore hero = scene.getCreature(CreatureType.hero);
            // The hero looks down in his wounded idle pose and comments on the bag.
            hero.spawnCreature(hero.creatureType,
                    "animate lookdown2 [1 1 1 2 2], move idle [breno_wound_lookdown2], text [alley_forget_bag_hero_1]");

            return true;
        }

        // ON RETURN: PHONE CALL #1
        if (scene.getBattlefieldController().hero.getBattlefieldX() < 1050 &&
                scene.getBattlefieldController().hero.isLeft()
                && scene.isActCompleted(DoneType.ch1_alley_luiz_got_shot)
                && !scene.isActCompleted(DoneType.ch1_alley_davi_phone_spoken)) {

            scene.getBattlefieldController().hero.stopMoving(); scene.getBattlefieldController().hero.stopWalking();
            CreatureCore hero = scene.getCreature(CreatureType.hero);
            // Sets the ringing flag and starts a looping ring ambiance, so something else must
            // stop it.
            hero.spawnCreature(hero.creatureType,
                    "state [" + ProgressFlag.ch1_alley_phone_ringing + "], ambiance [start][alley_phone_ring][loop], animate lookdown2 [1 1 1 2 2], move idle [breno_wound_lookdown2], text [alley_phone_ringing_hero_1]");

            return true;
        }

        return false;
    }
}
