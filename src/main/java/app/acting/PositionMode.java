/*
 * Positioning methods an Action stores in its positionMode field.
 */
package app.acting;

/**
 * positioneermethode
 */
public enum PositionMode {
    foe,
    x,
    xy,
    real,
    left,
    right,
    add,
    sub
}
