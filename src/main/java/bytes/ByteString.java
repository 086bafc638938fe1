/*
 * Wraps a byte array and answers comparisons, hashing and text forms over it. The hash and the
 * UTF-8 text are computed on first use and cached in transient fields. The constructor keeps the
 * caller's array, while toByteArray and toAsciiLowercase work on clones. equals and matchesPrefix
 * both go through rangeEquals.
 */
package bytes;

import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes held in one array.
 */
public class ByteString {
    public final byte[] data;
    public transient int hash;
    public transient String utf8String;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range input returns false instead of throwing. For example, 4 bytes with offset 2
        // and count 3 fails, because 2 > 4 - 3.
        if (offset < 0 || offset > data.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public boolean matchesPrefix(ByteString other, int byteCount) {
        // Checks that this holds at least byteCount bytes, then that other's first byteCount bytes
        // match ours; a shorter other fails inside rangeEquals.
        return size() >= byteCount && other.rangeEquals(0, data, 0, byteCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sizes are compared first, so rangeEquals covers every byte and a mere prefix match
        // cannot count as equal.
        return obj instanceof ByteString && ((ByteString) obj).size() == size() && ((ByteString) obj).rangeEquals(0, data, 0, size());
    }

    @Override
    public int hashCode() {
        // 0 marks "not yet computed"; an array whose hash really is 0 is rehashed on every call,
        // with the same result.
        if (hash == 0) {
            hash = Arrays.hashCode(data);
        }
        return hash;
    }

    public String utf8() {
        if (utf8String == null) {
            utf8String = new String(data, Util.UTF_8);
        }
        return utf8String;
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public ByteString toAsciiLowercase() {
        byte[] lower = data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                // Only ASCII A to Z are shifted by 32; every other byte, including non-ASCII ones,
                // is left as it is.
                lower[i] += 'a' - 'A';
            }
        }
        // When nothing was uppercase, this instance is returned and the clone is dropped.
        return Arrays.equals(lower, data) ? this : new ByteString(lower);
    }

    @Override
    public String toString() {
        return "[size=" + size() + " text=" + utf8() + "]";
    }
}
