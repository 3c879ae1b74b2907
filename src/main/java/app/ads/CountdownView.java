/*
 * Draws a 3-2-1 countdown over the ad sprite indicator. The digit steps down once per
 * framesPerStep draw calls. Positions and text size are scaled from base coordinates through
 * toScreenX and toScreenY.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameSurfaceView;
import app.game.animation.SpriteAnimation;

import game.battle.indicator.BaseIndicator;

/*

Отрисовка отчета до воспроизведения рекламного ролика

*/

public class CountdownView extends BaseIndicator
{
    public final int textX;
    public final int textY;

    public final Paint digitPaint;

    /**
     * With 14, "3" shows on draws 1 to 13, "2" on 14 to 27 and "1" on 28 to 41. From draw 42 on,
     * nothing is drawn.
     */
    public final int framesPerStep;

    public int frameCounter;
    public int secondsLeft;

    public CountdownView(GameSurfaceView game)
    {
        super(SpriteAnimation.ad, 1.0, game);
        textX = game.toScreenX(160);
        textY = game.toScreenY(70);

        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setColor(Color.rgb(204, 204, 204));
        digitPaint.setTypeface(game.getFontAssets().titleFont);
        digitPaint.setTextSize(game.toScreenY(48));
        digitPaint.setStyle(Paint.Style.FILL);

        framesPerStep = 14;
        frameCounter = 0;
        secondsLeft = 3;

        positionX = game.toScreenX(20);
        positionY = game.toScreenY(20);

        drawEnabled = true;
    }

    @Override public void draw(Canvas canvas)
    {
        // Вычисление
        int decr = 1;

        frameCounter += decr;

        // Counting goes on after zero, so secondsLeft keeps falling below zero until AdManager
        // sets it back to 3.
        if(frameCounter >= framesPerStep) {
            secondsLeft = secondsLeft - decr;
            frameCounter = 0;
        }

        // Отрисовка
        if(secondsLeft <= 0) return;

        // The sprite frame is drawn with the digit paint's alpha, so both share one opacity.
        int alpha = digitPaint.getAlpha();

        drawFrame(canvas, alpha);

        canvas.drawText(secondsLeft + "", textX, textY, digitPaint);

        finishFrame();
    }
}
