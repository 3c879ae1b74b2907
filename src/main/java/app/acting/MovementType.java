/*
 * Creature states an Action can set through its movement field.
 */
package app.acting;

/**
 * creature-state
 */
public enum  MovementType {
    idle,
    walk
}
