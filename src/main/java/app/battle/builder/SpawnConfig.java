/*
 * Plain data holder for one battle's spawn list, terrain, scale, battlefield id and optional lists
 * of indicators, sounds, sound kinds and moving extras, all public fields with no logic;
 * SpawnConfigBuilder.build fills it.
 */
package app.battle.builder;

import game.battle.indicator.BaseIndicator;
import d.a.a.a.a.audio.SoundCategory;
import d.a.a.a.a.audio.SoundEffect;
import d.a.a.a.a.moving.MovingObject;
import game.battlefield.BattlefieldType;

import java.util.List;

public class SpawnConfig
{
	public List<SpawnEntry> spawns;
	public BattlefieldType terrain;
	public double scale;
	public List<BaseIndicator> overlays;
	public List<SoundEffect> events;
	public List<SoundCategory> effectKinds;
	public List<MovingObject> extras;
	public int battlefieldId;
	
	public SpawnConfig()
	{
		this.overlays = null;
	}
}
