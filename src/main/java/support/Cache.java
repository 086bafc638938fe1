package support;

/**
 * A cache of reusable buffers that keeps at most capacity of them.
 */
public final class Cache {
    public final int capacity;

    public Cache(int capacity) {
        this.capacity = capacity;
    }
}
