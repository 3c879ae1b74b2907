/*
 * Kinds of ground surface: none, sand, stone or wood.
 */
package game.battlefield;

public enum GroundType
{
	none,
	sand, 
	stone,
	wood  
}
