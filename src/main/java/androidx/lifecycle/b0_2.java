package androidx.lifecycle;

import android.os.Handler;

public final class b0_2 {
    public final l_2 a;
    public final Handler b;
    public a_2 c;

    /** Dispatches its event at most once. */
    public static final class a_2 implements Runnable {
        public final l_2 r;
        public boolean t = false;
        public final g_2.b_2 s;

        public a_2(l_2 r, g_2.b_2 s) {
            this.r = r;
            this.s = s;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Makes run a no-op after the first dispatch. The flag is set only after r.f returns,
            // so if f throws, a later run tries again.
            if (this.t) {
                return;
            }
            this.r.f(this.s);
            this.t = true;
        }
    }

    public b0_2(k_2 provider) {
        this.a = new l_2(provider);
        // A no-argument Handler binds to the constructing thread's Looper, which must exist.
        this.b = new Handler();
    }

    // Runs any pending dispatch first, then queues the new one at the front of the handler queue.
    public final void a(g_2.b_2 event) {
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
