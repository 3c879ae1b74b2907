/*
 * Tea pickup spot, enabled on construction only after ch1_alley_luiz_got_shot and before
 * ch1_luiz_tea_found. The parent's action mode is offered only once ch1_luiz_ana_says_tea_ready is
 * done; non-use items do nothing.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.creature.CreatureType;
import app.game.item.ItemType;
import app.game.story.DoneType;

public class TeaTrigger extends UsableCreature
{    
    public TeaTrigger(GameSurfaceView context)
    {
        super(CreatureType.luiz_tea, context);
        this.enabled = context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) && !context.isActCompleted(DoneType.ch1_luiz_tea_found);
    }
    
    @Override
    public String getName()
    {
        // x, y
        return "xy [1600, 345]";
    }
    
    @Override
    public void onHit()
    {
        if(context.getInventoryScreen().view.currentItem.isUse())
        {
            // Before marking the tea found, killing luiz_tea and adding bowl_tea, the pickup
            // script runs system reset_access and records ch1_access_home. The hero then walks to
            // x 1524, with y taken from battlefield4_luiz.size.
            spawnCreature(CreatureType.hero, new StringBuilder("dest xy [1693, 10], dir [left], animate lookdown2, move idle [breno_wound_lookdown3], " +
                    "animate kneel1_down, system reset_access, done [").append(DoneType.ch1_access_home).append("], " +
                    "done [").append(DoneType.ch1_luiz_tea_found).append("], kill [").append(CreatureType.luiz_tea).append("], item add [").append(ItemType.bowl_tea.name()).append("], " +
                    "animate kneel1_up, dest xy [1524 ").append(BattlefieldSize.battlefield4_luiz.size).append("], unmove idle").toString());
        }
    }
    
    @Override
    public ActionMode getSpecialType()
    {
        if(context.isActCompleted(DoneType.ch1_luiz_ana_says_tea_ready))
        {
            return super.getSpecialType();
        }
        else
        {
            return ActionMode.none;
        }
    }
}
