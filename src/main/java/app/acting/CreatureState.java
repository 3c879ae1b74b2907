package app.acting;

/**
 * creature-state
 */
public enum  CreatureState {
    /**
     * The states a creature can be given by an action.
     */
    idle,
    walk
}
