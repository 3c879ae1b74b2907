/*
 * Two view kinds; startBattlefield passes scene when starting battles.
 */
package app.game.story;

public enum ViewType
{
	scene,

	battlefield
}
