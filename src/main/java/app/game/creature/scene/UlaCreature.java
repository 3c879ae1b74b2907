/*
 * Ula is seated at Clara's, and her position and pose follow the story acts. Interaction is
 * allowed once the door is open and until the second market job starts. onHit answers a plain look
 * with one of three hero monologues. For the phone item it either refuses while the TV is on, or
 * runs a joint scene where Clara, Ula and the hero hand over the phone and record that Ula has it.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class UlaCreature extends GoodiesCreature
{
    public UlaCreature(GameSurfaceView context) {
        super(CreatureType.ula, context);
        spriteInfo.comparatorHeight = -999;
    }

    @Override
    public String getName() {
        // Later acts are tested first so the newest stage wins: market job, then phone received,
        // then switch off, then the starting seat at x 606.
        if (context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
            return "xy [1512, 377], dir [left], move idle [ula_sit3]";
        }
        else if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone)) {
            return "xy [626, 371], dir [right], move idle [ula_sit2]";
        }
        else if (context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
            // With the switch off and no phone yet, she is placed at x 790 with no idle override.
            return "xy [790, 371], dir [right]";
        }
        else {
            return "xy [606, 371], dir [right], move idle [ula_sit1]";
        }
    }

    @Override
    public ActionMode getSpecialType() {
        // With the door closed, or once the second job has started, this gives none. Between
        // those, the GoodiesCreature rule offers use only when she is tappable and not walking.
        if (!context.isActCompleted(DoneType.ch1_clara_door_opened)) {
            return ActionMode.none;
        }
        else if (context.isActCompleted(DoneType.ch1_market_2nd_job_started)) {
            return ActionMode.none;
        }
        else {
            return super.getSpecialType();
        }
    }

    /**
     * This always returns false, so GoodiesCreature.draw never draws the goodies shadow under Ula.
     */
    @Override
    public boolean isStopped() { return false; }

    @Override
    public void onHit() {
        if (context.getInventoryScreen().view.currentItem.isUse()) { // USE
            // The look lines depend on the stage: after the phone, after the switch is off, or the
            // two opening lines.
            if (context.isActCompleted(DoneType.ch1_clara_ula_got_phone)) {
                spawnCreature(CreatureType.hero, "dir [" + creatureType + "], animate lookdown2, move idle [breno_lookdown3], text [clara_look_ula_after_phone_received_hero_1], animate [lookdown4], unmove idle");
            }
            else {
                if (context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
                    spawnCreature(CreatureType.hero, "dir [" + creatureType + "], animate lookdown2, move idle [breno_lookdown3], text [clara_look_ula_after_switch_off_hero_1], animate [lookdown4], unmove idle");
                }
                else {
                    spawnCreature(CreatureType.hero, "dir [" + creatureType + "], animate lookdown2, move idle [breno_lookdown3], text [clara_look_ula_hero_1], text [clara_look_ula_hero_2], animate [lookdown4], unmove idle");
                }
            }
        }
        else { // USE ITEM
            // Among items, only the phone reacts.
            if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.phone) {
                if (context.isActCompleted(DoneType.ch1_clara_switch_is_off)) {
                    // The Clara and Ula scripts interleave with the hero's through wait and
                    // proceed steps. The hero removes the phone before the proceed naming Ula. Its
                    // final done step records the phone act, which getName turns into ula_sit2 at
                    // x 626.
                    spawnCreature(CreatureType.clara, "wait, animate clara_out2 [1 1 2 2 3 3], move idle [clara_out2], text [clara_ula_has_phone_clara_4], text [clara_ula_has_phone_clara_5], text [clara_ula_has_phone_clara_6a], text [clara_ula_has_phone_clara_6b], animate clara_out2 [3 3 2 2 1 1], purge image [clara_out2], move idle [clara_out1], proceed [hero]");

                    spawnCreature(CreatureType.ula, "dest x backwards [626], proceed [hero], animate ula_sit1 [1 1 2 2 2 3 3 3], move idle [ula_sit1], wait, sound [luiz_phone_beep], move idle [ula_sit2], proceed [hero]");

                    spawnCreature(CreatureType.hero, "wait, dest x [766], dir [left], animate kneel1_down, animate breno_phone2 [1 1 1 2 2 3 3 3 3 3 3 3 3 3], move idle [breno_phone2], text [clara_give_ula_phone_hero_1], item remove [" + ItemType.phone + "], proceed [" + CreatureType.ula + "], wait, animate breno_kneel5 [3 3 3 3 3 3 2 2 1 1], animate kneel1_up, unmove idle, dest x [431], dir [right], animate lookdown2, move idle [breno_lookdown3], text [clara_ula_has_phone_hero_1], text [clara_ula_has_phone_hero_2], text [clara_ula_has_phone_hero_3], animate breno_lookdown5 [1 1 2 2], move idle [breno_lookdown5], proceed [" + CreatureType.clara + "], wait, pause [10], text [clara_ula_has_phone_hero_7], animate breno_lookdown5 [2 2 1 1], move idle [breno_lookdown3], text [clara_ula_has_phone_hero_8], text [clara_ula_has_phone_hero_9], done [" + DoneType.ch1_clara_ula_got_phone + "]");
                }
                else {
                    // While the TV is still on, the phone is kept and the hero only speaks two
                    // lines.
                    spawnCreature(CreatureType.hero, "dir [" + creatureType + "], animate lookdown2, move idle [breno_lookdown3], text [clara_give_phone_ula_tv_on_hero_1], text [clara_give_phone_ula_tv_on_hero_2], animate [lookdown4], unmove idle");
                }
            }
        }
    }
}
