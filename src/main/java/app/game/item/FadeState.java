package app.game.item;

/**
 * Defines the fading state.
 * 
 */
public enum FadeState
{
	none, fadein, fadeout;
}
