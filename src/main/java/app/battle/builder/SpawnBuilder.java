/*
 * Marker interface with no methods; addSpawn in SpawnConfigBuilder returns it.
 */
package app.battle.builder;

public interface SpawnBuilder
{
}
