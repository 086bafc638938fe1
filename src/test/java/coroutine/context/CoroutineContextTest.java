/*
 * Exercises CoroutineContext composition through plus, get, minusKey and PlusFolder, using
 * elements under three distinct keys. The tests read order through fold, which visits elements
 * left to right. A same-key element replaces the old one and moves to the right end. A Job element
 * stays last even when others are added after it. minusKey returns the same context when no key
 * matches, and it collapses to the lone survivor or EmptyContext. Null keys or elements throw
 * NullPointerException.
 */
package coroutine.context;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineContextTest {
    /**
     * El is a plain element under any key, and J is an element under the Job key, so the two show
     * ordinary and Job placement.
     */
    static class El extends AbstractContextElement {
        El(CoroutineContext.Key<?> key) { super(key); }
    }
    static class J extends AbstractContextElement implements Job {
        J() { super(Job.JobKey.KEY); }
    }
    /**
     * Each anonymous subclass is a distinct key instance, so A, B and C never match one another.
     */
    static final CoroutineContext.Key<El> A = new CoroutineContext.Key<El>() {}, B = new CoroutineContext.Key<El>() {},
            C = new CoroutineContext.Key<El>() {};
    final El a = new El(A), b = new El(B), c = new El(C), a2 = new El(A);

    /**
     * Lists the elements in fold's visiting order, which is the order every assertion checks.
     */
    static List<Object> order(CoroutineContext ctx) {
        return ctx.fold(new ArrayList<Object>(), (list, e) -> { list.add(e); return list; });
    }

    @Test
    public void plusAddsInOrderReplacesSameKeyAndMinusKeyRemoves() {
        CoroutineContext ab = a.plus(b);
        assertSame(a, ab.get(A));
        assertSame(b, ab.get(B));
        assertNull(ab.get(C));
        assertEquals(asList(a, b), order(ab));
        assertSame(a, a.plus(EmptyContext.INSTANCE));
        // A same-key element replaces the old one and goes to the right.
        assertSame(a2, a.plus(a2));
        CoroutineContext replaced = a.plus(b.plus(a2));
        assertEquals(asList(b, a2), order(replaced));
        assertSame(a2, replaced.get(A));

        CoroutineContext abc = PlusFolder.INSTANCE.invoke(ab, c);
        assertEquals(asList(a, c), order(abc.minusKey(B)));
        // Removing A from a two-element context returns b itself, not a context wrapping it.
        assertSame(b, ab.minusKey(A));
        assertSame(ab, ab.minusKey(C));
        assertSame(EmptyContext.INSTANCE, ab.minusKey(A).minusKey(B));
    }

    @Test
    public void jobIsKeptOutermost() {
        J job = new J(), job2 = new J();
        // a is added after job yet comes first, because the Job is kept outermost.
        assertEquals(asList(a, job), order(job.plus(a)));
        CoroutineContext abj = a.plus(job.plus(b));
        assertEquals(asList(a, b, job), order(abj));
        assertEquals(asList(a, b, c, job), order(PlusFolder.INSTANCE.invoke(abj, c)));
        assertSame(job, abj.get(Job.JobKey.KEY));
        // A new Job replaces the old one.
        assertEquals(asList(a, b, job2), order(PlusFolder.INSTANCE.invoke(abj, job2)));
    }

    @Test
    public void emptyContextHoldsNothingAndNullKeysAreRejected() {
        Object initial = new Object();
        // The operation throws if called, so this proves that fold on EmptyContext never calls it
        // and returns the initial value unchanged.
        assertSame(initial, EmptyContext.INSTANCE.fold(initial, (acc, e) -> { throw new AssertionError(); }));
        assertNull(EmptyContext.INSTANCE.get(A));
        assertSame(EmptyContext.INSTANCE, EmptyContext.INSTANCE.minusKey(A));

        CoroutineContext ab = a.plus(b);
        assertThrows(NullPointerException.class, () -> new El(null));
        assertThrows(NullPointerException.class, () -> a.get(null));
        assertThrows(NullPointerException.class, () -> a.minusKey(null));
        assertThrows(NullPointerException.class, () -> ab.get(null));
        assertThrows(NullPointerException.class, () -> ab.minusKey(null));
        assertThrows(NullPointerException.class, () -> EmptyContext.INSTANCE.get(null));
        assertThrows(NullPointerException.class, () -> a.plus(null));
    }
}
