/*
 * Holds the state and paints for an outlined text label. Two paints share a scaled text size and
 * the title font: a black stroke for the outline and a light grey fill. The text position is fixed
 * at construction, while text and frame stay public and mutable for the caller to update.
 */
package creature.label;

import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import game.battle.indicator.BallTrickIndicator;
import app.game.core.main.engine.util.LayoutTextPaint;
import app.game.core.main.engine.util.TextRenderer;
import app.util.AssetLoader;

public class CreatureTextStyle {

    public final int padding;
    public final int textX;
    public final int textY;
    public final LayoutTextPaint fillText;
    public final LayoutTextPaint strokeText;
    public int frame;
    public String text;

    public CreatureTextStyle(int x, int y, BallTrickIndicator obj, GameSurfaceView view) {
        text = "";
        // Padding, stroke width and text size are all scaled from base units through the view, so
        // the label keeps its proportions on any screen size.
        padding = (int) AssetLoader.scaleX(12, view);
        textX = x;
        textY = y;
        frame = 0;
        int textSize = view.toScreenX(76);
        // Stroke and fill share size and typeface so that the fill glyphs land exactly inside the
        // outline drawn by the stroke.
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setStrokeWidth((int) AssetLoader.scaleX(4, view));
        strokePaint.setColor(Color.BLACK);
        strokePaint.setTextSize(textSize);
        strokePaint.setTypeface(view.getFontAssets().titleFont);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(android.graphics.Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(224, 224, 224));
        fillPaint.setTextSize(textSize);
        fillPaint.setTypeface(view.getFontAssets().titleFont);
        // Both paints are wrapped by TextRenderer.createTextPaint only after they are fully
        // configured.
        strokeText = TextRenderer.createTextPaint(strokePaint, view);
        fillText = TextRenderer.createTextPaint(fillPaint, view);
    }
}
