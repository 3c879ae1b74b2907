/*
 * Selector between a default font and an intro-text font.
 */
package app.layout2;

public enum FontType {
    defaultFont, introTextFont
}
