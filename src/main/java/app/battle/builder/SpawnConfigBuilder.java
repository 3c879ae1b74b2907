/*
 * Collects spawn entries one creature at a time through addSpawn, then build copies the list,
 * terrain and scale into a new SpawnConfig with every optional list null.
 */
package app.battle.builder;

import game.battlefield.BattlefieldType;
import app.game.creature.CreatureType;

import java.util.ArrayList;
import java.util.List;

public class SpawnConfigBuilder implements SpawnBuilder
{
	public final List<SpawnEntry> spawns;
	public BattlefieldType terrain;
	public double scale;
	
	public SpawnConfigBuilder()
	{
		this.spawns = new ArrayList<>();
		// Defaults to 1 when no scale is set.
		this.scale = 1f;
	}
	
	public SpawnConfig build()
	{
		SpawnConfig build = new SpawnConfig();
		// The list itself is handed over, so spawns added after build also appear in configs
		// already built; battlefieldId is not set and stays 0.
		build.spawns = this.spawns;
		build.terrain = this.terrain;
		build.scale = this.scale;
		build.overlays = null;
		build.events = null;
		build.effectKinds = null;
		build.extras = null;
		
		return build;
	}

	public SpawnBuilder addSpawn(CreatureType unit)
	{
		this.spawns.add(new SpawnEntry(unit));
		return this;
	}
}
