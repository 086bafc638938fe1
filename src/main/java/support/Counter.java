/*
 * Unlike the capacity holders, count is public and can change after construction.
 */
package support;

/**
 * Holds one number: the count it is built with.
 */
public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
