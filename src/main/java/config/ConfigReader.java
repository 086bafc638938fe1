package config;

import y7.b_2;

/**
 * Reads values out of a remote config section.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    /**
     * Returns the value under key as text, or null when the section holds no such key.
     */
    public static String readString(b_2 section, String key) {
        Object value = section.a(key).b();
        return value == null ? null : value.toString();
    }
}
