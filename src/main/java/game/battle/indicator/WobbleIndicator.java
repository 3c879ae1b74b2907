/*
 * Indicator that bobs up and down: each draw moves a sway offset one step within plus or minus
 * swayRange and shifts the drawn position by that offset.
 */
package game.battle.indicator;

import android.graphics.Canvas;

import app.game.animation.SpriteAnimation;
import app.layout.widget.WidgetContext;
import app.game.core.main.engine.util.RandomUtils;
import app.util.AssetLoader;

public class WobbleIndicator extends BaseIndicator
{
	public final int swayWidth, swayRange;
	public int swayOffset;
	public boolean movingUp;

	public WobbleIndicator(SpriteAnimation type, double scale, WidgetContext game)
	{
		super(type, scale, game);
		swayWidth = Math.max(2, (int)AssetLoader.scaleY(5, game));
		swayRange = Math.max(2, (int)AssetLoader.scaleY(5, game));
		swayOffset = RandomUtils.nextIntInRange(-swayRange, swayRange);
		movingUp = true;
		drawEnabled = true;
	}

	@Override
	public void draw(Canvas g)
	{
		if (movingUp)
		{
			// The offset moves one unit per frame and turns after passing the range; with range 2
			// it runs 1, 0, -1, -2, -3, then climbs back up.
			if (--swayOffset < -swayRange)
				movingUp = false;
		}
		else
		{
			if (++swayOffset > swayRange)
				movingUp = true;
		}
		// This rewrites positionY in place, subtracting the frame height on each call, so the
		// caller sets positionY again before every draw.
		positionY = positionY - indicatorState.height + swayOffset;
		super.draw(g);
	}
}
