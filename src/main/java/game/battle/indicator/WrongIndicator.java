/*
 * Half-scale wrong indicator that, once enabled, waits out its delay, then fades by 30 alpha per
 * frame and disables itself at zero.
 */
package game.battle.indicator;

import android.graphics.Canvas;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;

public class WrongIndicator extends BaseIndicator
{
	public int delay = 0;
	public int alpha = 0;
	public boolean fading = false;

	public WrongIndicator(final GameSurfaceView game)
	{
		super(SpriteAnimation.wrong_indicator, 0.5, game);
		drawEnabled = false;
	}

	@Override
	public void draw(final Canvas g)
	{
		if (drawEnabled)
		{
			if (delay > 0)
			{
				delay--;
				if (delay == 0)
					fading = true;
			}
			else if (fading)
			{
				// Example: alpha 100 gives 70, 40, 10, then 0, and drawing stops.
				alpha -= 30;
				if (alpha <= 0)
				{
					alpha = 0;
					paint.setAlpha(alpha);
					drawEnabled = false;
					fading = false;
				}
				else
					paint.setAlpha(alpha);
			}
			super.draw(g);
		}
	}
}
