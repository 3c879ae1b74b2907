/*
 * Direction of an inventory item's slide animation; none means at rest.
 */
package app.game.item;

public enum AnimateDirection
{
	none, up, down;
}
