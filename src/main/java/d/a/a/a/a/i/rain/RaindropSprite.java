/*
 * Splash sprite for a raindrop, built on the raindrophit1 animation at scale 1.0. Frame width is a
 * fifth of the first image's width, treating that image as a strip five frames wide.
 */
package d.a.a.a.a.i.rain;

import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;
import game.battle.indicator.BaseIndicator;

/**
 * Anim sprite for rain drops
 */
public class RaindropSprite extends BaseIndicator {
    
    public final int frameWidth;
    public final int frameHeight;

    public RaindropSprite(GameSurfaceView game) {
        super(SpriteAnimation.raindrophit1, 1.0, game);
        this.paint.setStyle(Paint.Style.FILL);
        this.frameWidth = images[0].getWidth() / 5;
        this.frameHeight = images[0].getHeight();
    }
}
