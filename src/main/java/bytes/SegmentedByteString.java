/*
 * Presents the readable bytes of a Buffer's segment chain as one immutable byte string without
 * copying them. The constructor keeps each segment's data array and fills directory with
 * cumulative ends and start positions. segmentIndex binary-searches those ends to find the segment
 * that holds a position. Byte access, comparisons and hashing walk the segments in place, while
 * UTF-8, Base64, lowercase and toString go through a flat copy made by copyToByteArray.
 */
package bytes;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * The data arrays of the buffer's segments, in chain order, referenced rather than copied;
     * only the slice that directory describes belongs to this string.
     */
    public final transient byte[][] segments;
    // First half: cumulative end offset of each segment; second half: start position inside each segment's array.
    public final transient int[] directory;

    /**
     * Makes two passes over the chain: the first counts the segments needed to cover byteCount,
     * and the second fills segments and directory. Example: segments of 4 bytes (pos 2, limit 6)
     * and 10 bytes (pos 0, limit 10) with byteCount 8 give two segments and directory [4, 8, 2,
     * 0], with the second end capped at 8.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);
        Segment segment = buffer.head;
        int offset = 0;
        int segmentCount = 0;
        while (offset < byteCount) {
            int limit = segment.limit;
            int pos = segment.pos;
            // An empty segment would add nothing to offset, so one in the chain raises an
            // AssertionError instead.
            if (limit != pos) {
                offset += limit - pos;
                segmentCount++;
                segment = segment.next;
            } else {
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[(segmentCount * 2)];
        Segment current = buffer.head;
        int end = 0;
        int index = 0;
        while (end < byteCount) {
            byte[][] segmentArrays = this.segments;
            segmentArrays[index] = current.data;
            int limit = current.limit;
            int pos = current.pos;
            end += limit - pos;
            // The last segment may hold more than byteCount bytes; capping keeps the final
            // cumulative end, and so size(), equal to byteCount.
            if (end > byteCount) {
                end = byteCount;
            }
            int[] offsets = this.directory;
            offsets[index] = end;
            offsets[segmentArrays.length + index] = pos;
            // This object now holds the segment's array directly, so the segment is flagged as
            // shared.
            current.shared = true;
            index++;
            current = current.next;
        }
    }

    @Override
    public final byte getByte(int pos) {
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1);
        int segmentIndex = segmentIndex(pos);
        // The previous segment's cumulative end is where this segment starts in string positions;
        // subtracting it and adding the stored start position gives the array index. With ends [3,
        // 8] and pos 5, segment 1 starts at 3, so the index is 2 plus that segment's start
        // position.
        int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
        int[] offsets = this.directory;
        byte[][] segmentArrays = this.segments;
        return segmentArrays[segmentIndex][(pos - segmentOffset) + offsets[segmentArrays.length + segmentIndex]];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            if (byteString.size() == size() && matchesPrefix(byteString, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segmentIndex = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            // This reduces to the cumulative end minus offset, the bytes left in the current
            // segment, so each round compares at most one segment and later rounds begin at a
            // segment's start.
            int min = Math.min(byteCount, (this.directory[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int[] offsets = this.directory;
            byte[][] segmentArrays = this.segments;
            int segmentPos = (offset - segmentOffset) + offsets[segmentArrays.length + segmentIndex];
            byte[] data = segmentArrays[segmentIndex];
            int k = 0;
            while (k < min) {
                if (data[k + segmentPos] != other[k + otherOffset]) {
                    return false;
                }
                k++;
            }
            offset += min;
            otherOffset += min;
            byteCount -= min;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final boolean matchesPrefix(ByteString byteString, int byteCount) {
        if (size() - byteCount < 0) {
            return false;
        }
        int segmentIndex = segmentIndex(0);
        int offset = 0;
        int otherOffset = 0;
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int min = Math.min(byteCount, (this.directory[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int[] offsets = this.directory;
            byte[][] segmentArrays = this.segments;
            // The other string does the comparing: its range at otherOffset is checked against
            // this segment's array slice, so its own layout doesn't matter.
            if (!byteString.rangeEquals(otherOffset, segmentArrays[segmentIndex], (offset - segmentOffset) + offsets[segmentArrays.length + segmentIndex], min)) {
                return false;
            }
            offset += min;
            otherOffset += min;
            byteCount -= min;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a string whose hash really is zero is recomputed on
        // every call.
        int cached = this.hash;
        if (cached != 0) {
            return cached;
        }
        byte[][] segmentArrays = this.segments;
        int length = segmentArrays.length;
        int index = 0;
        int result = 1;
        int previousEnd = 0;
        while (index < length) {
            byte[] data = segmentArrays[index];
            int[] offsets = this.directory;
            int pos = offsets[length + index];
            int end = offsets[index];
            int count = end - previousEnd;
            // Same arithmetic as Arrays.hashCode over the flattened bytes (start at 1, multiply by
            // 31, add each signed byte), applied segment by segment from each start position.
            for (int k = pos; k < count + pos; k++) {
                result = (result * 31) + data[k];
            }
            previousEnd = end;
            index++;
        }
        this.hash = result;
        return result;
    }

    @Override
    public final String utf8() {
        ByteString byteString = toByteString();
        String cached = byteString.utf8String;
        if (cached != null) {
            return cached;
        }
        String decoded = new String(byteString.data, Util.UTF_8);
        byteString.utf8String = decoded;
        return decoded;
    }

    public final byte[] copyToByteArray() {
        int[] offsets = this.directory;
        byte[][] segmentArrays = this.segments;
        // Sized by the last cumulative end; each segment adds end minus the previous end bytes,
        // copied from its start position.
        byte[] result = new byte[offsets[segmentArrays.length - 1]];
        int length = segmentArrays.length;
        int index = 0;
        int previousEnd = 0;
        int destination = 0;
        while (index < length) {
            int[] directoryOffsets = this.directory;
            int pos = directoryOffsets[length + index];
            int end = directoryOffsets[index];
            System.arraycopy(segmentArrays[index], pos, result, destination, end - previousEnd);
            destination += end - previousEnd;
            index++;
            previousEnd = end;
        }
        return result;
    }

    @Override
    public final String base64() {
        return toByteString().base64();
    }

    @Override
    public final byte[] toByteArray() {
        return copyToByteArray();
    }

    @Override
    public final int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    public final int segmentIndex(int pos) {
        // Searches only the first half of directory, the cumulative ends. Ends are exclusive, so
        // the byte at pos lies in the first segment whose end is at least pos + 1. With ends [3,
        // 8], pos 2 searches 3 and finds index 0; pos 3 searches 4, misses, and the complement
        // recovers insertion point 1.
        int binarySearch = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    public final ByteString toByteString() {
        return new ByteString(copyToByteArray());
    }

    @Override
    public final String toString() {
        return toByteString().toString();
    }
}
