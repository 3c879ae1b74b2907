/*
 * Runs under Robolectric against the app's own resources, walking each constant of the game's
 * enums and looking up the drawable, raw sound or string it names. The image helper resolves a
 * drawable by its fully qualified name and decodes it, while the string helper only checks that an
 * identifier exists. Some tests also check sizes, such as sprite strips dividing evenly into their
 * columns or backgrounds being 720 high. The last test changes the Resources locale through
 * AssetLoader.applyLanguage and reads a menu string back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import app.chapter.ChapterType;
import app.game.animation.ItemType;
import app.game.animation.SpriteAnimation;
import app.game.animation.SpriteSheet;
import app.inventory.FlagType;
import app.util.AssetLoader;
import d.a.a.a.a.audio.SoundEffect;
import d.a.a.a.a.i.rain.RaindropType;
import game.battlefield.BattlefieldType;
import game.battlefield.InterruptionType;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every image, sound and string that the code's own enums name is in the resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private static final String PACKAGE = "syvodex.game.studio.sicarios";
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    private Bitmap image(String name) {
        // The "package:drawable/name" form needs no separate type or package arguments;
        // getIdentifier gives 0 when no such drawable exists, which the next assertion turns into
        // a failure naming it.
        int id = res.getIdentifier(PACKAGE + ":drawable/" + name, null, null);
        assertNotEquals("drawable " + name, 0, id);
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        // decodeResource gives null when the resource exists but is not a decodable image, so
        // broken files fail here as well as missing names.
        assertNotNull("decodes " + name, bitmap);
        return bitmap;
    }

    private void string(String key) {
        // Only checks that the name resolves; the text itself is never read or compared.
        assertNotEquals("string " + key, 0, res.getIdentifier(key, "string", PACKAGE));
    }

    @Test
    public void spriteStripsSplitIntoTheirColumns() {
        for (SpriteAnimation animation : SpriteAnimation.values()) {
            Bitmap bitmap = image(animation.getResourceKey());
            // Each strip must be a whole number of frames wide: a 600-pixel strip with 4 columns
            // gives 150-pixel frames and passes, while a 602-pixel strip would leave 2 pixels over
            // and fail.
            assertEquals(animation + " width % columns", 0, bitmap.getWidth() % animation.getColumns());
        }
    }

    @Test
    public void itemIconsFitTheirSheet() {
        for (SpriteSheet sheet : SpriteSheet.values()) {
            // The sheet's enum name is its drawable name; both dimensions must divide evenly into
            // the sheet's grid.
            Bitmap bitmap = image(sheet.name());
            assertEquals(0, bitmap.getWidth() % sheet.getColumns());
            assertEquals(0, bitmap.getHeight() % sheet.getRows());
        }
        // Indices are zero-based, so a sheet of 10 rows and 4 columns allows rows 0 to 9 and
        // columns 0 to 3.
        for (ItemType item : ItemType.values()) {
            assertTrue(item.name(), item.getRow() < item.getSpriteSheet().getRows()
                    && item.getCol() < item.getSpriteSheet().getColumns());
        }
    }

    @Test
    public void backgroundsFlagsAndRain() {
        for (BattlefieldType field : BattlefieldType.values()) {
            Bitmap background = image("battlefield" + field.getId());
            assertEquals(720, background.getHeight());
            assertTrue(background.getWidth() >= 1280);
            // Only battlefields reporting overlays need the "_ol" drawable; image does the
            // checking, so its bitmap is ignored.
            if (field.existsOverlays()) {
                image("battlefield" + field.getId() + "_ol");
            }
            string("scene_label_" + field.getId());
        }
        for (FlagType flag : FlagType.values()) {
            image(flag.name());
            string(flag.name());
        }
        for (RaindropType drop : RaindropType.values()) {
            image(drop.getImage());
        }
    }

    @Test
    public void soundsAreRawResources() throws Exception {
        for (SoundEffect sound : SoundEffect.values()) {
            // The entry name behind the sound's id must equal the constant's own name, so each
            // constant points at the raw file named like it.
            assertEquals(sound.name(), res.getResourceEntryName(sound.getResourceId()));
            try (InputStream in = res.openRawResource(sound.getResourceId())) {
                // read returns -1 at end of stream, so one byte read proves the raw file opens and
                // is not empty.
                assertTrue(sound.name(), in.read() >= 0);
            }
        }
    }

    @Test
    public void labelsAndMessages() {
        for (app.game.item.ItemType item : app.game.item.ItemType.values()) {
            string(item.getLabel());
        }
        for (InterruptionType type : InterruptionType.values()) {
            // An empty main text code and a null sub text code are both left unchecked.
            if (!type.getMainTextCode().isEmpty()) {
                string(type.getMainTextCode());
            }
            if (type.getSubTextCode() != null) {
                string(type.getSubTextCode());
            }
        }
        for (ChapterType chapter : ChapterType.values()) {
            string(chapter.getTitleCode());
        }
        // The order id passed as a format argument must appear in the formatted text.
        assertTrue(AssetLoader.getString("purchase_info", res, "GPA.1").contains("GPA.1"));
    }

    @Test
    public void eachFlagSwitchesTheMenuLanguage() {
        // Read before any locale change; the flag_en branch compares against this text.
        String english = AssetLoader.getString("inv_menu_new_game", res);
        for (FlagType flag : FlagType.values()) {
            // The flag name minus "flag_" is the language code, so flag_nl gives "nl"; each pass
            // updates the shared configuration and reads the string in that language.
            AssetLoader.applyLanguage(flag.name().replaceFirst("flag_", ""), res);
            String text = AssetLoader.getString("inv_menu_new_game", res);
            if (flag == FlagType.flag_en) {
                assertEquals(english, text);
            } else {
                assertNotEquals(flag.name(), english, text);
            }
        }
    }
}
