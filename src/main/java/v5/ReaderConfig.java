/*
 * A holder of one compile-time constant; the class cannot be instantiated.
 */
package v5;

/**
 * The mode readers run in: 0, the plain one.
 */
public final class ReaderConfig {
    public static final int MODE = 0;

    private ReaderConfig() {
    }
}
