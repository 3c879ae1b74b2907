package d.a.a.a.a.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameSurfaceView;

/** Laag boven de scene voor het effect dat de hele scene uitgaat. */
public class FadeOverlay {

    /** Het game-object voor dingen als de positie etc. */
    public final GameSurfaceView game;

    /** Stapgrootte voor het oplichten van het scherm. */
    public int fadeInStep;

    /** Stapgrootte voor het dimmen van het scherm. */
    public int fadeOutStep;

    /** Zet de alpha bij het starten of stoppen van een effect op de beginwaarde. */
    public boolean resetOnToggle;

    /** Verduisteringsniveau. */
    public int alpha;

    /** Wordt het scherm opgelicht? */
    public boolean fadingIn;

    /** Wordt het scherm gedimd? */
    public boolean fadingOut;

    /** Verf voor de zwarte laag. */
    public final Paint paint;

    /** Eventuele callback voor als het scherm volledig zwart is. */
    public FadeCallback callback;

    /** Het object dat wordt gemeld als het oplichten klaar is. */
    public FadeTarget target;

    /** Maak een nieuw scherm voor de animatie.
     * @param game Het hoofd-object.
     */
    public FadeOverlay(GameSurfaceView game) {
        this.game = game;
        // Steps are alpha units per draw call: fading in from 255 takes 3 frames (255, 155, 55,
        // then 0); fading out takes 4 frames (70, 140, 210, 280 capped at 255).
        this.fadeInStep = 100;
        this.fadeOutStep = 70;
        this.resetOnToggle = true;
        this.alpha = 0;
        this.fadingIn = false;
        this.fadingOut = false;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
    }

    /** Teken de laag en werk het effect bij.
     * @param canvas Het canvas om op te tekenen.
     */
    public void draw(Canvas canvas) {
        // Fading out takes priority; when both flags are set, only the fade-out advances.
        boolean wasFadingIn = this.fadingIn;
        if (wasFadingIn || this.fadingOut) {
            if (this.fadingOut) {
                this.alpha = this.alpha + this.fadeOutStep;
                // setFadingOut(false) resets alpha to 0 when resetOnToggle is set, so alpha must
                // be set to 255 after that call, not before.
                if (this.alpha >= 255) {
                    this.setFadingOut(false);
                    this.alpha = 255;
                    if (this.callback != null) {
                        // The frame is painted fully black before the callback runs, so no partly
                        // dimmed frame shows while the callback switches screens.
                        canvas.drawColor(Color.BLACK);
                        this.callback.onFadeComplete();
                    }
                }
            } else {
                if (wasFadingIn) {
                    this.alpha = this.alpha - this.fadeInStep;
                    if (this.alpha <= 0) {
                        // With resetOnToggle set, this call puts alpha back at 255, so the
                        // following line must set it to 0 again.
                        this.setFadingIn(false);
                        this.alpha = 0;
                        FadeTarget fadeTarget = this.target;
                        if (fadeTarget != null) {
                            fadeTarget.onFadeInComplete();
                        }
                    }
                }
            }
        }
        // At alpha 0 nothing is drawn, which keeps the scene fully visible once fading in has
        // finished.
        if (this.alpha > 0) {
            this.paint.setAlpha(this.alpha);
            canvas.drawRect(0,0,this.game.getScreenRatios().scaledWidth, this.game.getScreenRatios().scaledHeight, this.paint);
        }
    }

    /** Zet het oplichten aan of uit; begint eventueel vanaf volledig zwart. */
    public void setFadingIn(boolean fade) {
        // Switching the fade on or off resets alpha to full black whenever resetOnToggle is set.
        this.fadingIn = fade;
        if (this.resetOnToggle) {
            this.alpha = 255;
        }
    }

    /** Zet het dimmen aan of uit; begint eventueel vanaf volledig zichtbaar. */
    public void setFadingOut(boolean fade) {
        // Switching the fade on or off resets alpha to fully visible whenever resetOnToggle is
        // set.
        this.fadingOut = fade;
        if (this.resetOnToggle) {
            this.alpha = 0;
        }
    }

    /** Object dat wordt gemeld als het oplichten klaar is. */
    public interface FadeTarget {
        /** Melding dat het oplichten klaar is. */
        void onFadeInComplete();
    }

    /** Te gebruiken als je aan het eind van het dimmen een actie wilt uitvoeren. */
    public interface FadeCallback {
        /** Melding dat het scherm volledig zwart is. */
        void onFadeComplete();
    }
}
