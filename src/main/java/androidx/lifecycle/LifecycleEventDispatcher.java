/*
 * Delivers lifecycle events to a LifecycleRegistry through a Handler: each event becomes a
 * DispatchRunnable posted at the front of the queue, and posting a new event first runs the
 * previous runnable at once. Because every runnable guards itself with wasExecuted, an event
 * delivered early does nothing when its queued copy later runs, so each event is delivered once
 * and in order.
 */
package androidx.lifecycle;

import android.os.Handler;

public final class LifecycleEventDispatcher {
    public final LifecycleRegistry registry;
    public final Handler handler;
    /**
     * The most recently posted runnable; postDispatchRunnable runs it again before each new post,
     * which does nothing if it has already run.
     */
    public DispatchRunnable lastDispatchRunnable;

    /** Dispatches its event at most once. */
    public static final class DispatchRunnable implements Runnable {
        public final LifecycleRegistry registry;
        public boolean wasExecuted = false;
        public final Lifecycle.Event event;

        public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public final void run() {
            // Makes run a no-op after the first dispatch. The flag is set only after
            // handleLifecycleEvent returns, so if it throws, a later run tries again.
            if (this.wasExecuted) {
                return;
            }
            this.registry.handleLifecycleEvent(this.event);
            this.wasExecuted = true;
        }
    }

    public LifecycleEventDispatcher(LifecycleOwner provider) {
        this.registry = new LifecycleRegistry(provider);
        // A no-argument Handler binds to the constructing thread's Looper, which must exist.
        this.handler = new Handler();
    }

    // Runs any pending dispatch first, then queues the new one at the front of the handler queue.
    public final void postDispatchRunnable(Lifecycle.Event event) {
        DispatchRunnable previous = this.lastDispatchRunnable;
        if (previous != null) {
            // Delivers the previous event synchronously before queueing the next, so events keep
            // their order; its queued copy then does nothing.
            previous.run();
        }
        this.lastDispatchRunnable = new DispatchRunnable(this.registry, event);
        this.handler.postAtFrontOfQueue(this.lastDispatchRunnable);
    }
}
