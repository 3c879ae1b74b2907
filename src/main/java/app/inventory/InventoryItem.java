/*
 * Builds one cell of the language-flag grid from a flag, a column and a row. The constructor loads
 * the flag's drawable, scales it to a fixed share of the screen height, and computes the cell
 * rectangle from the shared button bounds. draw then outlines the cell, draws the icon and writes
 * the translated label to its right. The label stays writable so it can be reloaded after a
 * language change.
 */
package app.inventory;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.util.AssetLoader;
import app.game.GameSurfaceView;
import app.layout2.ScreenPositions;
import app.game.core.main.engine.util.BitmapUtils;
import app.game.core.main.engine.util.TextRenderer;

public class InventoryItem {

    /**
     * Not final, so FlagController can replace it with the text in the new language without
     * rebuilding the item.
     */
    public String label;
    public final Rect bounds;
    public final Bitmap icon;
    public final Paint paint;
    public final FlagType flag;
    public final int textY;
    public final int textX;
    public final GameSurfaceView game;

    public InventoryItem(FlagType flag, int col, int row, GameSurfaceView game) {
        this.flag = flag;
        this.game = game;

        // Stroke style makes the rounded rectangle in draw an outline only, and the text size
        // follows the screen's side margin.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(getScreenPositions().sideMargin);
        String name = flag.name();
        Resources resources = game.getResources();

        // The drawable is found by the enum constant's name, so each FlagType needs a drawable
        // with exactly that name.
        int resId = resources.getIdentifier("syvodex.game.studio.sicarios:drawable/" + name,null, null);
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, BitmapUtils.decodeOptions);

        // The height is 6% of the screen and the width keeps the source aspect; for a 1000 px
        // screen and a 120x80 source, this gives 60 px high and 90 px wide.
        float targetHeight = (game.getScreenRatios().screenHeight * 0.06F); // 6% of screen height
        float aspect = (float) bitmap.getWidth() / bitmap.getHeight();
        float targetWidth = targetHeight * aspect;

        icon = Bitmap.createScaledBitmap(bitmap, (int)targetWidth, (int)targetHeight, true);


        this.label = AssetLoader.getString(flag.name(), game.getResources());
        // The vertical offset grows by 26 scaled units per row, and row 0 gets 6 more; with a
        // height ratio of 1, rows 0, 1 and 2 are offset by 6, 26 and 52.
        int yOffset = (int) (row * 26 * game.getScreenRatios().heightRatio);
        if (row == 0) {
            yOffset += (int) (6 * game.getScreenRatios().heightRatio);
        }
        int gap = (int)AssetLoader.scaleX(200, game);
        // Each column shifts right by one button width plus a gap of 200 scaled units; left and
        // right shift by the same amount, so every cell keeps the button width.
        int left = getScreenPositions().buttonBounds.left + ((getScreenPositions().buttonBounds.width() + gap) * col);
        int top = getScreenPositions().buttonBounds.top + (getScreenPositions().buttonBounds.height() * row) + yOffset;
        int right = getScreenPositions().buttonBounds.right + ((getScreenPositions().buttonBounds.width() + gap) * col);
        // Using row + 1 makes the cell exactly one button height tall.
        int bottom = getScreenPositions().buttonBounds.top + (getScreenPositions().buttonBounds.height() * (row+1)) + yOffset;
        this.bounds = new Rect(left, top, right, bottom);

        this.textX = game.toScreenX(40);
        this.textY = game.toScreenY(20);
    }

    public final ScreenPositions getScreenPositions() {
        return game.getScreenRatios().screenPositions;
    }

    /**
     * Draws the outline, then the icon inside it, then the label starting just past the icon's
     * width.
     */
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom,
                4f, 4f, paint);
        canvas.drawBitmap(icon, bounds.left + textY, bounds.top + game.getScreenPositions().margin, paint);
        TextRenderer.drawTextTop(label, bounds.left + icon.getWidth() + textX,
                bounds.top + textY, bounds.width(), bounds.height(),
                game.getScreenRatios().screenPositions.sideMargin, Color.WHITE, game.getFontAssets().bodyFont, canvas);

    }


}
