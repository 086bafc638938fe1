package support;

/**
 * A registry of reusable arrays that keeps at most capacity of them.
 */
public final class Registry {
    public final int capacity;

    public Registry(int capacity) {
        this.capacity = capacity;
    }
}
