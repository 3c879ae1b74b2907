package game.battle.indicator;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;

public class UseIndicator extends WobbleIndicator
{
	public UseIndicator(final GameSurfaceView game)
	{
		super(SpriteAnimation.use_indicator, 0.5, game);
		indicatorState.animation.randomizeFrame();
	}

	/**
	 * Centres the indicator horizontally on x and keeps its top at least one sprite height below
	 * the top edge, since draw lifts it by that height.
	 */
	public void drawAt(final int x, final int y, final Canvas g)
	{
		try
		{
			// Nothing is drawn while the battlefield reports busy; any exception here is
			// swallowed.
			if (!game.getBattlefieldController().hasActiveCreature())
			{
				positionX = x - indicatorState.halfWidth;
				positionY = Math.max(indicatorState.height, y);
				draw(g);
			}
		}
		catch (final Exception e)
		{
			// ignored
		}
	}
}
