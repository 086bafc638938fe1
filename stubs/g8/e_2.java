package g8;

import d8.k_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): a parsed database URL, under the obfuscated name
 * App.onCreate uses.
 */
public class e_2 {
    /** The root URL (scheme://host[:port]). */
    public final String a;
    /** The path after the root. */
    public final k_2 b;

    e_2(String rootUrl, k_2 path) {
        a = rootUrl;
        b = path;
    }
}
