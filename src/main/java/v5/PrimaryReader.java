package v5;

/**
 * The reader tried first on a stream.
 */
public final class PrimaryReader implements StreamReader {
}
