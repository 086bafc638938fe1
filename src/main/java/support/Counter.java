package support;

/**
 * A running count, starting at the value it is built with.
 */
public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
