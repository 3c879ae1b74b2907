/*
 * Holds the paints, sizes and position state for a black box with white text. The constructor only
 * sets up the paints and the scaled padding and maximum width. layout, box size, position and
 * visibility are left for other code to set.
 */
package d.a.a.a.a.i.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.game.GameSurfaceView;
import app.util.AssetLoader;

public class TextLabel  {
    public final GameSurfaceView game;
    public final TextPaint textPaint;
    public final Paint background;
    
    /**
     * Left unset by the constructor, so layout starts null and boxWidth, boxHeight, x and y start
     * at zero.
     */
    public StaticLayout layout;
    public final int maxWidth;
    public final int paddingX;
    public final int paddingY;
    
    public int boxWidth;
    public int boxHeight;
    
    public int y;
    public int x;
    public boolean placeAbove;
    public boolean visible;

    /**
     * Paddings, maximum width and font size are scaled from virtual units to the screen, so the
     * label keeps its proportions on any screen size.
     */
    public TextLabel(GameSurfaceView game)
    {
        this.game = game;
        
        this.paddingX = (int) AssetLoader.scaleX(4.0, game);
        this.paddingY = (int) AssetLoader.scaleY(4.0, game);
        
        this.background = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.background.setColor(Color.BLACK);
        this.background.setStyle(Paint.Style.FILL);
        this.placeAbove = false;

        // Get flash textpaint
        this.textPaint = new TextPaint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(game.getFontAssets().titleFont);
        // Text size comes from the screen positions of the screen ratios rather than from a scaleX
        // or scaleY call like the paddings.
        this.textPaint.setTextSize(game.getScreenRatios().screenPositions.textSize);
        
        // A virtual width of 260 is scaled horizontally, the same way as paddingX.
        this.maxWidth = (int) AssetLoader.scaleX(260, game);
    }
}
