package coroutine.context;

import fa.UnaryFunction;

import w5.Preconditions;

/**
 * Base class for {@link CoroutineContext} keys that support sub-keys.
 * All keys of one chain share the same top-level key.
 */
public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    /** The top-level key of this key chain. */
    public final CoroutineContext.Key<?> topKey;
    /** The transformation function that is used by {@link #cast}. */
    public final UnaryFunction<CoroutineContext.Element, E> transform;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, UnaryFunction<? super CoroutineContext.Element, ? extends E> transform) {
        Preconditions.checkNotNull(baseKey, "baseKey");
        // Unchecked cast: cast() may pass any Element, and the function is trusted to return an E.
        this.transform = (UnaryFunction<CoroutineContext.Element, E>) transform;
        // A key built from another key of this kind takes that key's top key, so every key in a
        // chain shares one top-level key.
        this.topKey = (baseKey instanceof AbstractContextKey) ? ((AbstractContextKey<?, ?>) baseKey).topKey : baseKey;
    }

    /** Applies the transformation function to the given element. */
    public final E cast(CoroutineContext.Element element) {
        Preconditions.checkNotNull(element, "element");
        return transform.invoke(element);
    }
}
