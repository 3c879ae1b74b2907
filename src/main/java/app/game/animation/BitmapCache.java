/*
 * Loads sprite frame sets from drawable sheets and keeps them in a map keyed by a string built
 * from the sprite name, the direction or flip, and the scale. On a miss, loadBitmaps decodes the
 * sheet, splits it into properties.columns frames and optionally mirrors them. It then hands them
 * to the properties' callback, or else scales them by the screen height ratio, before caching.
 * Both the cache-hit and cache-miss paths write the first frame's size back into the
 * ImageProperties passed in.
 */
package app.game.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.game.GameSurfaceView;
import app.game.core.main.engine.util.BitmapUtils;
import app.layout.widget.WidgetContext;
import app.layout2.BoardAssets;
import app.util.AssetLoader;

public class BitmapCache {
    public final Map<String, Bitmap[]> cache;
    public final WidgetContext context;
    /**
     * Turning inScaled off decodes sheets at their stored pixel size, leaving all resizing to
     * loadBitmaps.
     */
    public final BitmapFactory.Options decodeOptions;

    public BitmapCache(WidgetContext context) {
        this.context = context;
        cache = new HashMap<>();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inScaled = false;
        decodeOptions = options;
    }

    /**
     * Key example: type hero at scale 2.0 gives hero_l_2.0, while at scale 1.0 loadBitmaps trims
     * it to hero_l.
     */
    public Bitmap[] loadLeftBitmaps(String type, ImageProperties properties) {
        return this.loadBitmaps(type, type + "_l_" + properties.scale, false, properties);
    }

    public Bitmap[] loadRightBitmaps(String type, ImageProperties properties) {
        return this.loadBitmaps(type, type + "_r_" + properties.scale, true, properties);
    }

    public Bitmap[] loadBitmaps(String type, String key, boolean flipHorizontal, ImageProperties properties) {
        // An unknown type is only logged here, but on a cache miss the later valueOf call throws,
        // so such a type loads only when it is already cached.
        try {
            properties.setType(SpriteAnimation.valueOf(type));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (key.endsWith("_1.0")) {
            key = key.substring(0, key.length() - 4);
        }

        if (cache.containsKey(key)) {
            Bitmap[] cachedBitmaps = cache.get(key);
            AssetLoader.requireNotNull(cachedBitmaps, "Bitmap exists but is null for " + key);
            properties.setWidth(cachedBitmaps[0].getWidth());
            properties.setHeight(cachedBitmaps[0].getHeight());
            return cachedBitmaps;
        }

        Bitmap sheet = BitmapUtils.decodeDrawable(SpriteAnimation.valueOf(type).getResourceKey(), context.getResources(), decodeOptions);

        Bitmap[] bitmaps;
        try {
            // Each frame uses the full sheet height and the column count that setType set just
            // above.
            bitmaps = BitmapUtils.splitBitmap(sheet, 0, 0, sheet.getHeight(), properties.columns);
        } catch (Exception e) {
            Log.w("ERROR", "getBitmap: " + properties.type.name());
            throw e;
        }

        int index;
        Bitmap[] source;
        int count;
        int position;
        // Each frame is replaced in place by its mirrored copy before any scaling.
        if (flipHorizontal) {
            index = 0;
            source = bitmaps;
            count = bitmaps.length;
            position = 0;

            for (; index < count; ++position) {
                Bitmap bmp = source[position];
                bitmaps[position] = BitmapUtils.flipHorizontal(bmp);
                ++index;
            }
        }

        // A callback takes the frames as they are and skips scaling; the result is still cached,
        // and its size is still recorded.
        BitmapsListener callback = properties.callback;
        if (callback != null) {
            callback.onBitmapsLoaded(bitmaps);
        } else if (properties.scale != 1.0) {
            index = 0;
            source = bitmaps;
            count = bitmaps.length;
            for (position = 0; position < count; ++position) {
                Bitmap bitmap = source[position];
                bitmaps[index] = Bitmap.createScaledBitmap(bitmap, (int) ((float) properties.scale * (float) bitmap.getWidth() * context.getScreenRatios().heightRatio), (int) ((float) properties.scale * (float) bitmap.getHeight() * context.getScreenRatios().heightRatio), true);
                ++index;
            }
        } else {
            index = 0;
            source = bitmaps;
            count = bitmaps.length;
            position = 0;
            while (position < count) {
                Bitmap bitmap = source[position];
                // At scale 1.0, each side is clamped to at least one pixel.
                bitmaps[index] = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) ((float) bitmap.getWidth() * context.getScreenRatios().heightRatio)), Math.max(1, (int) ((float) bitmap.getHeight() * context.getScreenRatios().heightRatio)), true);
                ++position;
                ++index;
            }
        }

        properties.setWidth(bitmaps[0].getWidth());
        properties.setHeight(bitmaps[0].getHeight());
        cache.put(key, bitmaps);

        return bitmaps;
    }

    /**
     * Keys are gathered first and removed after the loop, because removing from the HashMap while
     * iterating its keySet would throw. Matching is by prefix, so hero also clears heroine_l.
     */
    public void removeCachedBitmaps(SpriteAnimation animation) {
        String name = animation.getName();
        ArrayList keysForRemoval = null;
        for (String key : cache.keySet()) {
            if (key.startsWith(name)) {
                if (keysForRemoval == null) keysForRemoval = new ArrayList();
                keysForRemoval.add(key);
            }
        }

        if (keysForRemoval != null) {
            for (String k : (ArrayList<String>) keysForRemoval) {
                cache.remove(k);
            }
        }
    }

    public Bitmap[] loadBitmapsUnflipped(final String type, final ImageProperties properties) {
        return loadBitmaps(type, type, false, properties);
    }

    /**
     * This key has no scale part, so later calls with another scale reuse whatever was cached
     * first.
     */
    public Bitmap getFirstBitmap(String type, boolean flip, final ImageProperties properties) {
        return loadBitmaps(type, type + flip, flip, properties)[0];
    }

    /**
     * The resource key is passed on as the type, so it must also name a SpriteAnimation constant.
     */
    public Bitmap getBitmapFor(SpriteAnimation image, boolean flip, GameSurfaceView game) {
        String resourceKey = image.getResourceKey();
        BoardAssets bitmapGoodies = game.getBitmapGoodies();
        if (bitmapGoodies.drawOptions == null) {
            bitmapGoodies.drawOptions = new ImageProperties();
        }
        // The board's one shared ImageProperties is created on first use and overwritten by each
        // call. As in getFirstBitmap, the key appends the flip, so both copies are cached apart.
        return loadBitmaps(resourceKey, resourceKey + flip, flip, bitmapGoodies.drawOptions)[0];
    }
}
