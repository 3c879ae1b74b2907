package d.a.a.a.a.i.text;

import android.graphics.Color;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.game.GameSurfaceView;
import app.game.core.main.engine.util.TextConfig;

public class TextBubble {
    
    public final GameSurfaceView game;
    
    public final TextConfig layoutParams;
    public final TextPaint textPaint;
    
    public StaticLayout layout;
    public TextEffect style;
    
    public int fadeInDelay;
    public int fadeOutDelay;
    
    public int fadeInStep;
    public int fadeOutStep;
    
    public String text;
    public int fadeState; // 0 wait, 1 fade in, 2 hold, 3 fade out, 4 done; -1 no fade
    public int alpha;

    /**
     * Starts with no text and no style. The layout spans the full screen and centres the text in
     * white, in the game typeface.
     */
    public TextBubble(GameSurfaceView game)
    {
        this.game = game;
        // Initial no text bubble
        this.style = null;
        this.text = null;
        this.alpha = 0;
        
        this.fadeState = 0;
        
        this.layoutParams = new TextConfig();
        layoutParams.centered = true;
        layoutParams.x = 0;
        // Make text take the entire screen
        layoutParams.width = game.getScreenRatios().screenWidth;
        layoutParams.height = game.getScreenRatios().screenHeight;
        layoutParams.color = Color.WHITE;
        layoutParams.typeface = game.getFontAssets().titleFont;
        
        // Get flash textpaint
        this.textPaint = new TextPaint();
        this.textPaint.setColor(layoutParams.color);
        this.textPaint.setAntiAlias(true);
        // Full opacity at first; fading is driven by alpha against the style steps.
        this.textPaint.setAlpha(255);
    }

}
