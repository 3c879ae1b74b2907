package app.game.core.main.engine.util;

import app.util.AssetLoader;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.game.animation.ItemType;
import app.game.animation.SpriteSheet;
import app.layout.widget.WidgetContext;

public class BitmapUtils
{
    /**
     * Shared by every decode in this class; changing a field here changes all later loads.
     */
    public static final BitmapFactory.Options decodeOptions;
    static {
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = false;
        // Lets Android scale drawables to screen density while decoding.
        decodeOptions.inScaled = true;
    }

    /**
     * @param spriteSheet A sprite list design.
     * @param scaledWidth The desired value for width.
     * @param scaledHeight The desired value for height.
     * @param imageProperties The container for image properties, like height and width.
     * @return A two-dimensional array of bitmaps.
     */
    public static Bitmap[][] loadSpriteSheet(SpriteSheet spriteSheet, int scaledWidth, int scaledHeight, ImageProperties imageProperties, Resources resources)
    {
        imageProperties.rows = spriteSheet.getRows();
        imageProperties.columns = spriteSheet.getColumns();

        Bitmap img = decodeDrawable(spriteSheet.name(), resources, decodeOptions);

        // Width and height are first the full sheet size, used for splitting, then overwritten
        // below with one frame's size.
        imageProperties.setWidth(img.getWidth());
        imageProperties.setHeight(img.getHeight());

        Bitmap[][] imgArr = new Bitmap[imageProperties.rows][imageProperties.columns];
        // Integer division drops leftover pixels; a 100 pixel tall sheet with 3 rows gives 33
        // pixel rows.
        int singleHeight = imageProperties.height / imageProperties.rows;

        for (int row = 0; row < imageProperties.rows; row++)
        {
            imgArr[row] = splitBitmap(img, 0, (row * singleHeight), singleHeight, imageProperties.columns);
        }

        // Pas de grootte aan als deze wat anders wordt opgegeven.
        if (scaledWidth != 0 && scaledHeight != 0)
        {
            for (int i = 0; i < imgArr.length; i++)
            {
                for (int j = 0; j < imgArr[i].length; j++)
                {
                    imgArr[i][j] = Bitmap.createScaledBitmap(imgArr[i][j], scaledWidth, scaledHeight, false);
                }
            }
        }

        // After this, width and height describe a single frame, not the sheet.
        imageProperties.setWidth(imgArr[0][0].getWidth());
        imageProperties.setHeight(imgArr[0][0].getHeight());

        return imgArr;
    }

    public static Bitmap loadScaledBitmap(String path, WidgetContext ctx)
    {
        // Resource names are resolved at runtime, so an unknown name only shows up when decoding
        // runs.
        int resId = ctx.getResources().getIdentifier("syvodex.game.studio.sicarios:drawable/" + path, null, null);

        Bitmap tmp = BitmapFactory.decodeResource(ctx.getResources(), resId, decodeOptions);

        // The context must actually be a GameSurfaceView, otherwise this cast throws.
        GameSurfaceView game = (GameSurfaceView) ctx;
        // Dividing by density undoes the density scaling from decoding; with widthRatio 2 and
        // density 2 the width stays the same.
        int scaledWidth = (int) (tmp.getWidth() * (game.getScreenRatios().widthRatio / game.getScreenRatios().density));
        int scaledHeight = (int) (tmp.getHeight() * (game.getScreenRatios().heightRatio / game.getScreenRatios().density));

        return Bitmap.createScaledBitmap(tmp, scaledWidth, scaledHeight, true);
    }

    /**
     * Helper methode voor het inladen uit een bitmap.
     *
     * @param bmp The sprite sheet.
     * @return All bitmap parts from the sprite sheet.
     */
    public static Bitmap[] splitBitmap(Bitmap bmp, int x, int y, int height, int count)
    {
        AssetLoader.checkArgument(count != 0);

        Bitmap[] bitArr = new Bitmap[count];
        // Each frame is width divided by count, truncated; extra pixels on the right are skipped.
        int width = bmp.getWidth() / count;

        for (int i = 0; i < bitArr.length; i++)
        {
            Bitmap b = Bitmap.createBitmap(bmp, x  + (i * width), y, width, height);
            bitArr[i] = b;
        }
        return bitArr;
    }

    public static Bitmap flipHorizontal(Bitmap bmp)
    {
        Matrix m = new Matrix();
        // Mirrors around the center so the flipped image stays within the same bounds.
        m.postScale(-1, 1, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);
        return Bitmap.createBitmap(bmp, 0,0, bmp.getWidth(), bmp.getHeight(), m, true);
    }

    /**
     * Loads and splits the whole sheet each call, then keeps only one frame; width and height
     * are the scaled frame size.
     */
    public static Bitmap getSpriteBitmap(ItemType type, int width, int height, ImageProperties properties, Resources resources)
    {
        Bitmap[][] array = loadSpriteSheet(type.getSpriteSheet(), width, height, properties, resources);
        return array[type.getRow()][type.getCol()];
    }

    public static Bitmap decodeDrawable(String name, Resources resources, BitmapFactory.Options options)
    {
        // Same runtime name lookup as loadScaledBitmap.
        int resourceId = resources.getIdentifier("syvodex.game.studio.sicarios:drawable/" + name, null, null);
        return BitmapFactory.decodeResource(resources, resourceId, options);
    }
}
