/*
 * Makes the stairs themselves a sprite at 1481 0 that never offers an action. Its comparatorHeight
 * is -500.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;

public class StairsStairsScene extends UsableCreature {
	
	public StairsStairsScene(GameSurfaceView context) {
		super(CreatureType.stairs_stairs, context);
		spriteInfo.comparatorHeight = -500;
	}
	
	@Override
	public String getName() {
		return "xy [1481 0]";
	}
	
	@Override
	public boolean isStopped() {
		return false;
	}
	
	@Override
	public ActionMode getSpecialType() {
		return ActionMode.none;
	}
}
