/*
 * Base for hidden search spots in the first job; each subclass supplies the flag that marks its
 * own spot as found. A spot is offered as an action only after DoneType.ch1_firstjob_search_candy
 * and only until its own flag is completed. Using it runs a kneel-and-search script on the hero
 * that completes that flag.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import common.text.ScriptBuilder;

public abstract class FirstJobSearchScene extends UsableCreature {

	public FirstJobSearchScene(CreatureType creatureType, GameSurfaceView gameView) {
		super(creatureType,gameView);
	}

	public abstract DoneType getFoundFlag();

	@Override
	public ActionMode getSpecialType() {
		return context.isActCompleted(DoneType.ch1_firstjob_search_candy) && !context.isActCompleted(getFoundFlag())
				? super.getSpecialType()
				: ActionMode.none;
	}

	/**
	 * Builds the position script with coordinates separated by a space, so x 120 and y 40 give "xy
	 * [120 40]". The found idle frame is joined on once the flag is set.
	 */
	public String getPositionScript(int x, int y) {
		String position = "xy [" + x + " " + y + "]";

		return context.isActCompleted(getFoundFlag())
				? ScriptBuilder.join(position, ", move idle [found]")
				: position;
	}

	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			spawnCreature(creatureType,
					ScriptBuilder.join("wait, move idle [found]", (getFoundFlag() == DoneType.ch1_firstjob_stone4_found ? ScriptBuilder.startBuilder(", alive [").append(CreatureType.firstjob_brick).append("], alive [").append(CreatureType.firstjob_candy).append("]").toString() : "")));
			spawnCreature(CreatureType.hero,
					ScriptBuilder.startBuilder("dest foe [").append(creatureType).append("], dir [left], " +
							"animate kneel1_down, animate brick2 [1 1 2 2 3 3 3 3 4 4 4 4 3 3 3 3], move idle [breno_brick2], " +
							"proceed [").append(creatureType).append("], text [firstjob_find_search_stone_nope_1], " +
							"done [").append(getFoundFlag()).append("], " +
							"animate brick2 [3 3 3 3 2 1], animate kneel1_up, unmove idle").toString());
		}
	}


}
