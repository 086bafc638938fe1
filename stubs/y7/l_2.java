package y7;

/**
 * Part of the Firebase stand-in (see p7.d_2): ValueEventListener, under the obfuscated name
 * AdConfigListener uses.
 */
public interface l_2 {
    /** onCancelled(error): the read failed. */
    void a(c_2 error);

    /** onDataChange(snapshot). */
    void b(b_2 snapshot);
}
