package d.a.a.a.a.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import d.a.a.a.a.audio.SoundGroup;
import game.battlefield.InterruptionType;

/** Commando's voor aangeven wat er getekend moet worden. */
public class SceneController {

    /** Het game-object voor dingen als de positie etc. */
    public final GameSurfaceView game;

    /**  Definitie van het type interruption. */
    public InterruptionType transition;

    /** De geluiden bij de scene. */
    public final SoundGroup sounds;

    /** Beheer van de te tekenen onderdelen. */
    public SceneManager layerManager;

    /** De achtergrond. */
    public final Bitmap background;

    /** Toestand van de scene. */
    public final SceneState state;

    /** Is de scene zichtbaar? */
    public boolean visible;

    /** Het onderdeel voor het effect als de hele scherm in zwart overgaat. */
    public FadeOverlay fade;

    /** Definitie dat de scene is voorbereid. */
    public boolean ready;

    /** Maak een nieuw object voor tekenen van de scene.
     * @param game Het hoofd-object.
     */
    public SceneController(GameSurfaceView game) {
        this.game = game;
        this.state = new SceneState(game);
        this.transition = InterruptionType.none;
        // This paint is configured but never stored, so it has no effect after the constructor
        // returns.
        Paint fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fontPaint.setColor(Color.BLACK);
        fontPaint.setTextSize(game.getScreenPositions().sideMargin);
        fontPaint.setStyle(Paint.Style.FILL);
        fontPaint.setTypeface(game.getBitmapGoodies().fonts.titleFont);
        // The background is loaded once, here, and stays fixed for the life of the controller.
        this.background = game.getAnimatedImageMap().getFirstBitmap(SpriteAnimation.scene1.getResourceKey(), false, new ImageProperties());
        this.visible = false;
        // The overlay is created lazily by startFade, so fade is null until the first fade starts.
        this.fade = null;
        this.sounds = new SoundGroup(this.game);
        this.ready = false;
    }

    /** Start het oplichten van het scherm.
     * @param fadeInStep Stapgrootte voor het oplichten van het scherm.
     */
    public void startFade(int fadeInStep) {
        // An existing overlay is reused, so its callback and target stay in place across fades.
        if (this.fade == null) {
            this.fade = new FadeOverlay(this.game);
        }
        // With resetOnToggle set, this also puts alpha at 255, so the fade starts from full black.
        this.fade.setFadingIn(true);
        this.fade.fadeInStep = fadeInStep;
    }
}
