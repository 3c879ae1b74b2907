/*
 * Wobbling indicator that shows the ball trick animation at scale 0.5 and starts on a random
 * animation frame.
 */
package game.battle.indicator;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import app.util.AssetLoader;

public class BallTrickIndicator extends WobbleIndicator
{
	public BallTrickIndicator(final GameSurfaceView game)
	{
		super(SpriteAnimation.ball_trick_indicator, 0.5, game);
		AssetLoader.scaleX(350, game);
		AssetLoader.scaleY(400, game);
		indicatorState.animation.randomizeFrame();
	}
}
