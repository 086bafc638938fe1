/*
 * Only data: no method here keeps size in step with the segments.
 */
package bytes;

/**
 * Bytes held in a chain of segments starting at head; size is their total count.
 */
public final class Buffer {
    public Segment head;
    public long size;
}
