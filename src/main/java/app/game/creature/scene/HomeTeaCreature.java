/*
 * A tea prop at home at a fixed point. It is enabled on load only when both the Luiz-shot act and
 * the Lucky-got-tea act are done, and it never offers an action.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

public class HomeTeaCreature extends UsableCreature
{
    public HomeTeaCreature(GameSurfaceView context) {
        super(CreatureType.home_tea, context);
        enabled = context.isActCompleted(DoneType.ch1_alley_luiz_got_shot) && context.isActCompleted(DoneType.ch1_home_lucky_got_tea);
    }

    @Override
    public String getName() {
        return "xy [836, 490]";
    }

    @Override
    public ActionMode getSpecialType() { return ActionMode.none; }
}
