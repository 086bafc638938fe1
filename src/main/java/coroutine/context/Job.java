package coroutine.context;

public interface Job extends CoroutineContext.Element {
    /** Key for [Job] instance in the coroutine context. */
    final class JobKey implements CoroutineContext.Key<Job> {
        /**
         * The single key under which a Job is stored and found.
         */
        public static final JobKey KEY = new JobKey();
    }

    static final int BEGIN = 0;
}
