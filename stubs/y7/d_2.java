package y7;

/**
 * Part of the Firebase stand-in (see p7.d_2): DatabaseException, under the obfuscated name
 * App.onCreate uses.
 */
public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
