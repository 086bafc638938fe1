/*
 * The value is fixed at construction, so getResult returns the same reference at once on every
 * call.
 */
package async;

/**
 * The result of an operation that may finish later. One built with a value is complete and
 * holds that value (null included).
 */
public class AsyncResult<T> {
    private final T result;

    public AsyncResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return this.result;
    }
}
