/*
 * Holds the inventory's shared state: a cover image, the item view, the menu screen, an open flag
 * and the sound source for clicks. The constructor builds the view and menu, then calls
 * menu.onBack() once. It leaves the close button, sound source and fade overlay null until they
 * are assigned.
 */
package app.game.item;

import android.graphics.Bitmap;

import app.game.GameSurfaceView;
import app.game.animation.ImageProperties;
import app.game.animation.SpriteAnimation;
import d.a.a.a.a.audio.SoundEffect;
import app.ui.widget.CloseButton;
import d.a.a.a.a.render.FadeOverlay;
import d.a.a.a.a.render.SceneLayer;

public class InventoryScreen extends GameComponent
{
	/** Cover image. */
	public final Bitmap coverBitmap;

	public final InventoryView view;

	public final app.inventory.InventoryScreen menu;

	public CloseButton closeButton;

	public boolean open;

	public SceneLayer soundSource;

	public FadeOverlay fadeOverlay;

	public boolean layersBuilt;

	public InventoryScreen(final GameSurfaceView gameView)
	{
		super(gameView);

		layersBuilt = false;

		// The first frame of the cover2 sprite animation, loaded once per screen.
		coverBitmap = gameView.getAnimatedImageMap().getFirstBitmap(SpriteAnimation.cover2.getResourceKey(), false, new ImageProperties());

		view = new InventoryView(gameView);
		menu = new app.inventory.InventoryScreen(gameView);
		closeButton = null;
		open = false;
		soundSource = null;
		menu.onBack();
		fadeOverlay = null;
	}

	public void playMenuClickSound()
	{
		// Reads the sound source through the game's inventory screen, so it uses whatever
		// soundSource that instance holds, which starts out null.
		game.getActivity().soundPlayer.playResource(SoundEffect.menu_button_click1, game.getInventoryScreen().soundSource);
	}

	/**
	 * Dropping the promo bitmap makes the menu need a new one before it is drawn again.
	 */
	public void resetState()
	{
		open = false;
		menu.promoBitmap = null;
	}
}
