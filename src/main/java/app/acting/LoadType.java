package app.acting;

/** Laadtype: scene of battlefield */
public enum LoadType {
    /**
     * What an action loads: a scene or a battlefield.
     */
    scene,
    battlefield
}
