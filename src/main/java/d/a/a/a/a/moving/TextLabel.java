package d.a.a.a.a.moving;

import android.graphics.Paint;
import android.graphics.Point;
import android.text.StaticLayout;

import app.game.GameSurfaceView;
import app.game.core.main.engine.util.LayoutTextPaint;
import app.game.core.main.engine.util.TextRenderer;

/**
 * Label voor een tekst weer te geven op een positie
 */
public class TextLabel {
    public final LayoutTextPaint style;

    /** Huidige tekst */
    public String text;

    /** Layout voor de huidige tekst */
    public StaticLayout layout;

    /** de huidige positie op het scherm */
    public final Point origin;

    /** de context game */
    public final GameSurfaceView context;

    /**
     * Builds the text style from the given paint and game. The text starts as null and the layout
     * stays unset until setText is called.
     */
    public TextLabel(Paint textPaint, GameSurfaceView game) {
        context = game;

        style = TextRenderer.createTextPaint(textPaint, context);
        text=null;
        origin = new Point();
    }

    /**
     * tekst van label aanpassen
     */
    public void setText(String text){
        this.text=text;

        // The layout is rebuilt on every call, so after setText the text and the layout always
        // match.
        layout = TextRenderer.createLayoutFromPaint(this.text, style);
    }
}
