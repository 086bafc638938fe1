/*
 * Static holder of one shared ModuleInfo; the private constructor prevents instantiation.
 */
package app.ads.transport;

/**
 * Holds the module in use; providers read it before they hand out a value.
 */
public final class ModuleRegistry {
    /** The one module this app runs with. */
    public static final ModuleInfo current = new ModuleInfo();

    private ModuleRegistry() {
    }
}
