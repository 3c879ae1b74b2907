package d.a.a.a.a.audio;

/** Definitie wat voor een soort afspelen moet worden uitgevoerd. */
public enum PlayMode {

    /** Eenmalig afspelen. */
    once,

    /** Herhaald afspelen. */
    loop
}
