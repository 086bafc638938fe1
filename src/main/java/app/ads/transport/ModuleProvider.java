/*
 * One-method contract that several singleton helper classes implement.
 */
package app.ads.transport;

/**
 * Hands out a module's default value, asking for it anew on every call.
 */
public interface ModuleProvider {
    Object provideDefaultSettings();
}
