/*
 * A static factory; completed wraps any value, null included, in a finished AsyncResult.
 */
package k6;

import async.AsyncResult;

/**
 * Makes AsyncResults.
 */
public final class AsyncResults {
    private AsyncResults() {
    }

    /** A completed result holding the value. */
    public static <T> AsyncResult<T> completed(T value) {
        return new AsyncResult<>(value);
    }
}
