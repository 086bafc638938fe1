package androidx.lifecycle;

import android.os.Handler;

public final class b0_2 {
    public final LifecycleRegistry a;
    public final Handler b;
    public a_2 c;

    /** Dispatches its event at most once. */
    public static final class a_2 implements Runnable {
        public final LifecycleRegistry r;
        public boolean t = false;
        public final Lifecycle.Event s;

        public a_2(LifecycleRegistry r, Lifecycle.Event s) {
            this.r = r;
            this.s = s;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Makes run a no-op after the first dispatch. The flag is set only after
            // handleLifecycleEvent returns, so if it throws, a later run tries again.
            if (this.t) {
                return;
            }
            this.r.handleLifecycleEvent(this.s);
            this.t = true;
        }
    }

    public b0_2(LifecycleOwner provider) {
        this.a = new LifecycleRegistry(provider);
        // A no-argument Handler binds to the constructing thread's Looper, which must exist.
        this.b = new Handler();
    }

    // Runs any pending dispatch first, then queues the new one at the front of the handler queue.
    public final void a(Lifecycle.Event event) {
        a_2 previous = this.c;
        if (previous != null) {
            // Delivers the previous event synchronously before queueing the next, so events keep
            // their order; its queued copy then does nothing.
            previous.run();
        }
        this.c = new a_2(this.a, event);
        this.b.postAtFrontOfQueue(this.c);
    }
}
