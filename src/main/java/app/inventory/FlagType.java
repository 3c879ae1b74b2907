/*
 * Lists the selectable language flags, each marked as supporting chapter 1; all eight constants
 * pass true.
 */
package app.inventory;

public enum FlagType {

    flag_en(true),
    flag_nl(true),
    flag_de(true),
    flag_fr(true),
    flag_it(true),
    flag_in(true),
    flag_br(true),
    flag_es(true);

    private final boolean chapter1;

    FlagType(boolean chapter1) {
        this.chapter1 = chapter1;
    }

    /**
     * Delegates to the chapter 1 check.
     */
    public boolean supportsChapter() {
        return supportsChapter1();
    }

    public boolean supportsChapter1() {
        return chapter1;
    }
}
