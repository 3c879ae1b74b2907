/*
 * Acts as the walk trigger at x 10, y 250 for leaving the scene. Walking onto it sends the hero to
 * x -220 and loads a scene. The exception is when ch1_botu_shot is set and the hero either lacks
 * bowl_tea or still carries the sportsbag; then only a reminder line plays.
 */
package app.game.creature.scene;

import static app.game.creature.CreatureType.hero;
import static app.game.item.ItemType.bowl_tea;
import static app.game.item.ItemType.sportsbag;
import static app.game.story.DoneType.ch1_botu_shot;

import app.game.GameSurfaceView;
import app.game.creature.CreatureType;

public class LuizExitBehavior extends WalkTrigger {

	public LuizExitBehavior(GameSurfaceView gameSurface) {
		super(CreatureType.luiz_exit, gameSurface);
	}

	@Override
	public void onHit() {
		if (context.getInventoryScreen().view.currentItem.isWalk()) {
			String script;
			
			// The tea check comes first. With ch1_botu_shot set, no bowl_tea and a sportsbag held,
			// only the tea line plays.
			if (context.isActCompleted(ch1_botu_shot) && !context.hasInventoryItemType(bowl_tea)) {
				script = "text [clara_forget_tea_hero_1]";
			}
			else if (context.isActCompleted(ch1_botu_shot) && context.hasInventoryItemType(sportsbag)) {
				script = "text [clara_forget_bag_hero_1]";
			}
			else {
				script = "dest x [-220], load scene";
			}

			spawnCreature(hero, script);
		}
	}
	
	@Override
	public String getName() {
		return "xy [10, 250]";
	}
	
}
