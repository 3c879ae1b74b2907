/*
 * Sets up the dealer creature and, when the use item is applied to it, hands scripted sequences to
 * other creatures. Before luiz has warned the hero, the dealer and hero trade dialogue and the
 * talked-to-dealer act is marked done. After the warning, pedro, the dealer, a gunfire effect,
 * luiz and the hero each get a script, chained by wait and proceed calls into one shooting scene.
 * The inventory menu's purchased flag picks the dead or censor animation variant and whether a
 * splat image merges into the background, both here and in getName once the first job is done.
 */
package app.game.creature.scene;

import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.creature.CreatureType;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class DealerCreature extends GoodiesCreature
{

	/**
	 * Constructor
	 * @param context
	 */
	public DealerCreature (GameSurfaceView context)
	{
		super(CreatureType.dealer1, context);
		
		spriteInfo.comparatorHeight = 999;
		
		// The dealer stays enabled until the alley training act is completed, and this is checked
		// only once, at construction.
		enabled = !context.isActCompleted(DoneType.ch1_alley_training_done);
	}
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#getName()

	 */
	@Override
	public String getName()
	{
		// The name is a script fragment: the fixed position always comes first, and display
		// options follow only after the first job is done.
		StringBuilder name = new StringBuilder();
		name.append("xy [1785, 264]");
		
		// no interaction anymore ?!
		if (context.isActCompleted(DoneType.ch1_firstjob_done)) {
			// gore or censored version
			if (context.getInventoryScreen().menu.purchased) {
				// Only when purchased does the splat image merge into the background at the given
				// position.
				name.append(", mergebackground [firstjob_pedro_splat1][1650, 230][false]");
			}
			name.append(", move idle [");
			// Builds the idle animation name, for example dead2 when purchased and censor2
			// otherwise, matching the variant chosen in onHit.
			name.append(context.getInventoryScreen().menu.purchased ? "dead" : "censor");
			name.append("2]");
		}
		
		return name.toString();
	};
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#getSpecialType()

	 */
	@Override
	public ActionMode getSpecialType()
	{
		// no interaction anymore ?!
		return context.isActCompleted(DoneType.ch1_firstjob_done) ?
				ActionMode.none : super.getSpecialType();
	};
	
	/**
	 * @see app.game.creature.scene.GoodiesCreature#onHit()
	 */
	@Override
	public void onHit()
	{
		// Nothing happens unless the current inventory item is the use action.
		if (context.getInventoryScreen().view.currentItem.isUse())
		{
			String heroScript;
			String script;
			// The dealer waits, shows two lines and then releases the hero; the hero walks to x
			// 1380 facing right, releases the dealer, waits to be released, and finally marks the
			// talked-to-dealer act done.
			if (!context.isActCompleted(DoneType.ch1_firstjob_warned_luiz)) {
				// not warned by luiz yet: the dealer asks what the hero wants
				script =  "wait, text [firstjob_whatuwant_dealer_1], text [firstjob_whatuwant_dealer_2], proceed [hero]";
				CreatureCore dealer = context.getCreature(CreatureType.dealer1);
				dealer.spawnCreature(dealer.creatureType, script);
				
				heroScript = "dest x [1380], dir [right], proceed [" + CreatureType.dealer1
						+ "], wait, text [firstjob_whatuwant_hero_3], text [firstjob_whatuwant_hero_4], done ["
						+ DoneType.ch1_firstjob_talked_dealer + "]";
				CreatureCore heroCore = context.getCreature(CreatureType.hero);
				heroCore.spawnCreature(heroCore.creatureType, heroScript);
			}
			else {
				// With purchased the variant is dead, otherwise censor, giving for example animate
				// dead1 followed by move idle dead2 in the pedro and dealer scripts.
				String bodyVariant = "censor";
				if (context.getInventoryScreen().menu.purchased) { 
					bodyVariant = "dead";
				}
			
				// Every actor starts with wait and is released through a proceed call in luiz's or
				// the hero's script. The body variant, dead or censor, chooses the animation
				// set.
				script = "wait, move idle [pedro_suprise], wait, animate " + bodyVariant + "1, move idle [" + bodyVariant
					+ "2], magic [firstjob_pedro_shot1][magic_bottle_shot1]";
				CreatureCore pedro = context.getCreature(CreatureType.pedro);
				pedro.spawnCreature(pedro.creatureType, script);
				
				script =  "wait, text [firstjob_luiz_killing_dealer_1], proceed [hero], wait, animate " + bodyVariant
					+ "1, move idle [" + bodyVariant + "2]";
				CreatureCore dealer = context.getCreature(CreatureType.dealer1);
				dealer.spawnCreature(dealer.creatureType, script);
				
				// three muzzle flashes
				String smoke = "wait, dir [right], creature [self][checkable][false], alive [self], xy [1811, 296], show, magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide, wait, xy [1682, 291], show, magic [gunfire_smoke][magic_gunsmoke1], animate idle [1 2], hide, wait, xy [1699, 419], show, magic [gunfire_smoke][magic_gunsmoke1], animate down [1 2], hide";
				// The gunfire creature waits before each of its three positions, so each of luiz's
				// three proceed calls to it shows one smoke flash that is then hidden.
				CreatureCore gunfire = context.getCreature(CreatureType.general_gunfire1);
				gunfire.spawnCreature(gunfire.creatureType, smoke);
				
				// Stays empty unless purchased, so the splat appears only in that version, spliced
				// into luiz's script after its second proceed to pedro.
				String splash = "";
				if (context.getInventoryScreen().menu.purchased) { 
					splash = ", mergebackground [firstjob_pedro_splat1][1650, 230][false]";
				}
				
				// Luiz's script drives the scene: it releases the gunfire, dealer, pedro and hero
				// in turn, sets the pedro-shot progress flag and, when not purchased, ends with a
				// demo announcement.
				script = "wait, xy [670 124], dest x [1510], animate [luiz_shoot1], sound [gun_magnum], animate shoot1 [7 6], proceed ["
					+ CreatureType.general_gunfire1 + "], proceed [" + CreatureType.dealer1 + "], proceed ["
					+ CreatureType.pedro + "], proceed [hero], dest x backwards [1350], proceed [" + CreatureType.pedro
					+ "]"
					+ splash
					+ ", sound [gun_magnum], animate shoot1 [7], proceed [" + CreatureType.general_gunfire1
					+ "], animate shoot1 [6 5], animate luiz_shoot4 [1 1 1 2 2 3 3 3], sound [gun_magnum], animate shoot4 [4 3], proceed ["
					+ CreatureType.general_gunfire1 + "], state [" + ProgressFlag.ch1_firstjob_pedro_shot
					+ "], animate shoot4 [3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 2 2 1 1], animate shoot1 [5 5 5 4 4 3 3 3 3 3 2 1], animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1], pause [16], sound [luiz_spits], animate luiz_spits [1 1 2 2 3 3 4 4 5 5 6 6 2 2 2 2 2 2 1 1 1], animate luiz_talk1 [1 1 2 2 3 3], move idle [luiz_talk1]"
				// if in demo context
					+ (!context.getInventoryScreen().menu.purchased ? ", announcement [demo_version][demo_version]" : "");
				CreatureCore luiz = context.getCreature(CreatureType.luiz);
				luiz.spawnCreature(luiz.creatureType, script);
				
				// back to hero
				String hear = "dest x [1380], dir [right], animate [lookdown2], move idle [breno_lookdown3], proceed ["
					+ CreatureType.dealer1
					+ "], wait, text [firstjob_luiz_killing_hero_2], proceed [" + CreatureType.luiz
					+ "], wait, system follow_hero_when_walking [false], unmove idle, dest x backwards [1120], system follow_hero_when_walking [true], animate ears1 [1 2 3], move idle [ears1], done ["
					+ DoneType.ch1_firstjob_done + "], undone [" + DoneType.ch1_bar_chair1_moved + "]";
				// The hero releases the dealer, then after being released releases luiz, walks
				// back to x 1120 with follow_hero_when_walking switched off for that step, marks
				// the first job done and resets the bar chair moved act.
				CreatureCore heroCore = context.getCreature(CreatureType.hero);
				heroCore.spawnCreature(heroCore.creatureType, hear);
			}
		}
	}
}
