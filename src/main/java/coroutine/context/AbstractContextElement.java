/*
 * Implements a one-element coroutine context whose key is fixed at construction: get and minusKey
 * compare against that key, fold applies the operation once, and plus merges another context
 * through PlusFolder.
 */
package coroutine.context;

import fa.BinaryFunction;

import w5.Preconditions;

/**
 * Base class for {@link CoroutineContext.Element} implementations that hold their own key.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Preconditions.checkNotNull(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext.Key<?> getKey() { return key; }

    @Override
    public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Preconditions.checkNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return Element.ElementDefaults.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return Element.ElementDefaults.dropElement(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        Preconditions.checkNotNull(context, "context");
        // Seeding the fold with this element lets PlusFolder add each of the argument's elements,
        // so a same-key element there replaces this one; an empty argument returns this as is.
        return context == EmptyContext.INSTANCE ? this : context.fold(this, PlusFolder.INSTANCE);
    }
}
