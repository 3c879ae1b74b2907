package app.acting;

/**
 * merge-modus: toevoegen, verwijderen of ongemoeid laten
 */
public enum ItemAction {
    /**
     * How a merge treats content: add it, remove it or keep it.
     */
    add,
    /**
     * Together with add and keep, this tells a merge what to do with content.
     */
    remove,
    keep
}
