/*
 * Holds a shared UTF-8 charset and a bounds check that puts all three numbers in its message.
 */
package bytes;

import java.nio.charset.Charset;

public final class Util {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // One OR tests both values for a negative sign. For example, size 10, offset 8, count 3
        // fails because 10 - 8 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
