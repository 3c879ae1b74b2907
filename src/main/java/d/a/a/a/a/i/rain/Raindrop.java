package d.a.a.a.a.i.rain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.acting.LoopType;
import app.layout2.BoardAssets;
import app.game.core.main.engine.util.BitmapUtils;
import app.game.core.main.engine.util.RandomUtils;

public class Raindrop {
    
    public final RaindropType type;
    
    public final GameSurfaceView game;
    public final Bitmap bitmap;
    public final Paint paint;
    public final RaindropSprite sprite;
    
    public int x;
    public int y;
    public int targetX; // Target when falling
    public int targetY;
    
    public final int speed;
    public final int minTargetY;
    public final int maxTargetY;

    public boolean visible;
    public boolean splashing;
    
    /**
     * All drops share one bitmap cached in the board assets, loaded from the first drop's type.
     * Later types reuse it as is.
     */
    public Raindrop(RaindropType type, GameSurfaceView game) {
        this.type = type;
        this.game = game;
        this.sprite = new RaindropSprite(game);

        // Enable the animation listener
        this.sprite.drawEnabled = false;
        this.sprite.indicatorState.animation.setPlayMode(LoopType.once, null);
        this.sprite.indicatorState.animation.listener = new RaindropOffscreenCallback(this);
        
        BoardAssets assets = game.getBitmapGoodies();
        if (assets.raindropBitmap == null) {
            assets.raindropBitmap = BitmapUtils.loadScaledBitmap(type.getImage(), assets.game);
        }
        this.bitmap = assets.raindropBitmap;
        
        // Drops land between virtual y 540 and just below the screen bottom.
        this.minTargetY = game.toScreenY(540);
        this.maxTargetY = game.getScreenRatios().screenHeight + this.bitmap.getHeight();
        
        // Create paint object
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Make these sort of fast
        this.speed = game.toScreenX(60);

        // Not splashing or visible
        this.visible = false;
        this.splashing = false;
        
        // Reset the raindrop
        this.reset(true);
    }

    public void draw(Canvas canvas) {

        // A drop is either falling as a bitmap or showing its splash, never both.
        if (!this.splashing) {
            // Draw raindrop bitmap on the canvas
            if (visible) {
                canvas.drawBitmap(bitmap, x, y, paint);
            }
        } else {
            // Draw the splash sprite
            this.sprite.positionX = x - bitmap.getWidth() + this.sprite.frameWidth;
            this.sprite.positionY = targetY + this.sprite.indicatorState.halfHeight 
                    - this.sprite.frameHeight;
            this.sprite.draw(canvas);
        }

        // Simple tick
        if (y > targetY) {
            // Animate the hitting of the rain
            if (!splashing && !this.sprite.drawEnabled) {
                splashing = true;
                this.sprite.drawEnabled = true;
                this.sprite.indicatorState.animation.restart();
                visible = false;
            }
        } else {
            // Increase x,y by using the rotation from Raindrop 
            float angle = (float) Math.atan2(targetY - y, targetX - x);

            double xNew = x + speed * Math.cos(angle);
            double yNew = y + speed * Math.sin(angle);

            x = (int) xNew;
            y = (int) yNew;
        }
    }

    /**
     * When initialize is true, y is spread over -height..height so the first frame already shows
     * rain. Later resets place drops above the screen.
     */
    public void reset(boolean initialize) {
        // Don't bother to draw anything
        visible = false;
        splashing = false;
        this.sprite.drawEnabled = false;
        this.sprite.indicatorState.animation.restart();
        
        // Take a random x position
        x = this.type == RaindropType.left 
                ? RandomUtils.nextIntInRange(0, game.getScreenRatios().screenWidth + 400)
                : RandomUtils.nextIntInRange(-400, game.getScreenRatios().screenWidth);
        
        if (initialize) {
            // Take a random pos on the screen
            y = RandomUtils.nextIntInRange(-game.getScreenRatios().screenHeight, 
                    game.getScreenRatios().screenHeight);
        } else {
            // Take a random pos above the screen
            y = RandomUtils.nextIntInRange(game.getScreenRatios()
                    .screenHeight * -2, this.bitmap.getHeight() * -1);
        }
        
        // Let it fall in a random angle within the screen
        targetX = this.type == RaindropType.left 
                ? x - 400
                : x + 400;
        
        targetY = RandomUtils.nextIntInRange(minTargetY, maxTargetY);
        
        // Set randomly alpha channel
        this.paint.setAlpha(RandomUtils.nextIntInRange(100, 255));
        // Set alpha sprite
        this.sprite.paint.setAlpha(this.paint.getAlpha());
        
        // Let it be visible
        visible = true;
    }
}
