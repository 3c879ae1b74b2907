/*
 * Declares an empty class with no fields or methods.
 */
package app.paint;

public class Placeholder { }
