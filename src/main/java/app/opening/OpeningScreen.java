/*
 * Holds the opening screen's state and builds it once in the constructor. That state covers the
 * cover image, a close button, a fade overlay that starts fading in, and the title and subtitle
 * text layouts in screen coordinates. It also loads the uppercase app title and a label chosen by
 * the full-version flag. GameLoadTask reads the game from it and sets enabled to false.
 */
package app.opening;

import app.util.AssetLoader;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import app.layout2.Colors;
import app.layout.widget.CloseButton;
import d.a.a.a.a.render.FadeOverlay;
import app.game.core.main.engine.util.TextConfig;

public class OpeningScreen {
	/**
	 * True from construction until GameLoadTask clears it.
	 */
	public boolean enabled;
	public final String appTitle;
	public final String studioLabel;

	public final FadeOverlay animator;
	public final CloseButton closeButton;
	public final GameSurfaceView game;
	public final Bitmap coverBitmap;
	public final TextConfig titleText;
	public final TextConfig subtitleText;
	public final boolean fullVersion;

	public OpeningScreen(boolean fullVersion, GameSurfaceView gameSurfaceView) {
		this.fullVersion = fullVersion;
		game = gameSurfaceView;
		// Uses the first bitmap of the cover animation.
		coverBitmap = game.getAnimatedImageMap().getFirstBitmap(SpriteAnimation.cover1.getResourceKey(), false, new ImageProperties());
		closeButton = new CloseButton(game);
		animator = new FadeOverlay(game);
		// The overlay fades in from the start, using a step of 10.
		animator.fadeInStep = 10;
		animator.setFadingIn(true);
		enabled = true;

		titleText = new TextConfig();
		titleText.centered = false;
		// The title box starts at design x 750 minus offsetX and ends at screen width minus twice
		// offsetX. It spans design y 220 to 999.
		titleText.setBounds(new Rect(
				gameSurfaceView.toScreenX(750) - gameSurfaceView.getScreenPositions().offsetX,
				gameSurfaceView.toScreenY(220),
				gameSurfaceView.getScreenRatios().screenWidth - gameSurfaceView.getScreenPositions().offsetX - gameSurfaceView.getScreenPositions().offsetX,
				gameSurfaceView.toScreenY(999)
		));
		titleText.textSize = gameSurfaceView.toScreenY(98);
		titleText.color = Color.BLACK;
		titleText.typeface = gameSurfaceView.getFontAssets().titleFont;

		subtitleText = new TextConfig();
		subtitleText.centered = false;
		// The subtitle reuses the title's left edge and width, starting lower at design y 380.
		subtitleText.setBounds(new Rect(
				titleText.x,
				gameSurfaceView.toScreenY(380),
				titleText.x + titleText.width,
				gameSurfaceView.toScreenY(999)
		));
		subtitleText.textSize = gameSurfaceView.toScreenY(22);
		subtitleText.color = Color.WHITE;
		subtitleText.typeface = gameSurfaceView.getFontAssets().titleFont;

		Resources res = game.getResources();
		// The app name is shown in upper case.
		this.appTitle = AssetLoader.getString("app_name", res).toUpperCase();
		// The full-version flag selects either the studio label or the demo label.
		this.studioLabel = AssetLoader.getString(fullVersion ? "opening_studio" : "opening_demo", res);
	}
}
