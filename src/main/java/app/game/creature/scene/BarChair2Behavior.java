/*
 * Runs the second bar stool. Once the first job is done, using it makes the hero walk to x 1620
 * and drag the stool to x 111, recording ch1_bar_chair2_moved, a flag that BarChair1Behavior needs
 * for Davi's arrival. getSpecialType and getName read the same flags. The stool is usable, and
 * placed at 1620, 355, only between ch1_firstjob_done and the move.
 */
package app.game.creature.scene;

import static app.game.action.ActionMode.none;
import static app.game.story.DoneType.*;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BarChair2Behavior extends GoodiesCreature {

	/**
	 * Static and shared; both bar chair constructors and the Diwa fan constructor set it to -999.
	 */
	public static int delay;

	public BarChair2Behavior(GameSurfaceView context) {
		super(CreatureType.bar_chair2, context);
		BarChair2Behavior.delay = -999;
	}

	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isUse()) {
			if (context.isActCompleted(ch1_bar_chair2_moved)) {
				return;
			}
		
			// The stool waits until the hero's proceed [bar_chair2], then appears at 111, 341, the
			// same position getName returns after the move.
			spawnCreature(this.creatureType, "wait, xy [111, 341]");
		
			final CreatureCore hero = context.getCreature(CreatureType.hero);
			hero.spawnCreature(hero.creatureType, ""+
			  "dest x [1620], dir [left], kill ["+CreatureType.bar_chair2+"], "+
			  "sound [bar_stool2], move walk [breno_bar1], dest x [111], done ["+ch1_bar_chair2_moved+"], proceed ["+CreatureType.bar_chair2 +"], sound [bar_stool3], alive ["+ CreatureType.bar_chair2 +"], unmove idle, unmove walk"
			);
		}
	}

	
	@Override
	public ActionMode getSpecialType() {
		if (context.isActCompleted(ch1_davi_gives_botu_job) ) 
			return none;
		if (!context.isActCompleted(ch1_firstjob_done)) 
			return none;
		
		if (context.isActCompleted(ch1_bar_chair2_moved))
			return none;
		
		return super.getSpecialType();
	}

	
	@Override
	public int getShadowOffsetY() {
		return -context.getScreenPositions().offsetY;
	}

	@Override
	public String getName() {
		// Before ch1_firstjob_done, the stool also reports 111, 341, so it stands at that spot
		// both before and after its usable window.
		if (context.isActCompleted(ch1_firstjob_done) && !context.isActCompleted(ch1_bar_chair2_moved)) 
			return "xy [1620, 355]";
		
		return "xy [111, 341]";
	}
	

}
