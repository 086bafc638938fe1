package y7;

/**
 * Part of the Firebase stand-in (see p7.d_2): DatabaseError, under the obfuscated name
 * AdConfigListener uses.
 */
public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
