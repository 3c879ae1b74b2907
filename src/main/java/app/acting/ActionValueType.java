package app.acting;

/**
 * Tells how the value data of an action is to be read.
 */
public enum ActionValueType {
    xy,
    real,
    add,
    sub,
    copy
}
