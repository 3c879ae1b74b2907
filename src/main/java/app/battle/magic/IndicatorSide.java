/*
 * Three named placement choices: left, right and creature.
 */
package app.battle.magic;

public enum IndicatorSide
{
	left,
	right,
	creature
}
