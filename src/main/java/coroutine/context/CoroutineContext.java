package coroutine.context;

import fa.BinaryFunction;

import w5.Preconditions;

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 */
public interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public <E extends Element> E get(Key<E> key);

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     */
    public <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation);

    /**
     * Returns a context containing elements from this context, but without an element with the given [key].
     */
    public CoroutineContext minusKey(Key<?> key);

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    public interface Key<E extends Element> {
    }

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    public interface Element extends CoroutineContext {
        /**
         * Redeclared on Element so each element answers lookups for its own key.
         */
        @Override
        public <E extends Element> E get(Key<E> key);

        /**
         * A key of this coroutine context element.
         */
        public Key<?> getKey();

        /**
         * Default implementations of Element members suitable to be delegated to from another Element
         */
        public final class ElementDefaults {
            @SuppressWarnings("unchecked")
            public static <E extends Element> E getElement(Element element, Key<E> key) {
                // A null key is rejected even though a single element could simply report no
                // match.
                Preconditions.checkNotNull(key, "key");
                // Only an exact key match returns this element; any other key yields null, because
                // a single element holds no other entries.
                return Preconditions.areEqual(element.getKey(), key) ? (E) element : null;
            }

            public static CoroutineContext dropElement(Element element, Key<?> key) {
                Preconditions.checkNotNull(key, "key");
                // Removing the element's own key leaves the empty context; any other key leaves
                // the element itself unchanged.
                return Preconditions.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }
    }
}
