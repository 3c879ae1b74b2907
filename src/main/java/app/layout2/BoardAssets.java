/*
 * Holds shared drawing resources for a game view. Fonts, text size and animation speed are fixed
 * at construction from the game, while bitmaps, image options and scalers start null.
 * getDrawOptions and getShadowBitmap create their value on first call and return the same object
 * afterwards. The shadow needs the game's battlefield controller at its first call.
 */
package app.layout2;

import android.graphics.Bitmap;
import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.AspectScaler;
import game.battle.indicator.UniformScaler;

// some resources are collected here for easy access
public class BoardAssets {
    
    public final FontAssets fonts;
    public final int textSize;
    public final int animationSpeed;
    public AspectScaler aspectScaler;
    public UniformScaler uniformScaler;

    public final GameSurfaceView game;

    public Bitmap shortBalloonBitmap;
    public Bitmap longBalloonBitmap;
    public Bitmap emptyBitmap;
    public Bitmap raindropBitmap;
    public Bitmap shadowBitmap;

    public ImageProperties drawOptions;
    public ImageProperties layoutOptions;

    public Bitmap getShadowBitmap() {
      if (shadowBitmap == null) {
        // Takes frame 0 of the unflipped shadow_default sprite, loaded with the lazily created
        // draw options.
        shadowBitmap = game.getBattlefieldController().bitmapCache.loadBitmapsUnflipped(SpriteAnimation.shadow_default.getResourceKey(), getDrawOptions())[0];
      }
      return shadowBitmap;
    }

    public BoardAssets(GameSurfaceView game) {
        this.game = game;

        this.shortBalloonBitmap = null;
        this.longBalloonBitmap = null;
        this.emptyBitmap = null;
        this.shadowBitmap = null;
        this.drawOptions = null;
        this.layoutOptions = null;
        this.aspectScaler = null;
        this.uniformScaler = null;

        this.fonts = game.getFontAssets();
        // 14 reference units mapped to screen pixels by game.toScreenY.
        this.textSize = game.toScreenY(14);
        // Inventory items slide up into their slot by this many pixels per frame.
        this.animationSpeed = game.toScreenY(30);
    }

    public final ImageProperties getDrawOptions() {
        // Creates a default ImageProperties on first use; later calls return that instance unless
        // the public field is reassigned.
        if (this.drawOptions == null) {
            this.drawOptions = new ImageProperties();
        }
        return this.drawOptions;
    }
}
