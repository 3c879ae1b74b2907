/*
 * Lists nine alignment options as constants with no behavior.
 */
package app.layout;

public enum Alignment
{
    center,
    left,
    right,
    standing,
    oppositeX,
    random,
    bottom,
    top,
    above
}
