package v5;

/**
 * Reads an ad's media stream in one format.
 */
public interface StreamReader {
}
