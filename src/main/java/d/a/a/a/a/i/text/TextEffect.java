/*
 * Lists text display effects, each fixing an event-disable time, fade steps and waits, a font, a
 * text size and a y value. The constructor stores its arguments for the matching getters and
 * rejects any effect whose event-disable time and fade-out step are both nonzero. shouldFadeOut
 * and shouldDisableEvents are exact opposites, both decided only by fadeOutStep.
 */
package d.a.a.a.a.i.text;

import app.layout2.FontType;
import app.util.AssetLoader;

/**
 * Effect style used in text
 * 
 * Disable events is in milliseconds
 */
public enum TextEffect {
    /**
     * Event-disable time 0 ms, fade-in step 10, fade-out step 6, waits of 20 and 90, text size 50
     * and y value 30. It passes the constructor check because the first value is 0, and its
     * fade-out step of 6 makes it fade out without disabling events.
     */
    demo_version(0, 10, 6, 20, 90, FontType.defaultFont, 50, 30);

    private final int disableEventsInMillisecs;
    private final int fadeInStep;
    private final int fadeOutStep;
    private final int waitBeforeFadeInAlphaCounter;
    private final int waitBeforeFadeOutAlphaCounter;

    private final FontType font;
    private final int textSize;
    private final int virtualY;

    TextEffect(int disableEventsInMillisecs, int fadeInStep, int fadeOutStep,
            int waitBeforeFadeInAlphaCounter, int waitBeforeFadeOutAlphaCounter,
            FontType font, int textSize, int virtualY) {
        this.disableEventsInMillisecs = disableEventsInMillisecs;
        this.fadeInStep = fadeInStep;
        this.fadeOutStep = fadeOutStep;

        this.waitBeforeFadeInAlphaCounter = waitBeforeFadeInAlphaCounter;
        this.waitBeforeFadeOutAlphaCounter = waitBeforeFadeOutAlphaCounter;

        this.font = font;
        this.textSize = textSize;
        this.virtualY = virtualY;

        // Fail on invalid effect typed
        AssetLoader.checkArgument(disableEventsInMillisecs == 0 || fadeOutStep == 0,
                "Een van beide moet 0 zijn");
    }

    public int getDisableEventsInMillisecs() {
        return disableEventsInMillisecs;
    }

    public int getFadeInStep() {
        return fadeInStep;
    }

    public int getFadeOutStep() {
        return fadeOutStep;
    }

    public FontType getFont() {
        return font;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getVirtualY() {
        return virtualY;
    }

    public int getWaitBeforeFadeInAlphaCounter() {
        return waitBeforeFadeInAlphaCounter;
    }

    public int getWaitBeforeFadeOutAlphaCounter() {
        return waitBeforeFadeOutAlphaCounter;
    }

    /**
     * True when fadeOutStep is 0 or negative; with the constructor check, an effect either
     * disables events or fades out.
     */
    public boolean shouldDisableEvents() {
        return !shouldFadeOut();
    }

    public boolean shouldFadeOut() {
        return fadeOutStep > 0;
    }
}
