package app.layout2;

import android.graphics.Rect;

/**
 * Layout sizes and rectangles for the fitted 16:9 area, built from reference units times the scale
 * ratios.
 */
public class ScreenPositions {
    
    public final int width;
    public final int height;
    public final int halfWidth;  // 保留非缩放属性
    public final float scaleX;
    public final float scaleY;

    // 基础间距系统
    public final int margin;
    public final int smallPadding;
    public final int mediumPadding;
    public final int largePadding;

    // 文本和行高
    public final int lineHeight;
    public final int textHeight;
    public final int textSize;
    public final int textSizeScaled;

    // 按钮和图标
    public final int buttonHeight;
    public final int iconSize;
    public final int iconSmall;
    public final int cardHeight;
    public final int cardWidth;

    // 布局尺寸
    public final int headerHeight;
    public final int footerHeight;
    public final int sideMargin;
    public final int panelWidth;
    public final int rowHeight;
    public final int itemHeight;

    public final int bigMargin;
    public final int maxDialogWidth;

    // How far the shadow under a standing creature (hero or other) reaches up from its feet.
    public final int offsetY;

    // Width used for a sprite whose images are not loaded yet, and how far a creature's touch
    // area reaches above it.
    public final int defaultWidth, selectionOffset;

    // Opening-screen title inset, touch padding around an item slot, and the gap between an item
    // slot and its tooltip.
    public final int offsetX, itemPadding, tooltipOffsetY;
    // Cell size of the item-selection marker; it is cut from the same sheet as the items.
    public final Size selectionSize;

    // Scene creatures' pointer and shadow offsets: the jukebox pointer (originX, extent), Jeje's
    // pointer once hit (spacing), Lucky's shadow (baseY) and Ruan's shadow once seated (shot*).
    public final int originX, extent, spacing, baseY, shotX, shotWidth, shotOffset;
    // The ball-trick counter's lift above the ball (scrollOffset), and the Clara door pointer's step.
    public final int scrollOffset, step;

    public final Size cardSize;
    public final Size wideSize;
    
    // Token 尺寸 
    public final int tokenSize;
    public final int tokenSizeScaled;

    // 底部栏
    public final Rect bottomBar;

    public final Rect cornerBounds;
    public final Rect cornerBoundsScaled;

    // title 
    public final Rect titleBounds;

    public final Rect buttonBounds;

    public final int smallIconSize;

    // 网格尺寸
    public final int cellWidth;
    public final int cellHeight;
    public final int columns;
    public final int rows;
    public final int gridLeft;
    public final int gridTop;

    public final Rect infoBounds;

    // Constructor
    public ScreenPositions(int actualWidth, int actualHeight, int refWidth, int refHeight,
                       float widthRatio, float heightRatio
    ) {
        // 存储基础尺寸
        this.width = actualWidth;
        this.height = actualHeight;
        this.halfWidth = actualWidth / 2;  // 保持非缩放
        this.scaleX = widthRatio;
        this.scaleY = heightRatio;
        
        // 基础间距系统
        this.smallPadding = (int)(4 * scaleY);
        this.margin = (int)(8 * scaleY);
        this.mediumPadding = (int)(12 * scaleY);
        this.largePadding = (int)(16 * scaleY);
        
        // 文本和行高 - 使用scaleY
        this.lineHeight = (int)(30 * scaleY);
        this.textHeight = (int)(70 * scaleY);
        
        // 按钮和图标
        this.buttonHeight = (int)(50 * scaleY);
        this.cardHeight = lineHeight;
        this.cardWidth = (int)(60 * scaleY);
        
        // 布局尺寸
        this.headerHeight = (int)(75 * scaleY);
        this.footerHeight = (int)(100 * scaleY);
        this.panelWidth = (int)(170 * scaleY);
        this.rowHeight = (int)(40 * scaleY);
        this.itemHeight = rowHeight;

        this.bigMargin = (int)(20 * scaleY);
        this.maxDialogWidth = (int)(700 * scaleX);
        this.offsetY = (int)(10 * scaleY);
        this.defaultWidth = (int)(100 * scaleX);
        this.selectionOffset = (int)(20 * scaleY);
        this.originX = (int)(20 * scaleX);
        this.extent = (int)(40 * scaleY);
        this.spacing = (int)(50 * scaleY);
        this.baseY = (int)(170 * scaleY);
        this.shotX = (int)(200 * scaleY);
        this.shotWidth = (int)(200 * scaleY);
        this.shotOffset = (int)(20 * scaleY);
        this.scrollOffset = (int)(150 * scaleY);
        this.step = (int)(10 * scaleY);
            
    
        // 按钮和图标
        this.textSize = (int)(24 * scaleY);
        this.textSizeScaled = (int) (24 * scaleX);
        this.iconSize = (int)(30 * scaleX);
        this.iconSmall = (int)(34 * scaleY);

        // 布局尺寸
        this.sideMargin = bigMargin;  // 复用
        // The corner box is the bottom-right 60 by 60 in reference units; the scaled copy is in
        // screen pixels.
        this.cornerBounds = new Rect(refWidth - 60, refHeight - 60, refWidth, refHeight);
        this.cornerBoundsScaled = scaleRect(cornerBounds);


        this.cardSize = new Size(
            (int)(60 * scaleY),
            (int)(60 * scaleY)
        );
        this.selectionSize = cardSize;
        this.offsetX = (int)(20 * scaleX);
        this.itemPadding = margin;
        this.tooltipOffsetY = (int)(10 * scaleY);
        this.wideSize = new Size(
            (int)(200 * scaleX),
            (int)(60 * scaleY)
        );

        // This band covers the bottom 140 reference units of the screen.
        this.bottomBar = scaleRect(new Rect(0, refHeight - 140, refWidth, refHeight));

        Rect bottomBarBounds = new Rect(0, refHeight - 140, refWidth, refHeight);
        scaleRect(bottomBarBounds);
        Rect bounds = bottomBarBounds;
        int newLeft = bounds.left + 20;
        int newTop = bounds.top - 18;
        int width = 0;
        int height = 0;
        scaleBounds(newLeft, newTop, width, height);
        

        this.smallIconSize = (int)(90 * scaleX);
        // Eight icon-plus-card slots with the trailing icon gap removed, centered horizontally.
        int slotsWidth = (this.smallIconSize + this.cardWidth) * 8 - this.smallIconSize;
        int left = (actualWidth - slotsWidth) / 2;
        int textBottomMargin = 60;
        int textLineHeight = 45;
        int textBottom = bounds.bottom;
        // scaleRect left bounds in reference units, so the title is scaled by scaleY here, once.
        int titleTop = (int)((textBottom - textBottomMargin - textLineHeight) * scaleY);
        int bottom = (int)(textBottom * scaleY);
        this.titleBounds = new Rect(left, titleTop, actualWidth - left, bottom);
        scaleBounds(0, 0, refWidth, bounds.top);

 
        // ====== 动态计算 =======

        // 网格布局参数
        this.cellWidth = (int) (100 * scaleX);
        this.cellHeight = textHeight;
        
        // Integer division drops the leftover width; gridLeft centers the grid in it.
        this.columns = actualWidth / cellWidth;
        // Two rows are held back above the bottom bar; a small screen can make rows zero or negative.
        this.rows = bottomBar.top / cellHeight - 2;

        
        int gridWidth = columns * cellWidth;
        int gridHeight = rows * cellHeight;
        this.gridLeft = (actualWidth - gridWidth) / 2;
        // The grid sits directly above the bottom bar.
        this.gridTop = bottomBar.top - gridHeight;
        new Rect(gridLeft, gridTop, gridWidth + gridLeft, gridHeight + gridTop);

        this.tokenSize = (int) (80 * scaleX);
        this.tokenSizeScaled = (int) (80 * scaleY);
        int tokenInset = (tokenSizeScaled - cardWidth) / 2;
        
        int infoWidth = 640;
        // The info panel is 640 wide, centered then shifted 20 left, in reference units.
        int infoLeft = (refWidth - infoWidth) / 2 - 20;
        Rect infoMainBounds = new Rect(infoLeft, 0, refWidth - infoLeft, refHeight - 90);
        Rect infoTitleBounds = new Rect(
                infoMainBounds.left + 10, infoMainBounds.top + 20,
                infoMainBounds.right - 10, infoMainBounds.top + 20 + 18);
        this.infoBounds = scaleRect(new Rect(
                infoMainBounds.left, infoTitleBounds.bottom + 20 + 10,
                infoMainBounds.right - 10, infoTitleBounds.bottom + 20 + 160));
        

        Rect roomBounds2 = new Rect(
            (int)(refWidth * 0.1),
            (int)(refHeight * 0.15),
            (int)(refWidth * 0.9),
            (int)(bounds.bottom * 0.75)
        );
        scaleRect(roomBounds2);

        // Reference rectangle at 360,140 to 590,200, scaled into screen pixels.
        this.buttonBounds = scaleBounds(360, 140, 590, 200);

        Rect roomBounds33 = new Rect();
    }

    //## end Constructor ##

    // ### 辅助方法 ###
    public Rect scaleBounds(int left, int top, int right, int bottom) {
        return new Rect(
            (int)(left * scaleX),
            (int)(top * scaleY),
            (int)(right * scaleX),
            (int)(bottom * scaleY)
        );
    }

    public Rect scaleRect(Rect original) {
        return scaleBounds(original.left, original.top, original.right, original.bottom);
    }
}
