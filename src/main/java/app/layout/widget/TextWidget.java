/*
 * Base for text buttons of the wide size: a white rounded rectangle filled over bounds, with a
 * blue title-font string centered in it. The constructor resolves the text key to a string once
 * through AssetLoader and stores the result. Subclasses supply getWidth.
 */
package app.layout.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import app.util.AssetLoader;

public abstract class TextWidget extends BaseWidget {
    public final Paint fillPaint;
    public final Paint textPaint;
    public final WidgetContext context;
    public String text;
    public float cornerRadius;

    @Override public int getHeight() {
        return context.getScreenPositions().wideSize.height;
    }

    /**
     * textKey is resolved through AssetLoader before storage.
     */
    public TextWidget( WidgetContext context, final String textKey ) {
        this.context = context;
        fillPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        fillPaint.setColor( Color.WHITE);
        fillPaint.setStrokeWidth( 1f );
        fillPaint.setStyle( Paint.Style.FILL );

        textPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        textPaint.setColor( Color.BLUE);
        textPaint.setTextSize( context.getScreenPositions().textSize );
        textPaint.setTextAlign( Paint.Align.CENTER);
        textPaint.setTypeface( context.getFontAssets().titleFont );
        cornerRadius = 4;

        text = AssetLoader.getString( textKey, context.getResources() );
    }

    public void draw( Canvas canvas ) {
        // Nothing is drawn while disabled. The rectangle comes from bounds but the text from x and
        // y, so setPosition must have run for the two to line up.
        if (enabled) {
            canvas.drawRoundRect( bounds.left, bounds.top,
                    bounds.right, bounds.bottom, cornerRadius, cornerRadius, fillPaint);

            // The text x offset is half of getWidth, the bounds width.
            int t = getWidth() / 2;
            float h = context.getScreenPositions().wideSize.height / 2;
            float descent = textPaint.descent();
            float ascent = textPaint.ascent();
            // Ascent is negative, so this moves the baseline down to center the glyphs: with h=30,
            // ascent -22 and descent 6 the baseline is 30+8=38.
            int y2 = (int) (h - (descent + ascent) / 2f);
            // The paint's CENTER alignment makes x + t the midpoint of the text.
            canvas.drawText( text, x + t, y + y2, textPaint );
        }
    }

}
