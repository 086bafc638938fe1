/*
 * Static helper over a Firebase DataSnapshot; the private constructor blocks instances.
 */
package config;

import com.google.firebase.database.DataSnapshot;

/**
 * Reads values out of a remote config section.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    /**
     * Returns the value under key as text, or null when the section holds no such key.
     */
    public static String readString(DataSnapshot section, String key) {
        Object value = section.child(key).getValue();
        // toString turns any stored type into text; for example, a stored number 5 gives "5".
        return value == null ? null : value.toString();
    }
}
