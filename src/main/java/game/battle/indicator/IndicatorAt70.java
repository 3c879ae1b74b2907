/*
 * Wobbling indicator for any given animation at scale 0.7, starting on a random frame.
 */
package game.battle.indicator;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;

public class IndicatorAt70 extends WobbleIndicator
{
	public IndicatorAt70(final SpriteAnimation type, final GameSurfaceView game)
	{
		super(type, 0.7, game);
		indicatorState.animation.randomizeFrame();
	}
}
