package y7;

/**
 * Part of the Firebase stand-in (see p7.d_2): DatabaseError, under the obfuscated name
 * AdConfigListener uses.
 */
public class c_2 {
}
