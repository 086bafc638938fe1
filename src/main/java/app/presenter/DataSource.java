/*
 * Declares a source whose data arrives as an AsyncResult and can be refreshed.
 */
package app.presenter;

import async.AsyncResult;

public interface DataSource {
    AsyncResult getSource();

    void refresh();
}
