package app.acting;

/**
 * Default is capitalised because default is a Java keyword; nextToken maps the token "default" to
 * it.
 */
public enum AlphaMode {
    value,
    dest,
    Default
}
