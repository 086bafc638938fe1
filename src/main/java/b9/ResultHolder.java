/*
 * A single static slot shared by every caller; each assignment replaces the last.
 */
package b9;

/**
 * Holds the last result handed over; null until one is.
 */
public final class ResultHolder {
    public static Object value;

    private ResultHolder() {
    }
}
