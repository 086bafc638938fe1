package k8;

/**
 * Part of the Firebase stand-in (see p7.d_2): NamedNode, a child's key and value, under the
 * obfuscated name AdConfigListener uses.
 */
public class m_2 {
    public final String key;
    public final Object value;

    public m_2(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
