/*
 * Declares a class with no fields or methods.
 */
package app.game.action;

public class HeroMarker {
}
