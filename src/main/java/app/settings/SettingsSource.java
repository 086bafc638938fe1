/*
 * Declares a titled settings source that yields names asynchronously and can be cleared.
 */
package app.settings;

import async.AsyncResult;

public interface SettingsSource {
    String getTitle();
    AsyncResult<String> getNames();

    void clear();
}
