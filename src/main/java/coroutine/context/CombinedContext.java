/*
 * An immutable node in a left-leaning chain of context elements. get walks the chain from the
 * right, fold from the left, and minusKey rebuilds only the nodes to the right of the removed
 * element. Every entry point rejects null arguments through Preconditions before doing anything.
 */
package coroutine.context;

import fa.BinaryFunction;

import w5.Preconditions;

/**
 * A context of two or more elements: everything in left, then element, which is kept on the right.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        Preconditions.checkNotNull(left, "left");
        Preconditions.checkNotNull(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Preconditions.checkNotNull(key, "key");
        // Searches from the right, so the outermost element with the key is found first.
        CombinedContext current = this;
        // A loop rather than recursion, so a long chain adds no stack depth. It ends when left is
        // no longer a CombinedContext and that context answers instead.
        while (true) {
            E found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext next = current.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(key);
            }
            current = (CombinedContext) next;
        }
    }

    @Override
    public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Preconditions.checkNotNull(operation, "operation");
        // Left side first, so the operation sees the elements in the order they were added.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Preconditions.checkNotNull(key, "key");
        // This node's own element answers for the key, so dropping it leaves just left.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Nothing below held the key, so the same instance is returned and no node is copied.
        if (newLeft == left) {
            return this;
        }
        // For example, ((a, b), c) without b's key: c does not match and left shrinks to a, giving
        // (a, c). A left reduced to EmptyContext leaves the element alone.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
