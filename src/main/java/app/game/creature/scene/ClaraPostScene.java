/*
 * Places a fixed post at 0 0 that never offers an action. Its comparatorHeight of 1999 is the
 * highest value set among these scenes.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;

public class ClaraPostScene extends UsableCreature {

	public ClaraPostScene(GameSurfaceView context) {
		super(CreatureType.clara_post, context);
		spriteInfo.comparatorHeight = 1999;
	}
	
	@Override
	public ActionMode getSpecialType() {
		return ActionMode.none;
	}
	
	@Override
	public String getName() {
		return "xy [0 0]";
	}
}
