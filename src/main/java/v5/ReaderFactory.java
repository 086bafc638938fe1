/*
 * The order of the returned array is the order the readers are tried; map is raw-typed.
 */
package v5;

import android.net.Uri;

import java.util.Map;

/**
 * Gives the readers to try, in order, on the stream at a uri with the given response headers.
 */
public interface ReaderFactory {
    StreamReader[] createReaders(Uri uri, Map map);
}
