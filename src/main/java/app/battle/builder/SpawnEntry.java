/*
 * Wraps one creature type as a single entry of a spawn list.
 */
package app.battle.builder;

import app.game.creature.CreatureType;

public class SpawnEntry
{
	public final CreatureType unit;
	
	public SpawnEntry(CreatureType unit)
	{
		this.unit = unit;
	}
}
