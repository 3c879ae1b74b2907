/*
 * Bitmap loading callback that scales each frame's width and height by the same height ratio,
 * keeping its aspect, and writes the results back into the array.
 */
package game.battle.indicator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.game.GameSurfaceView;
import app.game.animation.BitmapsListener;
import app.layout.widget.WidgetContext;
import app.game.core.main.engine.util.BitmapUtils;

public class UniformScaler implements BitmapsListener
{
	public final GameSurfaceView game;

	public UniformScaler(final GameSurfaceView game)
	{
		this.game = game;
	}

	@Override
	public void onBitmapsLoaded(final Bitmap[] bitmaps)
	{
		int i = 0;
		for (final Bitmap image : bitmaps)
		{
			final int w = image.getWidth();
			final WidgetContext context = this.game;
			BitmapFactory.Options decodeOptions;
			decodeOptions = BitmapUtils.decodeOptions;
			// Each side is kept at least 1 pixel, so a 10x4 frame at ratio 0.1 becomes 1x1 rather
			// than a zero size.
			bitmaps[i++] = Bitmap.createScaledBitmap(image, Math.max(1, (int)(w * context.getScreenRatios().heightRatio)), Math.max(1, (int)(image.getHeight() * this.game.getScreenRatios().heightRatio)), true);
		}
	}
}
