/*
 * Loads a title and a body typeface from bundled font assets each time it is constructed;
 * TextWidget draws its button text with titleFont.
 */
package app.layout2;

import android.content.res.Resources;
import android.graphics.Typeface;

public class FontAssets {
    public final Typeface titleFont;
    public final Typeface bodyFont;
    public FontAssets(Resources resources) {
        titleFont = Typeface.createFromAsset(resources.getAssets(), "fonts/Jua-Regular.ttf");
        bodyFont = Typeface.createFromAsset(resources.getAssets(), "fonts/Cinzel-VariableFont_wght.ttf");
    }
}
