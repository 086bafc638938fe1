/*
 * Static checks for null arguments and for equality that tolerates null.
 */
package w5;

/**
 * Argument checks used by the context classes.
 */
public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message names the parameter, for example "left" when CombinedContext is given a
            // null left.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // null equals only null; otherwise first.equals(second) decides.
        return first == null ? second == null : first.equals(second);
    }
}
