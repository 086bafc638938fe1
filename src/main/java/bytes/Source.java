/*
 * Contract for a closeable source whose read method fills a Buffer.
 */
package bytes;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer buffer, long byteCount);
}
