package y7;

import d8.Repo;

/**
 * Part of the Firebase stand-in (see p7.d_2): FirebaseDatabase, under the obfuscated name
 * App.onCreate uses. App.onCreate makes its repo (c) itself with d8.v_2.
 */
public class g_2 {
    /** The database root URL. */
    public final String a;
    public final p7.d_2 b;
    /** The repo that reads the data, made on first use. */
    public Repo c;

    g_2(p7.d_2 app, String rootUrl) {
        a = rootUrl;
        b = app;
    }
}
