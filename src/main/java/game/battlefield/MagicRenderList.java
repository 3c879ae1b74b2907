/*
 * Draws a list of indicators that callers assign. Nothing is drawn while the list is null or
 * empty.
 */
package game.battlefield;

import android.graphics.Canvas;

import java.util.List;

import game.battle.indicator.BaseIndicator;

public class MagicRenderList
{
    public List<BaseIndicator> magicSprites;

    public MagicRenderList()
    {
        this.magicSprites = null;
    }

    /**
     * Draws only sprites whose drawEnabled is set and whose enabled flag equals the argument. One
     * pass with true and one with false therefore draw two separate groups.
     */
    public void drawMagicSprites(Canvas canvas, boolean enabled)
    {
        if (this.magicSprites != null && !this.magicSprites.isEmpty())
        {
            for (BaseIndicator magicSprite : this.magicSprites)
            {
                if (magicSprite.drawEnabled && magicSprite.enabled == enabled)
                {
                    magicSprite.draw(canvas);
                }
            }
        }
    }
}
