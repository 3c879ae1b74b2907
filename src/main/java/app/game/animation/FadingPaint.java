package app.game.animation;

import android.graphics.Paint;

public class FadingPaint extends Paint {

    /**
     * Alpha moves in steps of 13 between 100 and 255, down while fadingOut and back up after.
     */
    public int alpha = 255;
    public boolean fadingOut = true;

    public void fade() {
        if (fadingOut) {
            alpha = alpha - 13;
            // Clamped so the range ends stay exact: 100 is reached after 12 steps from 255.
            if (alpha <= 100) {
                alpha = 100;
                fadingOut = false;
            }
        } else {
            alpha = alpha + 13;
            if (alpha >= 255) {
                alpha = 255;
                fadingOut = true;
            }
        }
        setAlpha(alpha);
    }
}
