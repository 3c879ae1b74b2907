/*
 * Shows a right-aligned special-offer text label that fades in once the scene is enabled. The
 * scene starts disabled, and usesItem reports true only while it is enabled. Each enable rebuilds
 * the label at zero alpha, so re-enabling restarts the fade.
 */
package app.game.creature.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import app.game.GameSurfaceView;
import app.game.creature.CreatureType;
import app.layout.widget.TextLabel;
import app.util.AssetLoader;

public class BarSpecialOfferScene extends HeroScene {
   public int fadeAlpha;

   public BarSpecialOfferScene(GameSurfaceView gameView) {
      super(CreatureType.bar_special_offer, gameView);
      this.setEnabled(false);
      this.spriteInfo.comparatorHeight = -999;
      this.fadeAlpha = 0;
   }

   @Override
   public void draw(Canvas canvas) {
      if (this.enabled && this.isVisible()) {
         // Fade the label in by 14 alpha steps per frame until fully opaque.
         int alpha = this.fadeAlpha;
         if (alpha < 255) {
            // Starting from 0, eighteen frames reach 252, and the nineteenth reaches 266, which is
            // clamped to 255; after that the alpha is no longer reapplied.
            alpha += 14;
            this.fadeAlpha = alpha;
            if (alpha > 255) {
               this.fadeAlpha = 255;
            }

            this.zone.setAlpha(this.fadeAlpha);
         }

         this.zone.draw(canvas);
      }

   }

   @Override
   public void setEnabled(boolean enabled) {
      if (enabled) {
         // The label is only built when enabling, and it is created before the enabled flag is
         // set, so draw finds a fresh label on the first enabled frame.
         this.zone = new TextLabel(AssetLoader.getString("special_offer", this.context.getResources()), 0, 29, TextLabel.Alignment.right, this.context);
         this.zone.setCornerRadius(4);
         this.zone.setBorderWidth(4);
         this.zone.backgroundPaint.setColor(Color.rgb(181, 156, 86));
         this.fadeAlpha = 0;
         this.zone.setAlpha(0);
      }

      this.enabled = enabled;
   }

   @Override
   public boolean usesItem() {
      return this.enabled;
   }
}
