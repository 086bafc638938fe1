package y7;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k8.m_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): DataSnapshot, under the obfuscated name
 * AdConfigListener uses. The value is what Firebase hands out: Map, List, String, Long, Double,
 * Boolean, or null where there is no data.
 */
public class b_2 {
    /** The children, in key order. */
    public final List<m_2> a = new ArrayList<>();

    private final String key;
    private final Object value;

    public b_2(String key, Object value) {
        this.key = key;
        this.value = value;
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                a.add(new m_2(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                a.add(new m_2(String.valueOf(i), list.get(i)));
            }
        }
    }

    /** child(key): an empty snapshot when there is no such child. */
    public b_2 a(String childKey) {
        for (m_2 child : a) {
            if (child.key.equals(childKey)) {
                return new b_2(childKey, child.value);
            }
        }
        return new b_2(childKey, null);
    }

    /** getValue(). */
    public Object b() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
