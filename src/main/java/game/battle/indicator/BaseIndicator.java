/*
 * Base for on-screen indicator sprites: it holds an animation, its loaded frame bitmaps, a screen
 * position and a paint. Owners set the position and drawEnabled, then call draw each frame. During
 * battle, draw skips painting when the bounds miss the viewport, but it still advances the
 * animation. moveTowardTarget treats the object as a MagicIndicator and steps it toward that
 * sprite's target until its bounds overlap a small box around the target.
 */
package game.battle.indicator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.game.animation.Animation;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import app.battle.magic.MagicIndicator;
import app.layout.widget.WidgetContext;
import app.util.AssetLoader;

public abstract class BaseIndicator {

    public boolean enabled;
    public final WidgetContext game;

    public Bitmap[] images;

    public Rect bounds;
    public Rect collisionBounds;
    public ImageProperties indicatorState;
    public int positionX = 0;
    public int positionY = 0;
    /**
     * When true, drawing subtracts the camera X, while the bounds always add it.
     */
    public boolean cameraRelative;
    public boolean moving;
    /**
     * Half size of the arrival box around a target: 6 units scaled to the screen.
     */
    public final int halfWidth;
    public final int halfHeight;
    public final Paint paint;
    /**
     * drawFrame paints only while this is true; the basic constructor leaves it false.
     */
    public boolean drawEnabled;

    /**
     * Runs the basic constructor, then replaces its image properties with scaled ones that carry
     * over the animation listener, and loads the frames unflipped using those properties.
     */
    public BaseIndicator(SpriteAnimation indicatorType, double indicatorScale, WidgetContext game) {
        this(indicatorType, game);
        Animation.AnimationListener prevListener = indicatorState.animation.listener;
        indicatorState = new ImageProperties();
        indicatorState.animation = new Animation(indicatorType);
        indicatorState.setType(indicatorType);
        indicatorState.scale = indicatorScale;
        indicatorState.columns = indicatorType.getColumns();
        // Copies over the listener from the animation being replaced.
        indicatorState.animation.listener = prevListener;
        images = game.getAnimatedImageMap().loadBitmapsUnflipped(indicatorType.getResourceKey(), indicatorState);
    }

    public SpriteAnimation getType() {
        return indicatorState.animation.animatedImageType;
    }

    public void draw(Canvas g) {
        boolean is_visible = true;
        // in battle do not show this sprite when it is out of view
        if (game.isBattleActive()) {
            is_visible = Rect.intersects(game.getBattlefieldController().viewport.bounds, getBounds());
        }
        if (is_visible) {
            drawFrame(g, this.paint.getAlpha());
        } else {
            // Off-screen frames still advance, so the animation keeps running while hidden.
            finishFrame();
        }

    }

    public void moveTowardTarget() {
        if (this.moving) {
            final MagicIndicator sprite = (MagicIndicator) this;
            // A target X of 0 means there is no target, so the sprite stays where it is.
            if (sprite.targetX == 0) {
                return;
            }
            // Steps along the direction to the target, scaled separately per axis; an angle of 0
            // with stepX 3 moves 3 right and 0 down.
            float angle = (float) Math.atan2(sprite.targetY - this.positionY, sprite.targetX - this.positionX);
            this.positionX += (int) Math.round(Math.cos(angle) * sprite.stepX);
            this.positionY += (int) Math.round(Math.sin(angle) * sprite.stepY);

            final int newX = sprite.targetX - this.halfWidth;
            final int newY = sprite.targetY - this.halfHeight;
            final Rect spriteBounds = this.getBounds();

            if (this.collisionBounds == null) {
                this.collisionBounds = new Rect();
            }
            // Arrival box: the target point widened by halfWidth plus one step on each side and
            // shifted by camera X to match getBounds. Example: target x 200, halfWidth 6, step 3,
            // camera 0 gives 191 to 209.
            this.collisionBounds.set(
                    newX - (int) sprite.stepX + this.game.getCameraCorrectedX(),
                    newY - (int) sprite.stepY,
                    sprite.targetX + this.halfWidth + (int) sprite.stepX
                            + this.game.getCameraCorrectedX(),
                    sprite.targetY + this.halfHeight + (int) sprite.stepY);

            // Rect.intersect also trims the shared bounds rectangle to the overlap; getBounds
            // recomputes it on its next call.
            if (spriteBounds.intersect(this.collisionBounds)) {
                this.moving = false;
            }
        }
    }

    public void finishFrame() {
        indicatorState.animation.advanceFrame();
    }

    /**
     * Draws the current frame with the given alpha and then advances the animation; while drawing
     * is disabled the frame does not advance either.
     */
    public void drawFrame(Canvas g, int alpha) {
        if (drawEnabled) {

            paint.setAlpha(alpha);

            if (cameraRelative) {
                g.drawBitmap(currentImage(), positionX - game.getCameraCorrectedX(), positionY,
                        paint);
            } else {
                g.drawBitmap(currentImage(), positionX, positionY, paint);
            }

            finishFrame();
        }
    }

    /**
     * frameCode indexes the loaded frame array, so it has to stay below images.length.
     */
    public Bitmap currentImage() {
        return this.images[this.indicatorState.animation.frameCode];
    }

    /**
     * Returns one reused rectangle in camera-offset coordinates. A zero width falls back to the
     * default width, and the height is at least 1, so a sprite that is not yet sized still has a
     * box.
     */
    public final Rect getBounds() {
        if (this.bounds == null) {
            this.bounds = new Rect();
        }
        this.bounds.set(this.positionX + this.game.getCameraCorrectedX(), this.positionY,
                this.positionX + this.game.getCameraCorrectedX()
                        + (this.indicatorState.width == 0 ? this.game.getScreenPositions().defaultWidth
                        : this.indicatorState.width),
                this.positionY + Math.max(1, this.indicatorState.height));
        return this.bounds;
    }

    /**
     * Basic setup: movement on, not camera relative, drawing off and no frames loaded; the scaled
     * constructor is the one that loads frames.
     */
    public BaseIndicator(SpriteAnimation indicatorType, WidgetContext game) {

        this.game = game;
        moving = true;
        cameraRelative = false;
        indicatorState = new ImageProperties();
        indicatorState.animation = new Animation(indicatorType);
        indicatorState.setType(indicatorType);
        bounds = null;
        collisionBounds = null;
        halfWidth = (int) AssetLoader.scaleX(6, game);
        halfHeight = (int) AssetLoader.scaleY(6, game);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        enabled = true;
        drawEnabled = false;
    }

    public boolean isDrawEnabled() {
        return drawEnabled;
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }
}
