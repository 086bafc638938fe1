/*
 * A stateless static helper that cannot be instantiated.
 */
package text;

/**
 * String building helpers.
 */
public final class StringFormat {

    private StringFormat() {
    }

    /**
     * Appends first and then second to builder and returns the whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        // This changes the caller's builder: earlier text stays in front. For example, a builder
        // holding "a" with "b" and "c" returns "abc" and keeps it.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
