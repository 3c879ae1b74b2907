/*
 * Draws the in-app purchase screen on its own loop and routes touches to its buy button and close
 * panel. The constructor loads texts, the cover bitmap and two text boxes from the activity's
 * preferences and resources. run() then redraws roughly every 70 ms while running is true. The
 * activity feeds later state in through setAppPrice and setOrderIdInfo, and a non-null order info
 * replaces the promo, price and buy button on screen. The view also serves as the WidgetContext
 * for those widgets, giving fixed answers to camera and battle queries.
 */
package app.billing;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import nl.syvodex.game.studio.sicario.GameActivity;
import nl.syvodex.game.studio.sicario.billing.BillingActivity;

import app.util.AssetLoader;

import app.game.animation.BitmapCache;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import app.game.item.PaintCache;
import app.layout.widget.WidgetContext;
import app.layout2.FontAssets;
import app.layout2.ScreenPositions;
import app.layout2.ScreenRatios;

import app.game.core.main.engine.util.RectUtils;
import app.game.core.main.engine.util.TextConfig;
import app.game.core.main.engine.util.TextRenderer;

import game.battlefield.BattlefieldController;

public class ShopView extends SurfaceView implements Runnable, WidgetContext
{
    public final BuyButton buyButton;
    public final ShopPanel panel;

    /**
     * Alpha of the fade-in
     */
    public int fadeAlpha;

    /**
     * run() loops only while this is true, so clearing it ends the draw loop after the current
     * frame.
     */
    public boolean running;
    public Thread drawThread;

    public final ScreenRatios screenRatios;
    public final FontAssets fontAssets;

    /**
     * Read once from preferences in the constructor; it decides only whether touches are tested
     * against the buy button, while drawing switches on orderIdInfo instead.
     */
    public final boolean purchased;

    public final BitmapCache animatedImageMap;
    public final Bitmap coverBitmap;

    public final BillingActivity billingActivity;

    public final String promoText, appName;
    public String appPrice;
    /**
     * Null until a purchase is known; when non-null, run() draws it in the price box in place of
     * the promo, price and buy button.
     */
    public String orderIdInfo;
    public final TextConfig priceBox, titleBox;

    /**
     * ShopView constructor.
     */
    public ShopView(final BillingActivity activity, final Point screenResolution)
    {
        super(activity);
        this.billingActivity = activity;
        Resources r = getResources();
        screenRatios = new ScreenRatios(screenResolution, r);
        fontAssets = new FontAssets(r);
        purchased = AssetLoader.isPurchased(billingActivity.prefs);

        animatedImageMap = new BitmapCache(this);

        // An already-purchased user gets the stored order id formatted into the purchase_info
        // string, so the order info shows from the first frame.
        orderIdInfo = purchased
                ?
                AssetLoader.getString("purchase_info", getResources(),
                        AssetLoader.getOrderId(billingActivity.prefs))
                :
                null;
        // An empty price is not drawn, so the price appears only after setAppPrice supplies a
        // non-empty value.
        appPrice = "";
        promoText = AssetLoader.getString("promo_deal", getResources());
        appName = AssetLoader.getString("app_name", getResources());

        coverBitmap = animatedImageMap.getFirstBitmap(
                SpriteAnimation.cover2.getResourceKey(),
                false,
                new ImageProperties()
        );

        /*
             Fade-in
         */

        fadeAlpha = 0;

        /*
             Text boxes
         */

        titleBox = new TextConfig();

        titleBox.centered = true;
        // Both boxes share left, right and bottom edges; the price box starts two footer heights
        // lower than the title box.
        titleBox.setBounds(
                new Rect(
                        getScreenPositions().headerHeight + getScreenPositions().mediumPadding + getScreenPositions().smallPadding,
                        getScreenPositions().headerHeight,
                        getScreenRatios().scaledWidth,
                        getScreenRatios().scaledHeight
                )
        );
        // Text sizes are given in base units and scaled by the height ratio, for example 88 at a
        // ratio of 0.5 gives 44.
        titleBox.textSize = toScreenY(88);
        titleBox.color = Color.BLACK;
        titleBox.typeface = getFontAssets().bodyFont;

        priceBox = new TextConfig();

        priceBox.centered = true;
        priceBox.setBounds(
                new Rect(
                        getScreenPositions().headerHeight + getScreenPositions().mediumPadding + getScreenPositions().smallPadding,
                        getScreenPositions().headerHeight + getScreenPositions().footerHeight + getScreenPositions().footerHeight,
                        getScreenRatios().scaledWidth,
                        getScreenRatios().scaledHeight
                )
        );
        priceBox.textSize = toScreenY(22);
        priceBox.color = Color.WHITE;
        priceBox.typeface = getFontAssets().bodyFont;
        running = true;

        ///
        ///     Set Shop Button & Panel
        ///

        buyButton = new BuyButton(this);
        panel = new ShopPanel(this);

        /*
            Initialise
         */

        final String lang = activity.getIntent().getStringExtra("LANGUAGE");
        AssetLoader.applyLanguage(lang, getResources());

        // RGBA_8888 gives the surface a full alpha channel.
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    ////////////////////////
    ///////
    ///////     Implementation WidgetContext
    ///////
    ////////////////////////

    @Override
    public int toScreenX(final int xCoordinate)
    {
        // Multiplies by the width ratio and truncates toward zero, for example 101 at a ratio of
        // 0.5 gives 50.
        return (int) (xCoordinate * getScreenRatios().widthRatio);
    }

    @Override
    public int toScreenY(final int yCoordinate)
    {
        return (int) (yCoordinate * getScreenRatios().heightRatio);
    }

    @Override
    public int getCameraCorrectedX()
    {
        // Returns zero, so no horizontal camera offset is applied to widgets on this screen.
        return 0;
    }

    @Override
    public ScreenPositions getScreenPositions()
    {
        return getScreenRatios().screenPositions;
    }

    @Override
    public boolean isBattleActive()
    {
        return false;
    }

    public GameActivity getActivity()
    {
        // Always returns null, as does getBattlefieldController, so code that needs a game activity or
        // battlefield cannot run against this context.
        return null;
    }

    @Override
    public BattlefieldController getBattlefieldController()
    {
        return null;
    }

    @Override
    public BitmapCache getAnimatedImageMap()
    {
        return animatedImageMap;
    }

    public BillingActivity getBillingActivity()
    {
        return billingActivity;
    }

    public String getAppPrice()
    {
        return appPrice;
    }

    public BuyButton getBillingPuchaseButton()
    {
        return buyButton;
    }

    public void setAppPrice(final String price)
    {
        appPrice = price;
    }

    public void setOrderIdInfo(final String orderIdInfo)
    {
        this.orderIdInfo = orderIdInfo;
    }

    @Override
    public FontAssets getFontAssets()
    {
        return fontAssets;
    }

    @Override
    public ScreenRatios getScreenRatios()
    {
        return screenRatios;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            // Touch points are shifted by the same margins that run() translates the canvas by, so
            // hit tests work in drawing coordinates.
            final int x = (int) event.getX() - getScreenRatios().horizontalMargin;
            final int y = (int) event.getY() - getScreenRatios().verticalMargin;

            // The buy button is hit-tested only when no purchase was recorded at construction.
            if (!purchased)
            {
                if (buyButton.contains(x, y))
                {
                    return true;
                }
            }

            if (panel.contains(x, y))
            {
                return true;
            }            
        }

        // Every up event and every other event is consumed, whether or not it hits a widget.
        return true;
    }

    @Override
    public void run()
    {
        while (running)
        {
            // Frames are skipped while the surface is invalid, but the loop still sleeps, so it
            // keeps polling every 70 ms.
            if (getHolder().getSurface().isValid())
            {
                final Canvas canvas = getHolder().lockCanvas();
                final Paint paint = PaintCache.getDefaultPaint();

                canvas.translate(
                        getScreenRatios().horizontalMargin,
                        getScreenRatios().verticalMargin
                );

                // Draw cover
                canvas.drawBitmap(
                        coverBitmap,
                        0, 0,
                        paint
                );

                // The fade rises by 10 per frame and is clamped: 0, 10, up to 250, then 260
                // becomes 255 on the 26th frame.
                if (fadeAlpha < 255)
                {
                    fadeAlpha += 10;
                }

                if (fadeAlpha >= 255)
                {
                    fadeAlpha = 255;
                }

                // Title
                TextRenderer.drawTextFromConfig(appName, titleBox, canvas);

                // Bestelnummer
                // Deal
                if (orderIdInfo != null)
                {
                    TextRenderer.drawTextFromConfig(orderIdInfo, priceBox, canvas);
                }
                else
                {
                    TextRenderer.drawTextFromConfig(promoText, priceBox, canvas);

                    // Show price
                    if (getAppPrice() != null && !getAppPrice().equals(""))
                    {
                        TextRenderer.drawTextWrapped(
                                getAppPrice(),
                                getScreenPositions().rowHeight + getScreenPositions().margin,
                                buyButton.y - getScreenPositions().buttonHeight - getScreenPositions().mediumPadding,
                                getScreenRatios().scaledWidth,
                                getScreenPositions().lineHeight,
                                Color.rgb(177, 39, 4),
                                getFontAssets().titleFont,
                                canvas
                        );
                    }

                    // Draw Buy Button
                    buyButton.draw(canvas);
                }

                // Draw Panel
                panel.draw(canvas);

                // Borders are drawn after everything else, so they cover whatever reaches the
                // margins.
                TextRenderer.drawBorders(getScreenRatios(), canvas);

                // Posting shows the frame and releases the canvas lock taken at the start of this
                // frame.
                getHolder().unlockCanvasAndPost(canvas);
            }
            RectUtils.sleep(70);
        }
    }
}
