package game.balloon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import app.layout.BitmapGoodies;
import app.game.item.PaintCache;

import d.a.a.a.a.moving.TextLabel;
import app.game.core.main.engine.util.TextRenderer;

import app.util.AssetLoader;

import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Speech balloon with an icon and wrapped text, drawn only while visible. Before it is shown,
 * iconBitmap must be set, because draw uses it without a check.
 */
public class BalloonSprite extends TextLabel {

    public CreatureCore creature;

    public Bitmap iconBitmap;

    public boolean visible;

    public long lastUpdate;

    public int balloonX;

    public final Paint textPaint;

    /** Top position of the balloon */
    public final int marginTop;

    /** Offsets of the text and the icon inside the balloon */
    public final int textOffsetX, textOffsetY, iconOffsetX, iconOffsetY;

    // The shared balloon paint is created on first use
    private static Paint titlePaintFor(final GameSurfaceView context)
    {
        // One paint is shared by all balloons. Its text size and font come from the first context
        // that asks; later contexts reuse it unchanged.
        if (null == PaintCache.balloonTextPaint) {
            PaintCache.balloonTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PaintCache.balloonTextPaint.setColor(Color.rgb(216, 216, 216));
            PaintCache.balloonTextPaint.setTextSize(
                    context.getScreenRatios().screenPositions.textSizeScaled
            );
            PaintCache.balloonTextPaint.setStyle(Paint.Style.FILL);
            PaintCache.balloonTextPaint.setTypeface(context.getFontAssets().titleFont);
        }

        return PaintCache.balloonTextPaint;
    }

    public BalloonSprite (final GameSurfaceView c)
    {
        super(titlePaintFor(c), c);

        // The offsets are design units scaled for the current screen through AssetLoader.
        textOffsetX = (int) AssetLoader.scaleX(260, c);
        textOffsetY = (int) AssetLoader.scaleY(60, c);

        iconOffsetX = (int) AssetLoader.scaleX(40, c);
        iconOffsetY = (int) AssetLoader.scaleY(60, c);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(c.getScreenPositions().textSizeScaled);

        // Starts hidden. The caller sets balloonX and visible before it is drawn.
        visible = false;

        marginTop = (int) AssetLoader.scaleY(20, c);
    }

    public void draw(final Canvas canvas)
    {
        if (this.visible)
        {
            origin.x = balloonX;
            origin.y = marginTop;

            // Only the first line's width is used to pull the balloon back inside the right edge,
            // leaving medium padding.
            int left = balloonX;
            final Paint rendererPaint = TextRenderer.defaultPaint;

            // Check within bounds
            if ( (left + layout.getLineWidth(0)) > style.game.getScreenRatios().scaledWidth )
            {   left = (int)(style.game.getScreenRatios().scaledWidth - layout.getLineWidth(0) - style.game.getScreenPositions().mediumPadding);  }

            // A top margin of zero or less places the balloon at button height. Otherwise it is
            // lifted so its bottom stays medium padding above the screen's bottom edge.
            if ( marginTop <= 0 )
            {   origin.y = style.game.getScreenPositions().buttonHeight;    }
            else
            if ( ( origin.y + layout.getHeight()) > style.game.getScreenRatios().scaledHeight )
            {   origin.y = style.game.getScreenRatios().scaledHeight - layout.getHeight() - style.game.getScreenPositions().mediumPadding;   }

            origin.x = left;

            // Backdrop
            final Bitmap bg;
            // More than five lines uses the taller balloon_bar2 backdrop, and up to five uses
            // balloon_bar1.
            if (layout.getLineCount() > 5)
            {
                final BitmapGoodies bitmapGoodies = context.getBitmapGoodies();
                // Both backdrops need a battlefield view. Each bitmap is loaded once, on first
                // use, and then kept in BitmapGoodies.
                AssetLoader.checkNotNull(bitmapGoodies.context.getBattlefieldView(), "Balloon kan alleen in battlefield");
                if (bitmapGoodies.balloonBar2 == null)
                {
                    bitmapGoodies.balloonBar2 = bitmapGoodies.context.getBattlefieldView().animatedImageMap
                            .getFirstBitmap(SpriteAnimation.balloon_bar2.getResourceKey(), false, bitmapGoodies.imageProperties());
                }
                bg = bitmapGoodies.balloonBar2;
            }
            else
            {
                final BitmapGoodies bitmapGoodies = context.getBitmapGoodies();
                AssetLoader.checkNotNull(bitmapGoodies.context.getBattlefieldView(), "Balloon kan alleen in battlefield");
                if (bitmapGoodies.balloonBar1 == null)
                {
                    bitmapGoodies.balloonBar1 = bitmapGoodies.context.getBattlefieldView().animatedImageMap
                            .getFirstBitmap(SpriteAnimation.balloon_bar1.getResourceKey(), false, bitmapGoodies.imageProperties());
                }
                bg = bitmapGoodies.balloonBar1;
            }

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
            // Save and restore keep the text translate from moving anything drawn after the
            // balloon.
            canvas.save();
            canvas.translate(x, y);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }
}
