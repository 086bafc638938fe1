/*
 * Implementers reset their own state in recycle so that a pool can hand them out again.
 */
package support;

/**
 * An object that can be put back to its empty state and reused.
 */
public interface Poolable {
    void recycle();
}
