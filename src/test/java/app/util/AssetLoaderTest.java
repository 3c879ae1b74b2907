/*
 * Tests three AssetLoader helpers under Robolectric: the purchase signature check with freshly
 * generated RSA keys, string lookup by resource name with and without format arguments, and
 * reference-to-screen scaling through a stubbed WidgetContext.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.Base64;
import app.game.animation.BitmapCache;
import app.layout.widget.WidgetContext;
import app.layout2.FontAssets;
import app.layout2.ScreenPositions;
import app.layout2.ScreenRatios;
import game.battlefield.BattlefieldController;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {

    /**
     * Only the exact bytes of this purchase record matter to the signature, not its fields.
     */
    private static final String DATA = "{\"orderId\":\"GPA.1234\",\"productId\":\"sicariosfullversion\"}";

    /**
     * Uses SHA1withRSA as verifyPurchase does, and NO_WRAP keeps line breaks out of the Base64,
     * which verifyPurchase decodes with DEFAULT.
     */
    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(data.getBytes());
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    @Test
    public void purchaseSignedWithAnotherKeyIsRejected() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair key = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        // Only the first pair's public half goes to verifyPurchase, in the X.509 encoding that
        // getEncoded gives for RSA public keys.
        String publicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP);

        // A signature from the other key, then data changed after signing with the right key, then
        // the matching pair; only the last may verify.
        assertFalse(AssetLoader.verifyPurchase(publicKey, DATA, sign(other.getPrivate(), DATA)));
        assertFalse(AssetLoader.verifyPurchase(publicKey, DATA.replace("1234", "9999"), sign(key.getPrivate(), DATA)));
        assertTrue(AssetLoader.verifyPurchase(publicKey, DATA, sign(key.getPrivate(), DATA)));
    }

    @Test
    public void stringsAreFoundByName() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // With no format arguments, getString must give what a plain lookup by identifier gives.
        assertEquals(res.getString(res.getIdentifier("app_name", "string", "syvodex.game.studio.sicarios")),
                AssetLoader.getString("app_name", res));
        String info = AssetLoader.getString("purchase_info", res, "GPA.1234");
        assertTrue(info, info.contains("GPA.1234"));
    }

    @Test
    public void referenceUnitsScaleByTheFittedWidth() {
        // 1920x1080 is 1.5 times the 1280x720 reference.
        final ScreenRatios ratios = new ScreenRatios(new Point(1920, 1080),
                RuntimeEnvironment.getApplication().getResources());
        // Only getScreenRatios and getScreenPositions return real values, which is all the scaling
        // helpers read; the rest are stubbed with zeros and nulls.
        WidgetContext context = new WidgetContext() {
            public int toScreenX(int x) { return 0; }
            public int toScreenY(int y) { return 0; }
            public boolean isBattleActive() { return true; }
            public BattlefieldController getBattlefieldController() { return null; }
            public ScreenPositions getScreenPositions() { return ratios.screenPositions; }
            public BitmapCache getAnimatedImageMap() { return null; }
            public FontAssets getFontAssets() { return null; }
            public ScreenRatios getScreenRatios() { return ratios; }
            public Resources getResources() { return null; }
            public int getCameraCorrectedX() { return 0; }
        };
        // 200 times the 1.5 width ratio gives 300 pixels; the y case shows negative values scale
        // the same way, -200 times 1.5 being -300.
        assertEquals(300f, AssetLoader.scaleX(200, context), 0.001f);
        assertEquals(-300f, AssetLoader.scaleY(-200, context), 0.001f);
    }
}
