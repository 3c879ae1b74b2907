package app.acting;

/**
 * Objecteigenschap voor een actie<br>
 *
 */
public enum ActionProperty {
    /**
     * Names of the object properties that an action can target.
     */
    alpha,
    direction,
    key,
    speed,
    merge,
    checkable,
    shadow, zindex
}
