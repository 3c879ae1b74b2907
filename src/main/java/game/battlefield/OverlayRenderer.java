/*
 * Draws the overlay on top of the battle scene: the inventory item bar with its fade, the
 * selection marker, and a rising popup text box. Each call also advances what it draws, stepping
 * the inventory alpha and moving, ageing and fading the popup. The animation speed therefore
 * follows how often draw is called.
 */
package game.battlefield;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Objects;

import app.game.GameSurfaceView;
import d.a.a.a.a.i.text.WideTextLabel;
import app.game.item.BaseInventoryItem;
import app.game.item.FadeState;
import app.game.item.InventoryView;
import app.layout2.ScreenPositions;

public class OverlayRenderer {

    public final GameSurfaceView game;
    public WideTextLabel popup;

    public OverlayRenderer(GameSurfaceView game) {
        this.game = game;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(game.getScreenRatios().screenPositions.textSize);
        popup = null;
    }

    public void draw(Canvas canvas) {
        if (game.getBattlefieldController().isReadyToPlay()) {
            InventoryView iv = game.getInventoryScreen().view;
            // Fades move by 50 per call, clamp at the limit, then clear the fade state. Fading in
            // from 0 goes 50, 100, 150, 200, 250, and then 300 clamps to 255, six calls in all.
            if (iv.fadeState == FadeState.fadein) {
                iv.alpha += 50;
                if (iv.alpha >= 255) {
                    iv.alpha = 255;
                    iv.fadeState = FadeState.none;
                }
                iv.bitmapPaint.setAlpha(iv.alpha);
            } else if (iv.fadeState == FadeState.fadeout) {
                iv.alpha -= 50;
                if (iv.alpha <= 0) {
                    iv.alpha = 0;
                    iv.fadeState = FadeState.none;
                }
                iv.bitmapPaint.setAlpha(iv.alpha);
            }
            // Walk item and chapter items are drawn only in battle and when the current
            // battlefield shows the hero; the use item always draws.
            if (iv.alpha > 0) {
                iv.drawItem(canvas, iv.useItem);
                if (iv.game.isBattleActive() && iv.game.getBattlefieldController().battlefieldSetup.layout.terrain.isHeroVisible()) {
                    iv.drawItem(canvas, iv.walkItem);

                    for (final BaseInventoryItem item : iv.items) {
                        if (item.inventoryItemType.getChapter() == iv.game.getGameProgress().getChapter()) {
                            iv.drawItem(canvas, item);
                        }
                    }
                }
                // The selection marker sits at the current item's rect, shifted right by
                // largePadding and up by margin from its bottom. It is skipped while the
                // battlefield controller reports a fade-out.
                if (!iv.game.getBattlefieldController().shouldFadeOut()) {
                    canvas.drawBitmap(iv.selectionBitmap, iv.currentItem.getRect().left + iv.game.getScreenPositions().largePadding, iv.currentItem.getRect().bottom - iv.game.getScreenPositions().margin, iv.selectionPaint);
                }
            }
        }

        if (game.getDeveloperView() != null) {
            Objects.requireNonNull(game.getDeveloperView());
            throw null;
        } else {
            // Popup handling runs only while no developer view exists, and only when a popup has
            // been set and is visible.
            if (popup != null) {
                if (popup.visible) {
                    if (popup.visible) {
                        ScreenPositions sp = popup.game.getScreenRatios().screenPositions;
                        // Keeps the popup box on screen by pulling it up one box height when its
                        // bottom would pass the screen height.
                        if (!(popup.y + popup.boxHeight + popup.paddingY < sp.height)) {
                            popup.y -= popup.boxHeight;
                        }
                        // The background box extends the text area by the padding on each side and
                        // uses a corner radius of 14.
                        canvas.drawRoundRect(popup.x - popup.paddingX, popup.y - popup.paddingY, popup.x + popup.boxWidth + popup.paddingX, popup.y + popup.boxHeight + popup.paddingY, 14, 14, popup.background);
                        // Translating to the popup origin lets the text layout draw from its own
                        // zero point. The restore undoes the translation so later drawing is not
                        // shifted.
                        canvas.save();
                        canvas.translate(popup.x, popup.y);
                        popup.layout.draw(canvas);
                        canvas.restore();
                    }
                    // Each frame the popup rises one pixel and its lifetime shrinks by 10;
                    // fadeAlpha, also minus 10, drives the fade.
                    popup.y--;
                    popup.lifetime -= 10;
                    // A popup with lifetime 1000 hides after 100 calls. fadeAlpha stops being
                    // lowered once it is no longer above 0.
                    if (popup.lifetime <= 0) {
                        popup.visible = false;
                    }
                    if (popup.fadeAlpha > 0) {
                        popup.fadeAlpha -= 10;
                        popup.background.setAlpha(popup.fadeAlpha);
                        popup.textPaint.setAlpha(popup.fadeAlpha);
                    }
                }
            }
        }
    }

}
