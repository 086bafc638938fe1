/*
 * Holds one long fixed at construction; INSTANCE holds 0, and get returns the object itself.
 */
package services;

import java.util.HashMap;

/**
 * Locates the settings service. INSTANCE.get() gives the service in use, which answers a long
 * value and a fresh map of default settings (empty unless a caller fills its own copy).
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator(0L);

    private final long value;

    public ServiceLocator(long value) {
        this.value = value;
    }

    public ServiceLocator get() {
        return this;
    }

    public long longValue() {
        return this.value;
    }

    public Object defaultSettings() {
        // A new HashMap on every call, so changes a caller makes to one result never reach the
        // next caller.
        return new HashMap<String, Object>();
    }
}
