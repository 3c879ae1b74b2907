/*
 * Text label on a filled, rounded background. The constructor builds a StaticLayout from the text
 * with the cached text paint, and layout then computes the padded background rectangle around it.
 * draw fills the background only when visible but draws the text in every case. setTextWidth
 * rebuilds the layout at a new maximum width and lays the label out again. setAlpha fades
 * background and text together, and the corner radius and border width are given in dp and stored
 * in pixels.
 */
package app.layout.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.util.TypedValue;
import app.game.GameSurfaceView;
import app.game.item.PaintCache;
import app.game.core.main.engine.util.TextRenderer;

public class TextLabel {
    /**
     * right makes layout ignore the given x and place the text against scaledWidth; none keeps the
     * given x.
     */
    public enum Alignment { none, right };
    public final Alignment alignment;
    public final d.a.a.a.a.moving.TextLabel textState;
    public final Paint backgroundPaint;
    public final GameSurfaceView game;
    public final int paddingX, paddingY;
    public Rect bounds;
    public RectF boundsF;
    public boolean visible;
    public int borderWidth, cornerRadius;

    public TextLabel(
            final String text, final int x0, final int y0,
            final Alignment alignment, final GameSurfaceView game ) {
        this.alignment = alignment;
        this.game = game;
        this.visible = true;
        // Padding is 15 reference units mapped through the game's screen conversion; layout
        // applies the horizontal padding twice on each side.
        this.paddingX = game.toScreenX( 15 );
        this.paddingY = game.toScreenY( 15 );
        this.borderWidth = 0;
        this.cornerRadius = 0;
        this.backgroundPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        backgroundPaint.setColor( Color.BLACK );
        backgroundPaint.setStyle( Paint.Style.FILL );
        this.textState = new d.a.a.a.a.moving.TextLabel( PaintCache.getTextPaint( game ), game );
        this.textState.text = text;
        StaticLayout layout = TextRenderer.createLayoutFromPaint( text, this.textState.style );
        this.textState.layout = layout;

        // compute the background rectangle to fit the text
        int textWidth = (int) layout.getLineWidth(0);
        // The background is sized from the width of the layout's first line.
        layout( x0, y0, textWidth );
    }

    public void draw( Canvas canvas ) {
        if (visible)
            canvas.drawRoundRect( boundsF, cornerRadius, borderWidth, backgroundPaint );
        
        // The layout is drawn translated to one padding inside the bounds' top-left corner; save
        // and restore keep that translation from affecting later drawing on the canvas.
        int x = bounds.left + paddingX;
        int y = bounds.top + paddingY;
        StaticLayout layout = textState.layout;
        canvas.save();
        canvas.translate( x, y );
        layout.draw( canvas );
        canvas.restore();
    }

    // alpha values go from 255 (fully visible / fully opaque) to 0 (fully invisible)
    public void setAlpha( final int alpha ) {
        this.backgroundPaint.setAlpha( alpha );
        this.textState.layout.getPaint().setAlpha( alpha );
    }

    // change the text width and re-layout
    public void setTextWidth( int width ) {
        textState.style.maxWidth = width;
        textState.layout = TextRenderer.createLayoutFromPaint(
                textState.text, textState.style );
        // Adding two horizontal paddings and one vertical padding back onto bounds recovers the x0
        // and y0 that the previous layout call received; the new width replaces the measured line
        // width.
        layout(
                bounds.left + paddingX + paddingX,
                bounds.top + paddingY, width );
    }

    // compute the padded background rectangle around text of the given width placed at (x, y)
    public void layout( int x0, int y0, int textWidth ) {
        if( alignment == Alignment.right ) {
            // With scaledWidth 1280 and textWidth 300, x0 becomes 980, so the text's right end
            // meets scaledWidth.
            x0 = game.getScreenRatios().scaledWidth - textWidth;
        }

        // Example: x0=100, y0=50, textWidth=200, paddings 15 and layout height 40 give
        // (70,35,330,105).
        this.bounds = new Rect(
                x0 - paddingX - paddingX, y0 - paddingY,
                x0 + textWidth + paddingX + paddingX,
                y0 + textState.layout.getHeight() + paddingY );
        // boundsF mirrors bounds because drawRoundRect takes a RectF here; both are replaced
        // together on every layout call.
        this.boundsF = new RectF( bounds );
    }

    public void setCornerRadius( final int radius ) {
        // COMPLEX_UNIT_DIP scales by display density, so 8 dp at density 2.0 gives 16 pixels,
        // truncated to an int.
        this.cornerRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radius,
                game.getResources().getDisplayMetrics() );
    }

    public void setBorderWidth( final int width ) {
        this.borderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width,
                game.getResources().getDisplayMetrics() );
    }
}
