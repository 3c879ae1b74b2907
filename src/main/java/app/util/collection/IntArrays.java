package app.util.collection;

/**
 * Small helpers for int arrays.
 */
public final class IntArrays {

    private IntArrays() {
    }

    /**
     * @return true when value is one of values.
     */
    public static boolean contains(int value, int[] values) {
        // This is a linear scan. An empty array gives false, and a null array throws
        // NullPointerException.
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
