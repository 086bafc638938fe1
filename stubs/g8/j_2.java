package g8;

/**
 * Part of the Firebase stand-in (see p7.d_2): path validation, under the obfuscated name
 * App.onCreate uses.
 */
public final class j_2 {
    private j_2() {
    }

    /** validateRootPathString(path): no ".", "#", "$", "[" or "]" in a path. */
    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new y7.d_2("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
