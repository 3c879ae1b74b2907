package app.acting;

/**
 * Default is capitalised because default is a Java keyword; ActionParser.next maps the token "default" to
 * it.
 */
public enum AlphaMode {
    value,
    dest,
    /**
     * Only this constant is capitalised, because default is a Java keyword.
     */
    Default
}
