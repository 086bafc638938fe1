package v5;

/**
 * The reader tried when the primary one cannot read the stream.
 */
public final class FallbackReader implements StreamReader {
}
