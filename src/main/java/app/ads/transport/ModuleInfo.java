package app.ads.transport;

/**
 * Describes a module whose values the ModuleProviders hand out.
 */
public final class ModuleInfo {
}
