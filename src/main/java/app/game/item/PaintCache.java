/*
 * Lazily creates shared static Paint objects the first time each getter runs, then returns that
 * same instance on every later call.
 */
package app.game.item;

import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameSurfaceView;

/**
 * Utility class to cache Paint instances.
 * 
 */
public class PaintCache
{
	public static Paint defaultPaint = null;
	public static Paint linePaint = null;
	public static Paint textPaint = null;
	public static Paint titlePaint = null;
	public static Paint blackFillPaint = null;

	public static Paint getTextPaint(final GameSurfaceView gameView)
	{
		if (textPaint == null)
		{
			textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(Color.rgb(216, 216, 216));
			// Text size and font come from the view passed on the first call; later calls return
			// the cached paint and ignore their argument.
			textPaint.setTextSize(gameView.getScreenPositions().textSize);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setTypeface(gameView.getFontAssets().titleFont);
		}
		return textPaint;
	}

	public static Paint getDefaultPaint()
	{
		if (defaultPaint == null)
		{
			defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		return defaultPaint;
	}
}
