package common.text;

/**
 * String building for act scripts.
 */
public final class ScriptBuilder {

    private ScriptBuilder() {
    }

    /** A builder that starts with the given parts. */
    public static StringBuilder startBuilder(String... parts) {
        // With no parts the builder is empty. A null part is appended as "null".
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String join(String... parts) {
        return startBuilder(parts).toString();
    }

    /** Appends the value and the suffix, and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        // The builder itself is changed and stays usable. A null value is appended as "null".
        return builder.append(value).append(suffix).toString();
    }

    public static String describe(String message, int value) {
        // No separator is added: describe("count ", 3) is "count 3".
        return message + value;
    }
}
