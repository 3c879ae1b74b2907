/*
 * Commands an ActionAmbiance can give for its sound.
 */
package app.acting;

public enum AmbianceCommand {
    start,
    stop,
    fadeout
}
