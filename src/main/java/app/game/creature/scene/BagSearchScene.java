/*
 * Serves as a shared base for bags the hero carries away. Subclasses give the flag, the pickup
 * position and the drop destination. On use, the bag's own creature type is respawned at
 * getPosition with a wait step, and a hero script then walks to it, kills it, walks to
 * getDestPosition, proceeds and revives it there, and finally sets the subclass flag.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;

abstract public class BagSearchScene extends UsableCreature {

	public BagSearchScene(CreatureType creatureType, GameSurfaceView context) {
		super(creatureType, context);
		spriteInfo.comparatorHeight = -999;
		enabled = 
			!context.isActCompleted(DoneType.ch1_market_2nd_job_started);
	}
	
	@Override
	public ActionMode getSpecialType() {
		// The action is offered only when the stairs help request is done and this bag's own flag
		// is still unset. In every other case it is none.
		if (context.isActCompleted(DoneType.ch1_stairs_nana_ask_help) &&
				!context.isActCompleted(getFlag())) {
			return super.getSpecialType();
		} else {
			return ActionMode.none;
		}
	}
	
	/**
	 * Once the flag is set, the bag sits at getPosition. Before that, the caller's x and y are
	 * used and joined by a space, not a comma.
	 */
	public String getPositionText(int x, int y) {
		if (context.isActCompleted(getFlag())) {
			return "xy [" + getPosition() + "]";
		} else {
			return "xy [" + x + " " + y + "]";
		}
	}
	
	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			
			String bagScript = new StringBuilder("wait, xy [")
				.append(getPosition())
				.append("]").toString();
			
			// This spawn runs before the hero script, so the waiting copy already exists when the
			// hero's later proceed and alive steps name this creature type.
			spawnCreature(creatureType, 
				bagScript);	
			
			spawnCreature(CreatureType.hero, 
				new StringBuilder("dest foe [").append(creatureType).append("], ")
					.append("animate breno_bag1 [4 4 4], kill [").append(creatureType).append("], ")
					.append("animate breno_bag1 [3 3 2 2 1 1], ")
					.append("move walk [breno_bag2], dest xy [").append(getDestPosition()).append("], ")
					.append("animate breno_bag1 [1 1 1], proceed [").append(creatureType).append("], ")
					.append("animate breno_bag1 [2 2 3 3], ")
					.append("alive [").append(creatureType).append("], ")
					.append("animate breno_bag1 [4 4 4], ")
					.append("unmove idle, unmove walk, done [").append(getFlag()).append("], ")
					.append("animate lookdown2, move idle [breno_lookdown3]").toString()); 				
		}
	}
	
	abstract public String getDestPosition();
	abstract public DoneType getFlag();
	abstract public String getPosition();
}
