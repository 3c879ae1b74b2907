package app.game.animation;

import android.graphics.Paint;

public class FadingPaint extends Paint {

    /**
     * Alpha moves in steps of 13 between 100 and 255; fadingIn actually means fading down.
     */
    public int alpha = 255;
    public boolean fadingIn = true;

    public void fade() {
        if (fadingIn) {
            alpha = alpha - 13;
            // Clamped so the range ends stay exact: 100 is reached after 12 steps from 255.
            if (alpha <= 100) {
                alpha = 100;
                fadingIn = false;
            }
        } else {
            alpha = alpha + 13;
            if (alpha >= 255) {
                alpha = 255;
                fadingIn = true;
            }
        }
        setAlpha(alpha);
    }
}
