/*
 * Draws a speech balloon holding an icon and wrapped text, kept inside the screen, over one of two
 * backdrop bitmaps chosen by line count. The text layout, origin and style come from the TextLabel
 * base, built with a shared title paint. Offsets and margins are scaled once in the constructor.
 * draw does nothing until visible is set, and its backdrops need a battlefield controller.
 */
package game.balloon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import app.layout2.BoardAssets;
import app.game.item.PaintCache;

import d.a.a.a.a.moving.TextLabel;

import app.util.AssetLoader;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

public class BalloonSprite extends TextLabel {

    public CreatureCore creature;

    public Bitmap iconBitmap;

    public boolean visible;

    public long lastUpdate;

    public int balloonX;

    public final Paint textPaint;

    /** Top position of the balloon */
    public final int marginTop;

    /** Horizontal margin of the balloon and padding of its text */
    public final int margin, padding;

    /** Offsets of the text and the icon inside the balloon */
    public final int textOffsetX, textOffsetY, iconOffsetX, iconOffsetY;

    // The shared balloon paint is created on first use
    private static Paint titlePaintFor(final GameSurfaceView context)
    {
        // The paint is created once in PaintCache and then shared, so its text size and typeface
        // come from the first context passed in, and later contexts reuse it unchanged.
        if (null == PaintCache.titlePaint) {
            PaintCache.titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PaintCache.titlePaint.setColor(Color.rgb(216, 216, 216));
            PaintCache.titlePaint.setTextSize(
                    context.getScreenRatios().screenPositions.textSizeScaled
            );
            PaintCache.titlePaint.setStyle(Paint.Style.FILL);
            PaintCache.titlePaint.setTypeface(context.getFontAssets().titleFont);
        }

        return PaintCache.titlePaint;
    }

    public BalloonSprite (final GameSurfaceView c)
    {
        super(titlePaintFor(c), c);

        // Offsets are base units scaled to the screen, placing the text 260 units and the icon 40
        // units right of the balloon's left edge.
        textOffsetX = (int) AssetLoader.scaleX(260, c);
        textOffsetY = (int) AssetLoader.scaleY(60, c);

        iconOffsetX = (int) AssetLoader.scaleX(40, c);
        iconOffsetY = (int) AssetLoader.scaleY(60, c);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(c.getScreenPositions().textSizeScaled);

        // Hidden at first, so draw() paints nothing until a caller sets visible.
        visible = false;

        marginTop = (int) AssetLoader.scaleY(20, c);
        margin = (int) AssetLoader.scaleX(20, c);
        padding = (int) AssetLoader.scaleX(20, c);
    }

    public void draw(final Canvas canvas)
    {
        if (this.visible)
        {
            origin.x = balloonX;
            origin.y = marginTop;

            // If the first line would pass the right edge, the balloon is pulled left: with a
            // width of 1000, a balloonX of 800 and a 300-wide line, left becomes 700 minus the
            // medium padding.
            int left = balloonX;

            // Check within bounds
            if ( (left + layout.getLineWidth(0)) > style.game.getScreenRatios().scaledWidth )
            {   left = (int)(style.game.getScreenRatios().scaledWidth - layout.getLineWidth(0) - style.game.getScreenPositions().mediumPadding);  }

            // A top of zero or less falls back to one button height down; otherwise a balloon that
            // runs past the bottom is lifted to end a medium padding above it.
            if ( marginTop <= 0 )
            {   origin.y = style.game.getScreenPositions().buttonHeight;    }
            else
            if ( ( origin.y + layout.getHeight()) > style.game.getScreenRatios().scaledHeight )
            {   origin.y = style.game.getScreenRatios().scaledHeight - layout.getHeight() - style.game.getScreenPositions().mediumPadding;   }

            origin.x = left;

            // Backdrop
            final Bitmap bg;
            // More than five lines use the long backdrop; five or fewer use the short one.
            if (layout.getLineCount() > 5)
            {
                final BoardAssets bitmapGoodies = context.getBitmapGoodies();
                // Both backdrops need a battlefield. Each bitmap is loaded once, on first
                // use, and then kept in BoardAssets.
                AssetLoader.requireNotNull(bitmapGoodies.game.getBattlefieldController(), "Balloon kan alleen in battlefield");
                if (bitmapGoodies.longBalloonBitmap == null)
                {
                    bitmapGoodies.longBalloonBitmap = bitmapGoodies.game.getBattlefieldController().bitmapCache
                            .getFirstBitmap(SpriteAnimation.balloon_bar2.getResourceKey(), false, bitmapGoodies.getDrawOptions());
                }
                bg = bitmapGoodies.longBalloonBitmap;
            }
            else
            {
                final BoardAssets bitmapGoodies = context.getBitmapGoodies();
                AssetLoader.requireNotNull(bitmapGoodies.game.getBattlefieldController(), "Balloon kan alleen in battlefield");
                if (bitmapGoodies.shortBalloonBitmap == null)
                {
                    bitmapGoodies.shortBalloonBitmap = bitmapGoodies.game.getBattlefieldController().bitmapCache
                            .getFirstBitmap(SpriteAnimation.balloon_bar1.getResourceKey(), false, bitmapGoodies.getDrawOptions());
                }
                bg = bitmapGoodies.shortBalloonBitmap;
            }

            // Backdrop, icon and text are drawn in that order, so the icon and text sit on top of
            // the backdrop.
            canvas.drawBitmap(
                    bg,
                    origin.x, origin.y,
                    textPaint
            );

            // Icon
            canvas.drawBitmap(
                    iconBitmap,
                    origin.x + iconOffsetX, origin.y + iconOffsetY,
                    textPaint
            );

            // Text
            final int x = origin.x + textOffsetX;
            final int y = origin.y + textOffsetY;

            final StaticLayout staticLayout = this.layout;
            // The layout draws at its own origin, so the canvas is translated to the text position
            // and then restored, leaving later drawing unshifted.
            canvas.save();
            canvas.translate(x, y);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }
}
