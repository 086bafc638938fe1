/*
 * Only a final int; the capacity is fixed at construction and never checked.
 */
package support;

/**
 * Holds one number: the capacity it is built with.
 */
public final class Cache {
    public final int capacity;

    public Cache(int capacity) {
        this.capacity = capacity;
    }
}
