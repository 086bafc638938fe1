package coroutine.context;

/**
 * Interface representing a continuation after a suspension point that returns a value of type `T`.
 */
 public interface Continuation<T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public CoroutineContext getContext();

    /**
     * Resumes the execution of the corresponding coroutine with the given result.
     */
    public void resumeWith(Object result);
}
