/*
 * An anti-aliased TextPaint that also carries a widget context, a wrap width (9999 by default) and
 * a layout alignment, so createLayoutFromPaint needs only the text and this paint.
 */
package app.game.core.main.engine.util;

import android.text.Layout;
import android.text.TextPaint;

import app.layout.widget.WidgetContext;

public class LayoutTextPaint extends TextPaint
{
    public final WidgetContext game;
    public int maxWidth;
    public Layout.Alignment alignment;

    public LayoutTextPaint(WidgetContext game)
    {
        super(ANTI_ALIAS_FLAG);
        this.game = game;
        this.maxWidth = 9999;
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
    }
}
