package y7;

import d8.Repo;
import d8.k_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): Query, under the obfuscated name App.onCreate uses.
 */
public class i_2 {
    protected final Repo repo;
    protected final k_2 path;

    i_2(Repo repo, k_2 path) {
        this.repo = repo;
        this.path = path;
    }

    /** addValueEventListener(listener): the value is read once (see d8.Repo). */
    public l_2 a(l_2 listener) {
        repo.read(path, listener);
        return listener;
    }
}
