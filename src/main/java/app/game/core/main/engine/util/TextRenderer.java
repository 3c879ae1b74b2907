/*
 * Draws wrapped text through StaticLayout and paints black bars over screen borders. Most draw
 * helpers go through drawTextAt, which fills a fresh TextConfig. drawTextWithConfig builds a
 * TextPaint from that config, createLayout wraps the text at the configured width, and drawLayout
 * places the block vertically and draws it. Each text method returns the y just below the drawn
 * text, so callers can stack blocks. createTextPaint copies a Paint into a LayoutTextPaint for use
 * with createLayoutFromPaint.
 */
package app.game.core.main.engine.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.layout2.ScreenBorders;
import app.layout2.ScreenRatios;
import app.layout.widget.WidgetContext;

public class TextRenderer
{
    public static final Paint blackPaint;

    static
    {
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.BLACK);
    }


    public static StaticLayout createLayout(String text, TextPaint textPaint,
                                            TextConfig textConfig)
    {
        // Lines wrap at textConfig.width, and centered centers each line within that width.
        // Spacing 1.0 and 0.0 keep the font's own line height, and includePad false drops the
        // extra font padding.
        return new StaticLayout(
                text, textPaint, textConfig.width,
                textConfig.centered ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);
    }

    public static StaticLayout createLayoutFromPaint(String text, LayoutTextPaint paint)
    {
        return new StaticLayout(text, paint, paint.maxWidth, paint.alignment, 1.0f,
                0.0f, false);
    }

    public static void drawBorders(ScreenRatios screenRatios, Canvas canvas)
    {
        float bottom, left, top, right;

        // For top and bottom bars, e.g. with screenHeight 1000 and verticalMargin 50, the bars
        // span y -50..0 and 900..950.
        if (screenRatios.borderType == ScreenBorders.screen_has_borders_on_top_and_bottom)
        {
            top = -screenRatios.verticalMargin;
            right = screenRatios.screenWidth;
            bottom = 0;
            left = 0;
            canvas.drawRect(left, top, right, bottom, blackPaint);

            bottom = screenRatios.screenHeight - screenRatios.verticalMargin;
            top = bottom - screenRatios.verticalMargin;
            right = screenRatios.screenWidth;
            left = 0;
            canvas.drawRect(left, top, right, bottom, blackPaint);
        }

        else if (screenRatios.borderType == ScreenBorders.screen_has_borders_on_left_and_right)
        {
            left = -screenRatios.horizontalMargin;
            top = -screenRatios.verticalMargin;
            bottom = screenRatios.screenHeight - screenRatios.verticalMargin;
            right = 0;
            canvas.drawRect(left, top, right, bottom, blackPaint);

            // The right bar starts at screenWidth minus twice horizontalMargin and runs to
            // screenWidth.
            left = screenRatios.screenWidth - 2 * screenRatios.horizontalMargin;
            top = -screenRatios.verticalMargin;
            bottom = screenRatios.screenHeight;
            right = screenRatios.screenWidth;
            canvas.drawRect(left, top, right, bottom, blackPaint);
        }
    }




    public static int drawLayout(StaticLayout staticLayout, TextConfig textConfig, Canvas canvas)
    {
        float y;
        TextConfig.Alignment alignment = textConfig.alignment;
        // Center and bottom place the block within 0..height and ignore textConfig.y. E.g. height
        // 100, padding 10 and a 40-pixel layout give y 25 for center and 50 for bottom. Top uses
        // textConfig.y and ignores padding.
        if (alignment == TextConfig.Alignment.center)
        {
            y = (textConfig.height - (textConfig.padding + staticLayout.getHeight())) / 2.0f;
        }
        else if (alignment == TextConfig.Alignment.bottom)
        {
            y = textConfig.height - (textConfig.padding + staticLayout.getHeight());
        }
        else
        {
            y = textConfig.y;
        }
        // Saving and restoring around translate keeps the offset from reaching later draws on the
        // same canvas.
        canvas.save();
        canvas.translate(textConfig.x, y);
        staticLayout.draw(canvas);
        canvas.restore();
        // This is the bottom edge of the text, e.g. y 25 plus a 40-pixel layout gives 65.
        return (int)(y + staticLayout.getHeight());
    }


    public static int drawTextAt(String text, int x, int y, int width, int height, int padding,
                               int textSize, int color,
                               boolean centered, TextConfig.Alignment alignment, Typeface typeface,
                               Canvas canvas)
    {
        TextConfig cfg = new TextConfig();
        cfg.x = x;
        cfg.y = y;
        cfg.width = width;
        cfg.height = height;
        cfg.padding = padding;

        cfg.textSize = textSize;
        cfg.color = color;
        cfg.centered = centered;
        cfg.alignment = alignment;

        cfg.typeface = typeface;

        return drawTextWithConfig(text, cfg, canvas);
    }


    public static int drawTextWithConfig(String text, TextConfig textConfig, Canvas canvas)
    {
        TextPaint textPaint = new TextPaint();

        textPaint.setColor(textConfig.color);
        textPaint.setAntiAlias(true);
        // setColor also sets alpha from the color, so this forces full opacity whatever alpha
        // textConfig.color carries.
        textPaint.setAlpha(255);

        textPaint.setTypeface(textConfig.typeface);
        textPaint.setTextSize(textConfig.textSize);

        StaticLayout staticLayout = createLayout(text, textPaint, textConfig);

        return drawLayout(staticLayout, textConfig, canvas);
    }

    public static int drawTextTop(String text, int x, int y, int width, int height,
                                  int textSize, int color, Typeface typeface, Canvas canvas)
    {
        return drawTextAt(text, x, y, width, height, 0, textSize, color, false,
                TextConfig.Alignment.top, typeface, canvas);
    }
    public static int drawTextWrapped(String text, int x, int y, int width, int textSize, int color,
                                      Typeface typeface, Canvas canvas)
    {
        // With height 0 and top alignment, the block is drawn at y and height plays no part.
        return drawTextAt(text, x, y, width, 0, 0, textSize, color, true,
                TextConfig.Alignment.top, typeface, canvas);
    }

    /**
     * Only x, y, width, textSize, color and typeface are read; the config's padding, height,
     * centered and alignment give way to drawTextWrapped's fixed values.
     */
    public static int drawTextFromConfig(String text, TextConfig textConfig, Canvas canvas)
    {
        return drawTextWrapped(text, textConfig.x, textConfig.y, textConfig.width,
                textConfig.textSize, textConfig.color, textConfig.typeface, canvas);
    }

    public static int drawTextInRect(String text, int textSize, int color, ScreenRatios screenRatios,
                                     Typeface typeface, Canvas canvas)
    {
        // The block starts at x = lineHeight and sits at the bottom of scaledHeight with no
        // padding, so y is scaledHeight minus the layout height.
        return drawTextAt(text, screenRatios.screenPositions.lineHeight, 0,
                screenRatios.scaledWidth, screenRatios.scaledHeight, 0, textSize,
                color, false, TextConfig.Alignment.bottom, typeface, canvas);
    }


    public static LayoutTextPaint createTextPaint(Paint paint, WidgetContext c)
    {
        LayoutTextPaint textPaint = new LayoutTextPaint(c);

        textPaint.setAntiAlias(true);

        textPaint.setColor(paint.getColor());
        // The alpha is set after the color because setColor replaces the alpha too.
        textPaint.setAlpha(paint.getAlpha());

        textPaint.setTypeface(paint.getTypeface());
        textPaint.setTextSize(paint.getTextSize());

        textPaint.setStyle(paint.getStyle());
        textPaint.setStrokeWidth(paint.getStrokeWidth());

        return textPaint;
    }
}
