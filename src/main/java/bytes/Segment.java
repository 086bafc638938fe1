/*
 * Fields only; limit minus pos is the number of bytes held, and 0 when they are equal.
 */
package bytes;

/**
 * One piece of a Buffer: data[pos..limit) holds its bytes, next is the following segment.
 */
public final class Segment {
    public byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;
}
