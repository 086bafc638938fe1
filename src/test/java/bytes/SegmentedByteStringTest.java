/*
 * Builds Buffer chains by hand from Segments whose pos and limit mark the readable window of each
 * byte array. It checks that SegmentedByteString reads across those windows as one contiguous byte
 * string. Construction must mark every segment shared. Reads, utf8, toByteArray, equals, hashCode
 * and rangeEquals must all agree with a plain ByteString of the same bytes, however the bytes are
 * split. Construction must also fail on an empty segment or on a byte count larger than the
 * buffer.
 */
package bytes;

import static org.junit.Assert.*;

import org.junit.Test;

public class SegmentedByteStringTest {
    /**
     * The whole text becomes data, but only bytes pos up to limit count, so seg("xxHello", 2, 7,
     * ...) exposes just "Hello".
     */
    static Segment seg(String text, int pos, int limit, Segment next) {
        Segment s = new Segment();
        s.data = text.getBytes();
        s.pos = pos;
        s.limit = limit;
        s.next = next;
        return s;
    }

    static Buffer buffer(long size, Segment head) {
        Buffer b = new Buffer();
        b.head = head;
        b.size = size;
        return b;
    }

    static ByteString plain(String text) {
        return new ByteString(text.getBytes());
    }

    @Test
    public void readsAcrossSegmentsAndEqualsPlainByteString() {
        // Readable parts are "Hello" (5), " Wor" (4) and "ld!!" (4); index 10 is the "d" at offset
        // 1 of the last segment.
        Segment last = seg("ld!!", 0, 4, null), middle = seg(" Wor", 0, 4, last), first = seg("xxHello", 2, 7, middle);
        // 13 bytes in the buffer; the string takes 11, ending inside the last segment.
        SegmentedByteString s = new SegmentedByteString(buffer(13, first), 11);
        assertTrue(first.shared && middle.shared && last.shared);
        assertEquals(11, s.size());
        assertEquals('H', s.getByte(0));
        assertEquals(' ', s.getByte(5));
        assertEquals('d', s.getByte(10));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(11));
        assertEquals("Hello World", s.utf8());
        assertArrayEquals("Hello World".getBytes(), s.toByteArray());

        assertTrue(s.equals(plain("Hello World")));
        assertTrue(plain("Hello World").equals(s));
        assertEquals(plain("Hello World").hashCode(), s.hashCode());
        assertFalse(s.equals(plain("Hello Worle")));
        assertFalse(s.equals(plain("Hello Worl")));
        // The same text split 3 + 8 must still compare equal, so equality depends on content and
        // not on segment layout.
        SegmentedByteString other = new SegmentedByteString(buffer(11, seg("Hel", 0, 3, seg("lo World", 0, 8, null))), 11);
        assertTrue(s.equals(other));

        // Compares bytes 3 to 7 ("lo Wo") with 5 bytes of the array starting at its index 1.
        assertTrue(s.rangeEquals(3, "xlo Wox".getBytes(), 1, 5));
        assertFalse(s.rangeEquals(3, "xlo Wax".getBytes(), 1, 5));
        assertFalse(s.rangeEquals(-1, "Hello".getBytes(), 0, 1));
        // Offset 8 plus 4 bytes reaches 12, past the 11-byte string, so the result is false
        // instead of an exception.
        assertFalse(s.rangeEquals(8, "rld!".getBytes(), 0, 4));
        // Array offset 1 plus 2 bytes runs past the 2-byte array, so the result is false.
        assertFalse(s.rangeEquals(0, "He".getBytes(), 1, 2));
    }

    @Test
    public void rejectsEmptySegmentAndTooLargeByteCount() {
        // The first segment has pos equal to limit, so it holds no bytes.
        assertThrows(AssertionError.class, () -> new SegmentedByteString(buffer(2, seg("ab", 1, 1, seg("ab", 0, 2, null))), 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SegmentedByteString(buffer(3, seg("abc", 0, 3, null)), 4));
    }
}
