package app.game.creature.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.animation.SpriteAnimation;
import app.game.creature.CreatureType;
import app.game.item.PaintCache;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;
import common.text.ScriptBuilder;
import nl.syvodex.game.studio.sicario.creature.CreatureCore;

/**
 * Pedro, present until the alley training is done; after the first job he is shown as a corpse or
 * a censored body, depending on whether the full game is bought.
 */
public class PedroScene extends GoodiesCreature {
   public Bitmap splatBitmap;
   public final String bodyVariant;
   public Point splatPosition;

   public PedroScene(GameSurfaceView gameView) {
      super(CreatureType.pedro, gameView);
      this.spriteInfo.comparatorHeight = -999;
      this.enabled = !gameView.isActCompleted(DoneType.ch1_alley_training_done);
      String variant;
      // The variant is fixed at construction, so a purchase takes effect only when the
      // scene is rebuilt.
      if (gameView.getInventoryScreen().menu.purchased) {
         variant = "dead";
      } else {
         variant = "censor";
      }

      this.bodyVariant = variant;
      this.splatBitmap = null;
      this.splatPosition = null;
   }

   @Override
   public void draw(Canvas canvas) {
      super.draw(canvas);
      // The splat is drawn only in the full game, once Pedro has been shot or the job is done.
      if ((this.context.hasUnlockedItem(ProgressFlag.ch1_firstjob_pedro_shot) || this.context.isActCompleted(DoneType.ch1_firstjob_done)) && this.context.getInventoryScreen().menu.purchased) {
         // The bitmap and its screen position are loaded once, on the first frame they are needed,
         // then reused.
         if (this.splatBitmap == null) {
            this.splatBitmap = this.context.getBattlefieldController().bitmapCache.getBitmapFor(SpriteAnimation.firstjob_pedro_splat2, false, this.context);
            this.splatPosition = new Point(this.context.toScreenX(1799), this.context.toScreenY(516));
         }

         // Only x is offset by the camera, so the splat scrolls horizontally with the scene.
         canvas.drawBitmap(this.splatBitmap, this.splatPosition.x - this.context.getCameraCorrectedX(), this.splatPosition.y, PaintCache.getDefaultPaint());
      }

   }

   @Override
   public String getName() {
      String script;
      if (this.context.isActCompleted(DoneType.ch1_firstjob_done)) {
         // Example: in the full game, the idle key becomes dead2, otherwise censor2.
         script = ScriptBuilder.finish(ScriptBuilder.startBuilder("xy [1531, 169], move idle ["), this.bodyVariant, "2]");
      } else {
         script = "xy [1531, 169]";
      }

      return script;
   }

   @Override
   public ActionMode getSpecialType() {
      ActionMode mode;
      // After the job, Pedro has no special action.
      if (this.context.isActCompleted(DoneType.ch1_firstjob_done)) {
         mode = ActionMode.none;
      } else {
         mode = super.getSpecialType();
      }

      return mode;
   }

   @Override
   public void onHit() {
      if (this.context.getInventoryScreen().view.currentItem.isUse()) {
         String script;
         CreatureCore heroCore;
         // Before Luiz is warned, a two-line exchange plays; after that Pedro gives a single short
         // line.
         if (!this.context.isActCompleted(DoneType.ch1_firstjob_warned_luiz)) {
            CreatureCore pedroCore = this.context.getCreature(CreatureType.pedro);
            pedroCore.spawnCreature(pedroCore.creatureType, "wait, text [firstjob_whatsup_pedro_1], text [firstjob_whatsup_pedro_2], proceed [hero]");
            heroCore = this.context.getCreature(CreatureType.hero);
            script = ScriptBuilder.startBuilder("dest x [1380], dir [right], proceed [").append(CreatureType.pedro).append("], wait, text [firstjob_whatsup_hero_3], text [firstjob_whatsup_hero_4]").toString();
         } else {
            CreatureCore pedroCore = this.context.getCreature(CreatureType.pedro);
            pedroCore.spawnCreature(pedroCore.creatureType, "wait, text [firstjob_whatsup_again_pedro_1]");
            heroCore = this.context.getCreature(CreatureType.hero);
            script = ScriptBuilder.startBuilder("dest x [1380], dir [right], proceed [").append(CreatureType.pedro).append("]").toString();
         }

         heroCore.spawnCreature(heroCore.creatureType, script);
      }

   }
}
