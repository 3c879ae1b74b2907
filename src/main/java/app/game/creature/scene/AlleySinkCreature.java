/*
 * The alley sink can be inspected, or smashed with a brick to reach the faucet. getName picks the
 * idle sprite from the sink-broken act, and getSpecialType offers an action only after the faucet
 * is needed and before the sink is broken. onHit runs either an inspect script for the hero, or
 * three scripts for the sink, the faucet and the hero.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class AlleySinkCreature extends UsableCreature
{
    public AlleySinkCreature(GameSurfaceView context) { super(CreatureType.alley_sink, context); }

    @Override
    public String getName() {
        if (context.isActCompleted(DoneType.ch1_alley_sink_broken)) {
            return "xy [1461, 381], move idle [alley_sink_broken]";
        }
        else {
            return "xy [1461, 381], move idle [alley_sink_idle]";
        }
    }

    @Override
    public ActionMode getSpecialType() {
        // For example, if the faucet is needed and the sink is intact, this gives the base use
        // mode. Once the sink-broken act is done it gives none, so the smash cannot be offered
        // again.
        if (context.isActCompleted(DoneType.ch1_clara_faucet_needed) && !context.isActCompleted(DoneType.ch1_alley_sink_broken)) {
            return super.getSpecialType();
        }
        else {
            return ActionMode.none;
        }
    }

    @Override
    public void onHit() {
        // A plain use walks the hero over and plays the sink kneel frames with two lines of text.
        // It then backs the hero to x 1560, with y taken from the battlefield7_alley size.
        if (context.getInventoryScreen().view.currentItem.isUse()) { // USE
            spawnCreature(CreatureType.hero, "dest x [1561], dir [left], animate lookdown2, move idle [breno_lookdown3], text [alley_find_faucet_hero_1], dest xy [1475, 95], system disable_camera_sync [true], xy [1475, 95], system disable_camera_sync [false], " +
                    "animate sink1 [1 1 2 2 3 3 4 4 5 5 5 5 5 5 5 5 4 4 4 4 4 4 4 4 5 5 5 5 5 5 5 5 4 4 4 4 4 4 4 4], move idle [breno_sink1], text [alley_find_faucet_hero_2], animate sink1 [5 5 5 5 5 5 5 5 4 4 4 4 4 3 3 2 2 1 1], " +
                    "dest xy backwards [1560 " + BattlefieldSize.battlefield7_alley.size + "], animate lookdown2, move idle [breno_lookdown3]");
        }
        else { // USE ITEM
            // Items other than the brick are ignored. The sink and faucet scripts both begin with
            // wait, and the hero script contains a proceed naming each of them between its brick
            // animations. The hero script then records the broken act and removes the brick.
            if (context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.brick) {
                spawnCreature(CreatureType.alley_sink, "wait, sound [alley_sink_break], move idle [alley_sink_broken]");
                spawnCreature(CreatureType.alley_faucet, "wait, alive [" + CreatureType.alley_faucet + "]");
                spawnCreature(CreatureType.hero, "dest x [1561], dir [left], animate [breno_brick1], proceed [" + CreatureType.alley_sink + "], proceed [" + CreatureType.alley_faucet + "], animate breno_brick1 [4 4 4 4 4], done [" + DoneType.ch1_alley_sink_broken + "], item remove [" + ItemType.brick + "], animate lookdown2, move idle [breno_lookdown3]");
            }
        }
    }
}
