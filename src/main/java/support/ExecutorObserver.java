/*
 * Both references are final and stored as given; the listener may be any object.
 */
package support;

import java.util.concurrent.Executor;

/**
 * Pairs a listener with the executor its notifications run on.
 */
public final class ExecutorObserver {
    public final Object listener;
    public final Executor executor;

    public ExecutorObserver(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
