/*
 * Lists the three action modes a creature can report: use, walk or none.
 */
package app.game.action;

public enum ActionMode {
    use,
    walk,
    none,
}
