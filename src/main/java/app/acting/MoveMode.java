/*
 * Modes stored in Action.valueType that decide how its data is read.
 */
package app.acting;

public enum MoveMode {
    xy,
    real,
    add,
    sub,
    copy
}
