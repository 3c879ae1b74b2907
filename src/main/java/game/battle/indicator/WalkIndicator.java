/*
 * Wobbling indicator that shows the walk animation at half scale, starting on a random frame.
 */
package game.battle.indicator;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;

public class WalkIndicator extends WobbleIndicator
{
	public WalkIndicator(final GameSurfaceView game)
	{
		super(SpriteAnimation.walk_indicator, 0.5, game);
		indicatorState.animation.randomizeFrame();
	}
}
