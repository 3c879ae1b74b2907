/*
 * Holds Paint objects that are built once and shared by every drawing caller. Text sizes are raw
 * pixels, not scaled to the screen. Because each Paint is mutable, a change made by one caller
 * shows up for all.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.Paint;

public class PaintPool
{
    /**
     * Final only fixes the reference, so color, size or alpha set anywhere carries over to every
     * later use.
     */
    public final static Paint textWhite;
    public final static Paint textGray;
    public final static Paint smallTextWhite;
    public final static Paint smallTextGray;
    public final static Paint yellowText;
    public final static Paint titleText;
    public final static Paint greenOutline;
    public final static Paint cyanText;
    public final static Paint yellowOutline;
    public final static Paint outline;

    /**
     * Runs once, when the class is first used, before any field is read.
     */
    static
    {
        textWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        textWhite.setColor(Color.WHITE);
        textWhite.setStyle(Paint.Style.FILL);
        textWhite.setTextSize(24);

        textGray = new Paint(Paint.ANTI_ALIAS_FLAG);
        textGray.setColor(Color.LTGRAY);
        textGray.setStyle(Paint.Style.FILL);
        textGray.setTextSize(24);

        // The small variants differ from the regular ones only in size, 23 instead of 24.
        smallTextWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextWhite.setColor(Color.WHITE);
        smallTextWhite.setStyle(Paint.Style.FILL);
        smallTextWhite.setTextSize(23);

        smallTextGray = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextGray.setColor(Color.LTGRAY);
        smallTextGray.setStyle(Paint.Style.FILL);
        smallTextGray.setTextSize(23);

        yellowText = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowText.setColor(Color.YELLOW);
        yellowText.setStyle(Paint.Style.FILL);
        yellowText.setTextSize(24);

        // Black title text, unlike the other text paints, for use on light backgrounds.
        titleText = new Paint(Paint.ANTI_ALIAS_FLAG);
        titleText.setColor(Color.BLACK);
        titleText.setStyle(Paint.Style.FILL);
        titleText.setTextSize(34);

        greenOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenOutline.setColor(Color.GREEN);
        greenOutline.setStyle(Paint.Style.FILL);
        greenOutline.setStrokeWidth(2);
        greenOutline.setTextSize(24);

        cyanText = new Paint(Paint.ANTI_ALIAS_FLAG);
        cyanText.setColor(Color.CYAN);
        cyanText.setStyle(Paint.Style.FILL);
        cyanText.setTextSize(24);

        // No text size is set here, so this paint keeps the Paint default and is meant for shapes.
        yellowOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowOutline.setColor(Color.YELLOW);
        yellowOutline.setStyle(Paint.Style.STROKE);
        yellowOutline.setStrokeWidth(1);

        // No color is set, so the default Paint color, black, applies.
        outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(1);
    }
}
