/*
 * Base that keeps the game view for subclasses such as InventoryScreen.
 */
package app.game.item;

import app.game.GameSurfaceView;

public class GameComponent
{
	public final GameSurfaceView game;

	public GameComponent(final GameSurfaceView game)
	{
		this.game = game;
	}
}
