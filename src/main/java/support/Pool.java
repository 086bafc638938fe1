package support;

/**
 * A pool of reusable lists that keeps at most capacity of them.
 */
public final class Pool {
    public final int capacity;

    public Pool(int capacity) {
        this.capacity = capacity;
    }
}
