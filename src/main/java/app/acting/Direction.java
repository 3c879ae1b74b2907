/*
 * Facing values an Action stores in its direction field.
 */
package app.acting;

/**
 * richting
 *
 */
public enum Direction {
    normal,

    left,
    right
}
