package app.game.animation;

/**
 * A drawable cut into a grid of rows and columns; the name is the drawable's name.
 */
public enum SpriteSheet {

    /**
     * The static icons, one cell per ItemType (rows 0 to 9, columns 0 to 3).
     */
    static_items(10, 4);

    /**
     * Rows and columns count cells, so a cell is width / columns by height / rows. ResourcesTest
     * checks that both divide evenly.
     */
    private final int rows;
    private final int columns;

    SpriteSheet(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }
}
