package y7;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Firebase stand-in (see p7.d_2): the app's database component, which keeps one
 * database (g_2) per root URL.
 */
public class h_2 {
    private final p7.d_2 app;
    private final Map<String, g_2> databases = new HashMap<>();

    public h_2(p7.d_2 app) {
        this.app = app;
    }

    /** The database for a root URL (from g8.i_2.d). */
    public synchronized g_2 a(String rootUrl) {
        g_2 database = databases.get(rootUrl);
        if (database == null) {
            database = new g_2(app, rootUrl);
            databases.put(rootUrl, database);
        }
        return database;
    }
}
