/*
 * The constant is 0, so no flag bit is set; the class cannot be instantiated.
 */
package v5;

/**
 * The flags readers use when none are given: none set.
 */
public final class ReaderDefaults {
    public static final int FLAGS = 0;

    private ReaderDefaults() {
    }
}
