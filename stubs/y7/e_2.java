package y7;

import d8.Repo;
import d8.k_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): DatabaseReference, under the obfuscated name
 * App.onCreate uses.
 */
public class e_2 extends i_2 {
    public e_2(Repo repo, k_2 path) {
        super(repo, path);
    }
}
