/*
 * Mutable holder for the position, size, padding and text styling that TextRenderer reads to build
 * and place a StaticLayout; setBounds takes x and y from a Rect's left and top, and width and
 * height from its right and bottom edges.
 */
package app.game.core.main.engine.util;

import android.graphics.Rect;
import android.graphics.Typeface;

public class TextConfig
{
    public int x;
    public int y;
    public int width;
    public int height;
    public int padding;

    public int textSize;
    public int color;
    public boolean centered = false;
    public TextConfig.Alignment alignment = TextConfig.Alignment.top;

    public enum Alignment {top, center, bottom}

    public Typeface typeface;

    public void setBounds(Rect rect)
    {
        int left = rect.left;
        int top = rect.top;

        this.x = left;
        this.y = top;
        this.width = rect.right - left;
        this.height = rect.bottom - top;
    }
}
