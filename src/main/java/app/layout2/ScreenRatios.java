/*
 * Fits the largest 16:9 area into the physical screen, centers it with margins and records which
 * sides get bars. Scale ratios relate that fitted area to a 1280x720 reference. A ScreenPositions
 * built from them turns reference sizes into pixel sizes for the rest of the layout.
 */
package app.layout2;

import android.content.res.Resources;
import android.graphics.Point;

public class ScreenRatios {
    
    public final int screenWidth;
    public final int screenHeight;
    public final int fittedWidth;
    public final int fittedHeight;
    public final int horizontalMargin;
    public final int verticalMargin;
    public final ScreenBorders borderType;
    
    public float widthRatio;
    public float heightRatio;
    public final ScreenPositions screenPositions;
    public final float density;
    public int referenceWidth;
    public int referenceHeight;
    public int scaledWidth;
    public int scaledHeight;

    public ScreenRatios( Point size, Resources resources ) {
        // 实际屏幕尺寸
        this.screenWidth = size.x;
        this.screenHeight = size.y;
        
        // 计算16:9最大适配（默认逻辑）
        int computedWidth = (int)(screenHeight / 720.0 * 1280.0);
        // Example: on 2400x1080, computedWidth is 1080/720*1280=1920, which fits, so the area is
        // 1920x1080 with a horizontal margin of 240.
        if (computedWidth <= screenWidth) {
            // 高度受限，左右留边
            this.fittedHeight = screenHeight;
            this.fittedWidth = computedWidth;
        } else {
            // 宽度受限，上下留边
            this.fittedWidth = screenWidth;
            // Example: on 1080x1920, computedWidth would be 3413, so the width is kept and the
            // height becomes (int)607.5=607, leaving a vertical margin of 960-303=657.
            this.fittedHeight = (int)(screenWidth / 1280.0 * 720.0);
        }

        // Horizontal margin is tested first; an exact 16:9 screen has both margins at zero and
        // gets no borders.
        this.horizontalMargin = (screenWidth / 2) - (fittedWidth / 2);
        this.verticalMargin = (screenHeight / 2) - (fittedHeight / 2);

        // 检测边框类型
        if (horizontalMargin > 0) {
            this.borderType = ScreenBorders.screen_has_borders_on_left_and_right;
        } else if (verticalMargin > 0) {
            this.borderType = ScreenBorders.screen_has_borders_on_top_and_bottom;
        } else {
            this.borderType = ScreenBorders.screen_has_no_borders;
        }

        // density 
        this.density = resources.getDisplayMetrics().density;

        // 计算缩放比例(baseline: 1280x720)
        this.referenceWidth = 1280;
        this.referenceHeight = 720;
        // Both ratios stay nearly equal because the fitted size keeps 16:9; a 1920x1080 area gives
        // 1.5 for each.
        this.widthRatio = (float) fittedWidth / referenceWidth;
        this.heightRatio = (float) fittedHeight / referenceHeight;
        // 缩放后的尺寸
        this.scaledWidth = (int)(referenceWidth * widthRatio);
        this.scaledHeight = (int)(referenceHeight * heightRatio);

        // ScreenPositions gets the fitted size and no margins, so its rectangles are measured from
        // the fitted area's top-left corner.
        this.screenPositions = new ScreenPositions(
            fittedWidth, fittedHeight, referenceWidth, referenceHeight,
            widthRatio, heightRatio
        );
    }

}
