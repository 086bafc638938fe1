/*
 * The capacity is final and stored unchecked, so zero or negative values are kept.
 */
package support;

/**
 * Holds one number: the capacity it is built with.
 */
public final class Pool {
    public final int capacity;

    public Pool(int capacity) {
        this.capacity = capacity;
    }
}
