/*
 * Holds the state of the in-game menu: its buttons, info text, purchase status, promo assets and
 * flags telling which sub-page is open. open clears the page flags and, on the first call with
 * refresh set, builds the core buttons and loads their texts. refresh and buildInfoText reload
 * every text in the current language. onPurchaseChanged and onBack update that state when a
 * purchase changes or the back key is pressed.
 */
package app.inventory;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.util.AssetLoader;
import app.chapter.ChapterType;
import app.game.GameSurfaceView;
import app.game.item.GameComponent;
import app.layout.widget.TextLabel;
import app.layout.widget.WidgetContext;
import app.game.core.main.engine.util.TextConfig;

import game.battlefield.InterruptionType;

public class InventoryScreen extends GameComponent {

    public final TextConfig textBox;
    public Bitmap promoBitmap = null;
    public Bitmap ratingArrowBitmap = null;
    public Paint promoPaint = null;
    public final String titleText;
    /**
     * Items of the flag page; FlagController relabels them after a language change when the array
     * is set.
     */
    public InventoryItem[] flagItems;
    /**
     * Set by open once the buttons are built, so they are created only once.
     */
    public boolean initialized = false;
    public ChapterType currentChapter;

    public TextLabel reviewPromo = null;
    public TextLabel bravePromo;

    public NewGameButton newGameButton = null;
    public FlagsButton flagsButton = null;
    public InfoButton infoButton = null;
    public MoreGameButton moreGameButton = null;
    public VisitButton visitButton = null;
    public PurchasedYesButton purchasedButton = null;
    public RateButton rateButton = null;
    public ReviewManager reviewManager = null;
    public ReviewInfo reviewInfo = null;
    public FlagController flagController = null;

    public String infoText;
    public boolean purchased;

    /**
     * Starts empty; FlagController copies it into the saved progress before saving settings.
     */
    public String language = "";

    public final int ratingArrowY;
    public final int ratingArrowX;
    public final int panelX;
    public int promoAlpha = 0;
    public final int panelWidth;
    public final int topMargin;
    /**
     * At most one of these page flags is cleared per back press; see onBack.
     */
    public boolean newGameConfirmPending;
    public boolean flagsPageOpen;
    public boolean infoPageOpen;
    public boolean promoPageOpen;
    public final Object lock = new Object();

    public InventoryScreen(GameSurfaceView context) {
        super(context);

        panelWidth = (int) AssetLoader.scaleX(600, context);
        // Where the info page draws the rating arrow.
        ratingArrowX = context.toScreenX(810);
        ratingArrowY = context.toScreenY(600);
        // Centers the panel and then shifts it right by the big margin; with a 1200 px screen and
        // a 600 px panel, x is 300 plus bigMargin.
        panelX = context.getScreenRatios().screenWidth / 2 - panelWidth / 2 + context.getScreenPositions().bigMargin;
        topMargin = context.getScreenPositions().headerHeight;

        textBox = new TextConfig();
        textBox.centered = true;
        // The left edge is the header height plus two paddings, and the box reaches the
        // bottom-right corner of the screen.
        textBox.setBounds(new Rect(topMargin + context.getScreenPositions().mediumPadding + context.getScreenPositions().smallPadding,
                topMargin,
                context.getScreenRatios().screenWidth, context.getScreenRatios().screenHeight));
        textBox.textSize = context.toScreenY(88);
        textBox.color = Color.BLACK;
        textBox.typeface = context.getFontAssets().titleFont;

        // The title is the app name in upper case, read once in the constructor's language and not
        // reloaded by refresh.
        this.titleText = AssetLoader.getString("app_name", context.getResources()).toUpperCase();
    }

    /**
     * Assigns the text anew rather than appending, so repeated calls do not grow it. A purchase
     * adds an order-id line; otherwise a version line is added. The privacy text always ends it,
     * after a blank line.
     */
    public final void buildInfoText() {
        infoText = "Acme Software" +
                "\ninfo@acme-software.example" +
                "\nBuild 121";
        if (AssetLoader.isPurchased(game.getActivity().prefs)) {
            String orderId = AssetLoader.getOrderId(game.getActivity().prefs);
            infoText += "\n" + AssetLoader.getString("app_order_id", game.getResources()) + ": " + orderId;
        } else {
            infoText += "\n" + AssetLoader.getString("app_version", game.getResources());
        }
        infoText+="\n\n" + AssetLoader.getString("privacy", game.getResources());
    }

    /**
     * The purchased, flags and info buttons are used directly, so they must exist first; open
     * builds them before calling this. The rate, visit and more-games buttons and both promo
     * labels are optional and are skipped when null.
     */
    public void refresh(WidgetContext context) {
        buildInfoText();
        refreshNewGameLabel();

        // The purchased field picks the yes or no key, so onPurchaseChanged must have set it for
        // the label to be right.
        this.purchasedButton.text = AssetLoader.getString((purchased ) ? "inv_menu_purchased_yes" : "inv_menu_purchased_no", (this.purchasedButton.context.getResources()));
        this.flagsButton.text = AssetLoader.getString("inv_menu_flags", (this.flagsButton.context.getResources()));
        this.infoButton.text = AssetLoader.getString("inv_menu_info", (this.infoButton.context.getResources()));
        if (this.rateButton != null) {
            this.rateButton.text = AssetLoader.getString("rate_this_game", (this.rateButton.context.getResources()));
        }
        if (this.visitButton != null) {
            this.visitButton.text = AssetLoader.getString("inv_visit_bravepeople", (this.visitButton.context.getResources()));
        }
        if (this.moreGameButton != null) {
            this.moreGameButton.text = AssetLoader.getString("inv_more_game", (this.moreGameButton.context.getResources()));
        }

        if (this.reviewPromo != null) {
            this.reviewPromo.textState.setText(AssetLoader.getString("review_promo", game.getResources()));
        }
        if (this.bravePromo != null) {
            this.bravePromo.textState.setText(AssetLoader.getString("inv_bravepeople_promo", game.getResources()));
        }
    }

    public void playClickSound() {
        game.getInventoryScreen().playMenuClickSound();
    }

    /**
     * Does nothing until open has built the new-game button.
     */
    public final void refreshNewGameLabel() {
        if (newGameButton != null) {
            newGameButton.text = AssetLoader.getString("inv_menu_new_game", (this.newGameButton.context.getResources()));
        }
    }

    /**
     * Clears every page state on each open. The buttons are built only once, on the first open
     * with refresh set. newGameButton does not exist until then, so the early label refresh does
     * nothing the first time.
     */
    public void open(boolean refresh) {

        // Every open starts with no sub-page shown and no pending new-game question, whatever
        // state was left before.
        newGameConfirmPending = false;
        flagsPageOpen = false;
        infoPageOpen = false;
        promoPageOpen = false;

        refreshNewGameLabel();

        if (refresh) {
            // Later opens skip this block, so the buttons and currentChapter keep the values from
            // the first open.
            if (!initialized) {

                flagsButton =  new FlagsButton(game);
                infoButton = new InfoButton(game);
                moreGameButton = new MoreGameButton(game);
                purchasedButton = new PurchasedYesButton(game);
                newGameButton = new NewGameButton(game);

                // Records the chapter in play when the menu is first built.
                currentChapter = game.getGameProgress().getChapterType();
                refresh(game);
                buildInfoText();
                initialized = true;
            }
        }
    }



    /**
     * In battle a purchase also clears the demo_ended interruption. Info text is rebuilt even
     * when the buttons do not exist yet.
     */
    public void onPurchaseChanged() {
        // Reads the purchase state from stored preferences each time, not from the cached field.
        purchased = AssetLoader.isPurchased(game.getActivity().prefs);

        if (this.purchasedButton != null) {
            if (purchased) {
                this.purchasedButton.text = AssetLoader.getString("inv_menu_purchased_yes", (this.purchasedButton.context.getResources()));
                if (game.isBattleActive()) {
                    // A purchase during battle lifts only the demo_ended interruption; any other
                    // game state is left as it is.
                    if (game.getBattlefieldController().gameState == InterruptionType.demo_ended) {
                        game.getBattlefieldController().setGameState(InterruptionType.none);
                    }
                }
            } else {
                this.purchasedButton.text = AssetLoader.getString("inv_menu_purchased_no", (this.purchasedButton.context.getResources()));
            }
        }

        // Runs even when the buttons are not built yet, so the info text matches the new purchase
        // state.
        buildInfoText();
    }

    /**
     * Closes only the first page that is open, in the order flags, info, then promo. Only when none
     * is open is the new-game question cleared and the label updated.
     */
    public void onBack() {

        // Checked in this order, so when several pages are open, each press closes one.
        if (flagsPageOpen) {
            flagsPageOpen = false;
        } else if (infoPageOpen) {
            infoPageOpen = false;
        } else if (promoPageOpen) {
            promoPageOpen = false;
        } else {
            // Cancels a pending new-game question, which the new-game label refresh then reflects.
            newGameConfirmPending = false;
            if (newGameButton != null) {
                refreshNewGameLabel();
            }
        }
    }
}
