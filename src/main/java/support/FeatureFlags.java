/*
 * Shared switches held in AtomicReferences, so any thread can read or swap a value without
 * locking; the class cannot be instantiated.
 */
package support;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Switches for optional features; each holds a Boolean, read with get().
 */
public final class FeatureFlags {
    /** Whether listeners are observed through their executors; on by default. */
    public static final AtomicReference<Object> executorObservers = new AtomicReference<Object>(Boolean.TRUE);

    private FeatureFlags() {
    }
}
