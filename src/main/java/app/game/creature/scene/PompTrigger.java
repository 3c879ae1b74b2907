/*
 * Water pump in the luiz scene. Using it plays the hero's pumping script, which sets progress
 * flags that draw reads every frame. While ch1_luiz_water_pomp_in_use is unset the loose handle
 * bitmap is drawn. While ch1_luiz_water_running is set the water effect is drawn and tickCount
 * counts draws, clearing the running flag after more than 150 of them. Hitting the pump with the
 * empty bowl while water runs fills the bowl, and the parent's action mode is offered only between
 * ch1_ana_ask_water_bowl and ch1_ana_has_water_bowl.
 */
package app.game.creature.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.game.GameSurfaceView;
import app.game.action.ActionMode;
import app.game.action.BattlefieldSize;
import app.game.animation.SpriteAnimation;
import app.game.creature.CreatureType;
import creature.label.LuizPompWater;
import app.game.item.ItemType;
import app.game.item.PaintCache;
import app.game.story.DoneType;
import app.game.story.ProgressFlag;

public class PompTrigger extends UsableCreature
{
    /**
     * The handle position is converted once from scene point 397, 327. In draw, x is still shifted
     * by the camera, while y is used as is.
     */
    public final int screenX;
    public final int screenY;
    public final Bitmap handleImage;
    
    /**
     * Created on the first draw with running water and kept afterwards; this class never clears
     * it.
     */
    public LuizPompWater waterEffect;
    
    public PompTrigger(GameSurfaceView context)
    {
        super(CreatureType.luiz_pomp, context);
        this.enabled = true;
        // Clearing the in-use flag on construction makes the handle visible from the first draw.
        context.getGameProgress().runtimeItems.items.remove(ProgressFlag.ch1_luiz_water_pomp_in_use);
        screenX = context.toScreenX(397);
        screenY = context.toScreenY(327);
        
        waterEffect = null;
        tickCount = 0;
        handleImage = context.getBattlefieldController().bitmapCache.getBitmapFor(SpriteAnimation.luiz_pomp_handle, true, context);
    }
    
    @Override
    public String getName()
    {
        return new StringBuilder("unstate [").append(ProgressFlag.ch1_luiz_water_running).append("], xy [463, 227]").toString();
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);

        if(!context.hasUnlockedItem(ProgressFlag.ch1_luiz_water_pomp_in_use))
        {
            canvas.drawBitmap(handleImage, screenX - context.getCameraCorrectedX(), screenY, PaintCache.getDefaultPaint());
        }
        
        if(context.hasUnlockedItem(ProgressFlag.ch1_luiz_water_running))
        {
            if(waterEffect == null)
            {
                waterEffect = new LuizPompWater(context);
            }
            waterEffect.draw(canvas);
            
            tickCount++;
            
            // Example: after a use hit resets tickCount to 0, the flag is removed on the 151st
            // draw with running water, and tickCount stays there until the next use hit.
            if(tickCount > 150)
            {
                context.getGameProgress().runtimeItems.items.remove(ProgressFlag.ch1_luiz_water_running);
            }
        }
    }
    
    // the time the pomp is running
    public int tickCount;

    @Override
    public void onHit()
    {
        String spawnScript;
        
        // The count restarts at tap time, before the script sets the running flag; if water is
        // already running, the current run counts again from zero.
        if(context.getInventoryScreen().view.currentItem.isUse())
        {
            // restart the running time of the pomp
            tickCount = 0;
            
            // The script marks the pump in use, which hides the handle during the five pump
            // strokes, then sets ch1_luiz_water_running and clears the in-use flag again.
            spawnScript = new StringBuilder("dest x [253], dir [right], xy [269, 87], state [")
                    .append(ProgressFlag.ch1_luiz_water_pomp_in_use).append("], " +
                            "sound [luiz_waterpomp], animate breno_pomp, " +
                            "sound [luiz_waterpomp], animate breno_pomp, " +
                            "sound [luiz_waterpomp], animate breno_pomp, " +
                            "sound [luiz_waterpomp], animate breno_pomp, " +
                            "sound [luiz_waterpomp], animate breno_pomp, " +
                            "move idle [breno_pomp], sound [luiz_waterpomp_water], state [")
                    .append(ProgressFlag.ch1_luiz_water_running).append("], animate [breno_pomp], unstate [")
                    .append(ProgressFlag.ch1_luiz_water_pomp_in_use)
                    .append("], animate lookdown2, move idle [breno_lookdown3]").toString();
        }
        else
        {
            ItemType selectedType = context.getInventoryScreen().view.currentItem.getInventoryItemType();
            if(selectedType == ItemType.bowl_empty)
            {
                // The running check happens at tap time; without running water the hero only looks
                // down and comments.
                if(context.hasUnlockedItem(ProgressFlag.ch1_luiz_water_running))
                {
                    // Filling costs 20 draws of running time: from tickCount 100 it jumps to 120,
                    // so the flag clears 31 draws later instead of 51.
                    tickCount += 20;
                    
                    spawnScript = new StringBuilder("dest x [560], dir [left], system disable_camera_sync [true], " +
                                    "xy [560, 45], system disable_camera_sync [false], animate breno_bowl3 [1 1 1 2 2 2 3 3 3 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4], " +
                                    "move idle [breno_bowl3], done [").append(DoneType.ch1_bowl_has_water).append("], " +
                                    "item remove [").append(ItemType.bowl_empty).append("], " +
                                    "item add [").append(ItemType.bowl_water.name()).append("], animate breno_bowl3 [4 3 2 1], " +
                                    "unmove idle, dest xy backwards [620 ").append(BattlefieldSize.battlefield4_luiz.size).append("]").toString();
                }
                else
                {
                    spawnScript = new StringBuilder("dir [").append(creatureType)
                            .append("], animate lookdown2, move idle [breno_lookdown3], text [luiz_fill_bowl_water_not_running_hero_1]").toString();
                }
            }
            else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bowl_rice)
            {
                spawnScript = new StringBuilder("dir [").append(creatureType)
                        .append("], text [luiz_fill_bowl_has_rice_hero_1]").toString();
            }
            else if(context.getInventoryScreen().view.currentItem.getInventoryItemType() == ItemType.bowl_water)
            {
                spawnScript = new StringBuilder("dir [").append(creatureType)
                        .append("], text [luiz_fill_bowl_already_filled_hero_1]").toString();
            }
            else
            {
                // Other items return before spawnCreature, so they produce no hero script.
                return;
            }
        }
        
        spawnCreature(CreatureType.hero, spawnScript);
    }
    
    @Override
    public ActionMode getSpecialType()
    {
        if(context.isActCompleted(DoneType.ch1_ana_ask_water_bowl) &&
            !context.isActCompleted(DoneType.ch1_ana_has_water_bowl))
        {
            return super.getSpecialType();
        }
        else
        {
            return ActionMode.none;
        }
    }
}
