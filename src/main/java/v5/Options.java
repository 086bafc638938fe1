/*
 * An immutable holder; flags combine bits with |, and 0 sets none.
 */
package v5;

/**
 * Reader options, as a set of flag bits.
 */
public final class Options {
    public final int flags;

    public Options(int flags) {
        this.flags = flags;
    }
}
