/*
 * An IOException, so callers can catch it together with other I/O failures.
 */
package source;

import java.io.IOException;

/**
 * Thrown when a ValueSource cannot give the value asked for.
 */
public class SourceException extends IOException {
    public SourceException(String message) {
        super(message);
    }
}
