package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import app.game.GameSurfaceView;
import app.game.ImmersiveModeListener;
import app.game.animation.SpriteAnimation;
import app.layout.widget.WidgetContext;
import app.layout2.ScreenPositions;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

/**
 * Static helpers of the game: strings by resource name, screen scaling from the 1280 by 720
 * reference, the stored purchase and save, the window setup and the purchase signature check.
 */
public final class AssetLoader {

    /**
     * Every getIdentifier lookup uses this package. The tests repeat the same string, so change
     * them together.
     */
    private static final String PACKAGE = "syvodex.game.studio.sicarios";
    private static final String PURCHASED_KEY = "syvodex.game.studio.sicario.billing";
    private static final String ORDER_ID_KEY = "orderId";

    private AssetLoader() {
    }

    /**
     * The string resource with this name, formatted with the arguments when there are any.
     */
    public static String getString(String key, Resources res, Object... formatArgs) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        int id = res.getIdentifier(key, "string", PACKAGE);
        // With no arguments the string is returned unformatted, so a literal % in it stays as it
        // is.
        return formatArgs.length == 0 ? res.getString(id) : res.getString(id, formatArgs);
    }

    public static void applyLanguage(String language, Resources res) {
        Configuration config = res.getConfiguration();
        // Takes a bare language code such as "nl". updateConfiguration changes these Resources in
        // place, so later getString calls use the new language.
        config.setLocale(new Locale(language));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNumber(String s) {
        // An optional minus, then digits only. "-12" matches; "+3", "1.5" and "" do not. There is
        // no range check, so a match can still overflow Integer.parseInt. A null argument throws
        // NullPointerException, unlike isEmpty.
        return s.matches("-?\\d+");
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into "null" rather than failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static <T> T requireNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Reference units (1280 wide) to screen pixels along x. */
    public static float scaleX(double value, WidgetContext context) {
        // With widthRatio 1.5, 200 becomes 300 and -200 becomes -300.
        return (float) (value * context.getScreenRatios().widthRatio);
    }

    /** Reference units (720 high) to screen pixels along y. */
    public static float scaleY(double value, WidgetContext context) {
        return (float) (value * context.getScreenRatios().heightRatio);
    }

    /** The x of a grid column, in screen pixels. */
    public static int columnToX(double column, WidgetContext context) {
        ScreenPositions positions = context.getScreenPositions();
        // Only the product is truncated, toward zero, before gridLeft is added. Column 2.5 with
        // cellWidth 45 gives gridLeft + 112.
        return positions.gridLeft + (int) (column * positions.cellWidth);
    }

    /** The y of a grid row, in screen pixels. */
    public static int rowToY(double row, WidgetContext context) {
        ScreenPositions positions = context.getScreenPositions();
        return positions.gridTop + (int) (row * positions.cellHeight);
    }

    /** Name of the animation is the base name and the suffix joined by an underscore. */
    public static SpriteAnimation animationFor(String baseName, String suffix) {
        // valueOf throws IllegalArgumentException when no constant has the joined name.
        return SpriteAnimation.valueOf(baseName + "_" + suffix);
    }

    public static <T> T newItem(Class<T> clazz, GameSurfaceView game) {
        try {
            // The class needs a public constructor that takes exactly one GameSurfaceView.
            return clazz.getConstructor(GameSurfaceView.class).newInstance(game);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure is rethrown unchecked with the class name. This includes an
            // exception thrown inside the constructor, which arrives wrapped in
            // InvocationTargetException.
            throw new IllegalStateException(clazz.getName(), e);
        }
    }

    /** Number of checkAd calls before the ads are loaded. */
    public static int adThreshold(GameSurfaceView game) {
        return 10;
    }

    public static SharedPreferences getPreferences(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void writeFile(SharedPreferences prefs, String key, String text) {
        // apply() writes to disk in the background; the new value is readable from prefs at once.
        prefs.edit().putString(key, text).apply();
    }

    public static boolean isPurchased(SharedPreferences prefs) {
        // An absent key reads as not purchased.
        return prefs.getBoolean(PURCHASED_KEY, false);
    }

    public static String getOrderId(SharedPreferences prefs) {
        // Returns an empty string when no order id has been stored.
        return prefs.getString(ORDER_ID_KEY, "");
    }

    /** Immersive fullscreen, applied again whenever the system bars come back. */
    public static void setFullscreen(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(3846);
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));
    }

    /**
     * Checks the purchase data against its signature with the Base64 X.509 RSA public key
     * (SHA1withRSA). False on empty input, a bad signature or any failure to verify.
     *
     * @throws IOException when the key is not a valid key
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws IOException {
        // Null or empty in any argument gives false, never an exception.
        if (isEmpty(base64PublicKey) || isEmpty(signedData) || isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        } catch (Exception e) {
            return false;
        }
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes() uses the platform default charset, which is UTF-8 on Android. The data
            // must have been signed as those same bytes.
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (Exception e) {
            return false;
        }
    }
}
