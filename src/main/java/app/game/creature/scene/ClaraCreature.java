/*
 * The clara character. Story flags decide its starting script and whether it shows a use
 * indicator. A hit chooses one of three hero scripts based on the selected item and flags.
 * isStopped() is forced to false. comparatorHeight is set far negative in the constructor, and its
 * meaning depends on the sprite info elsewhere.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class ClaraCreature extends GoodiesCreature {

    @Override
    public boolean isStopped() {
        return false;
    }

    @Override
    public String getName() {
        // The checks run in order, so ch1_botu_shot wins even when ch1_market_2nd_job_started is
        // also done.
        if (context.isActCompleted(DoneType.ch1_botu_shot)) {
            return "xy [159, 255], dir [right], move idle [clara_hide2]";
        } else if (context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
            return "xy [159, 255], dir [right]";
        } else {
            return "xy [158, 347], dir [right], move idle [clara_out1]";
        }
    }

    public ClaraCreature(GameSurfaceView view) {
        super(CreatureType.clara, view);
        spriteInfo.comparatorHeight = -900;
    }

    @Override
    public ActionMode getSpecialType() {
        // Returns the inherited special type only when the door is opened, the second job has not
        // started and the phone has been found. Every other combination returns none, so no
        // indicator is drawn.
        if(context.isActCompleted(DoneType.ch1_clara_door_opened)) {
            if (!context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
                if (context.isActCompleted(DoneType.ch1_clara_phone_found)) {
                    return super.getSpecialType();
                } else {
                    return ActionMode.none;
                }
            } else {
                return ActionMode.none;
            }
        }
        return ActionMode.none;
    }

    @Override
    public void onHit() {
        if (context.getInventoryScreen().view.currentItem.isUse()) {
            // With the use item, the ch1_clara_ula_got_phone flag picks which of two text lines
            // the hero's script shows.
            if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone)) {
                spawnCreature(CreatureType.hero, "dest x [400], dir [left], animate lookdown2, move idle [breno_lookdown3], text [clara_look_clara_after_phone_unlocked_hero_1]");
            } else {
                spawnCreature(CreatureType.hero, "dest x [400], dir [left], animate lookdown2, move idle [breno_lookdown3], text [clara_look_clara_again_hero_1]");
            }
        } else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.phone || context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bandana) {
            spawnCreature(CreatureType.hero, "dir [" + CreatureType.clara + "], text [clara_let_clara_use_phone_hero_1], animate lookdown2, move idle [breno_lookdown3]");
        }
    }
}
