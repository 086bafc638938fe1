package source;

/**
 * A stream of numbers, read in order.
 */
public interface ValueSource {
    /** Whether another number is left to read. */
    boolean hasNext() throws SourceException;

    /** Reads the next number; throws SourceException when none is left. */
    double nextDouble() throws SourceException;
}
