package d8;

import y7.g_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): RepoManager, under the obfuscated name App.onCreate
 * uses.
 */
public final class v_2 {
    private v_2() {
    }

    /** createRepo(app, root URL, database). */
    public static Repo a(p7.d_2 app, String rootUrl, g_2 database) {
        return new Repo(rootUrl);
    }
}
