/*
 * Builds ScreenRatios for two screen shapes and checks how the 1280 by 720 reference is fitted,
 * with the spare space as margins.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenRatiosTest {

    private static ScreenRatios ratios(int width, int height) {
        return new ScreenRatios(new Point(width, height), RuntimeEnvironment.getApplication().getResources());
    }

    @Test
    public void wideScreenFitsHeightAndBordersTheSides() {
        // 720 high fits at ratio 1, so the fitted width is 1280 and (1600 - 1280) / 2 = 160 on
        // each side.
        ScreenRatios ratios = ratios(1600, 720);
        assertEquals(1280, ratios.fittedWidth);
        assertEquals(160, ratios.horizontalMargin);
        assertEquals(ScreenBorders.screen_has_borders_on_left_and_right, ratios.borderType);
        assertEquals(1f, ratios.widthRatio, 0.0001f);
    }

    @Test
    public void tallScreenFitsWidthAndBordersTopAndBottom() {
        // 640 wide fits at ratio 0.5, giving 360 high and (480 - 360) / 2 = 60 above and below.
        ScreenRatios ratios = ratios(640, 480);
        assertEquals(360, ratios.fittedHeight);
        assertEquals(60, ratios.verticalMargin);
        assertEquals(ScreenBorders.screen_has_borders_on_top_and_bottom, ratios.borderType);
        assertEquals(0.5f, ratios.heightRatio, 0.0001f);
    }
}
