/*
 * Contract for battlefield checks: shouldFire returns true when its condition matched.
 */
package app.battle.trigger;

public interface Trigger {
    boolean shouldFire();
}
