/*
 * release receives the object whose held resources are to be freed.
 */
package support;

/**
 * Frees what an object holds once its owner is done with it.
 */
public interface Releasable {
    void release(Object obj);
}
