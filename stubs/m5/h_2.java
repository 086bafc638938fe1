package m5;

/**
 * Part of the Firebase stand-in (see p7.d_2): Preconditions, under the obfuscated name App.onCreate
 * uses.
 */
public final class h_2 {
    private h_2() {
    }

    /** checkNotNull(reference, message). */
    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
