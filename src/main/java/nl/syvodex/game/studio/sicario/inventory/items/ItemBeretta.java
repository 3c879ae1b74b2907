/*
 * Handles a tap on the beretta item during the alley training. This happens only when
 * battlefield7_alley is the current act, the training-can-start act is done and the training-done
 * act is not. The handler updates the bottle scene's counters, picks Luiz's line from the hit
 * count and points the controller's target at the scene. It then spawns three scripts in order,
 * for the bottle, Luiz and the hero. Outside that state the tap has no effect here.
 */
package nl.syvodex.game.studio.sicario.inventory.items;

import app.game.GameSurfaceView;
import game.battlefield.BattlefieldType;
import app.game.creature.CreatureType;
import app.game.item.BaseInventoryItem;
import app.game.item.ItemType;
import d.a.a.a.a.i.alley.BottleDashScene;
import app.game.story.DoneType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class ItemBeretta extends BaseInventoryItem {
    public ItemBeretta(GameSurfaceView gameView) {
        super(ItemType.beretta, gameView);
    }

    /**
     * Overrides the base handler without calling it, so every effect below depends on the three
     * act checks passing.
     */
    @Override
    public void startScriptWhenItemCLickedHandler() {
        if(gameView.isCurrentAct(BattlefieldType.battlefield7_alley)
                && gameView.isActCompleted(DoneType.ch1_alley_training_can_start)
                && !gameView.isActCompleted(DoneType.ch1_alley_training_done)) {
            // The creature found for alley_dash_bottle is treated as the BottleDashScene whose
            // counters and target coordinates the rest of the method reads.
            BottleDashScene bottleDashScene = ((BottleDashScene)gameView.getBattlefieldController().creatureManager.findCreatureByType(CreatureType.alley_dash_bottle));
            // Keep track of number of times gun fired
            bottleDashScene.spawnCount++;
            // From the fifth tap on, step is set to 0.01. A spawnCount of 4 becomes 5 on this tap
            // and triggers it, and later taps assign the same value again.
            if (bottleDashScene.spawnCount >= 5) {
                bottleDashScene.step = 0.01;
            }

            // Luiz's line depends on how many bottles were hit
            String luizTextKey = "alley_throw_0_bottles_luiz_1";
            // Only a hitCount of 2 or 1 picks its own key. Any other value, such as 0 or 3, keeps
            // the 0-bottles key.
            switch (bottleDashScene.hitCount) {
                case 2:
                    luizTextKey = "alley_throw_2_bottles_luiz_1";
                    break;
                case 1:
                    luizTextKey = "alley_throw_1_bottles_luiz_1";
                    break;
            }

            // The target type is set before the scripts below are spawned, so that from now on a
            // tap can only hit the scene's target.
            bottleDashScene.context.getBattlefieldController().targetType = bottleDashScene.creatureType;

            // Each of the three blocks uses the local name creatureCore for a different creature,
            // and the braces keep those names apart.
            String bottleScript;
            {
                CreatureCore creatureCore = bottleDashScene.context.getCreature(CreatureType.alley_dash_bottle);
                // The bottle script ends with kill [self] after its dest step, with targetX2 and
                // targetY2 written straight into the text.
                bottleScript = "creature [self][checkable][false], wait, call [default], dest xy ["
                        + bottleDashScene.targetX2 + " "
                        + bottleDashScene.targetY2 + "], kill [self]";
                creatureCore.spawnCreature(creatureCore.creatureType, bottleScript);
                // The flying bottle is the target: its script must not hold the taps that shoot it.
                creatureCore.animator.running = false;
            }

            String luizScript;
            {
                CreatureCore creatureCore = bottleDashScene.context.getCreature(CreatureType.luiz);
                // Luiz's script names alley_dash_bottle in its alive and proceed steps, so it
                // refers to the bottle spawned just above.
                luizScript = "creature [self][checkable][false], wait, text [" + luizTextKey + "]"
                        + ", animate luiz_throw [1 1 1 2 2 2 3 3 3 4 4 4], alive [" + CreatureType.alley_dash_bottle + "]"
                        + ", proceed [" + CreatureType.alley_dash_bottle + "]"
                        + ", pause [11], unmove idle";
                creatureCore.spawnCreature(creatureCore.creatureType, luizScript);
            }

            String heroScript;
            {
                CreatureCore creatureCore = bottleDashScene.context.getCreature(CreatureType.hero);
                // The hero's script keeps the beretta, faces right, plays breno_shoot1 and names
                // luiz in its proceed step, which links it to Luiz's script.
                heroScript = "dest x [260], item keep [" + ItemType.beretta + "]"
                        + ", dir [right]"
                        + ", animate breno_shoot1 [1 1 2 2 3], move idle [breno_shoot1]"
                        + ", proceed [" + CreatureType.luiz + "]";
                creatureCore.spawnCreature(creatureCore.creatureType, heroScript);
            }
        }
    }
}
