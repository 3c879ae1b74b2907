/*
 * Keeps one static Rect; pointRect resets it to a 2-by-2 box around a point and returns it, so
 * each call overwrites the last result.
 */
package app.game.core.main.engine.util;

import android.graphics.Rect;

public class RectUtils
{
    public static final Rect sharedRect = new Rect();

    public static Rect pointRect(int x, int y)
    {
        sharedRect.set(x - 1, y - 1, x + 1, y + 1);
        return sharedRect;
    }

    public static void sleep(int ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
