/*
 * Represents a context with no elements through one shared instance: lookups find nothing, folding
 * returns the seed, and removing a key changes nothing, so callers such as PlusFolder compare
 * against INSTANCE to test for emptiness.
 */
package coroutine.context;

import fa.BinaryFunction;

import w5.Preconditions;

import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Preconditions.checkNotNull(key, "key");
        return null;
    }

    @Override
    public final <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // The operation is never invoked, so a fold seeded with 5, for example, returns 5.
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Preconditions.checkNotNull(key, "key");
        return this;
    }

    @Override
    public final int hashCode() { return 0; }

    @Override
    public final String toString() { return "EmptyCoroutineContext"; }
}
