package d.a.a.a.a.audio;

/** Definitie wat voor een soort overgang moet worden uitgevoerd. */
public enum FadeMode {

    /** Geen overgang. */
    none,

    /** Volume langzaam opbouwen. */
    fadeIn,

    /** Volume langzaam afbouwen. */
    fadeOut
}
