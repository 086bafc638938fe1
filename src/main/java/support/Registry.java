/*
 * Stores the capacity as given, final, and never changed afterwards.
 */
package support;

/**
 * Holds one number: the capacity it is built with.
 */
public final class Registry {
    public final int capacity;

    public Registry(int capacity) {
        this.capacity = capacity;
    }
}
