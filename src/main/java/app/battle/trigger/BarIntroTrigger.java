/*
 * Starts the bar intro conversation when the hero, facing left, is below battlefield x 760 and
 * ch1_bar_intro_done is not yet completed. Two command scripts are handed out: one to the luiz
 * creature and one to the hero. The method then returns true.
 */
package app.battle.trigger;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BarIntroTrigger implements Trigger {

    private final GameSurfaceView game;

    public BarIntroTrigger(GameSurfaceView game) {
        this.game = game;
    }

    @Override
    public boolean shouldFire() {

        //------------------------------------------------------------------------------------------
        // Bar intro conversation
        //------------------------------------------------------------------------------------------
        if (game.getBattlefieldController().hero.getBattlefieldX() < 760 &&
                game.getBattlefieldController().hero.isLeft() &&
                !game.isActCompleted(DoneType.ch1_bar_intro_done)) {

            // The luiz script starts with a wait before its three text lines. It is spawned before
            // the hero's script.
            CreatureCore luiz = game.getCreature(CreatureType.luiz);
            luiz.spawnCreature(luiz.creatureType,
                    "wait, text [bar_intro_luiz_1], text [bar_intro_luiz_2], text [bar_intro_luiz_3]");

            CreatureCore hero = game.getCreature(CreatureType.hero);
            // The hero walks to x 400 facing left and names luiz in a proceed command. The script
            // then carries a done command with the same flag the guard checks.
            hero.spawnCreature(hero.creatureType,
                    "dest x [400], dir [left], proceed [" + CreatureType.luiz + "], done ["+DoneType.ch1_bar_intro_done+"], idle");

            return true;
        }

        return false;
    }
}
