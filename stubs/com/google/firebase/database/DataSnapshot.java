package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.snapshot.NamedNode;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): DataSnapshot. The value is what
 * Firebase hands out: Map, List, String, Long, Double, Boolean, or null where there is no data.
 */
public class DataSnapshot {
    /** The children, in key order. */
    public final List<NamedNode> childNodes = new ArrayList<>();

    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                childNodes.add(new NamedNode(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                childNodes.add(new NamedNode(String.valueOf(i), list.get(i)));
            }
        }
    }

    /** An empty snapshot when there is no such child. */
    public DataSnapshot child(String childKey) {
        // Matches a direct key only; Firebase's child also takes a slash-separated path such as
        // "a/b", which here yields an empty snapshot.
        for (NamedNode child : childNodes) {
            if (child.key.equals(childKey)) {
                return new DataSnapshot(childKey, child.value);
            }
        }
        return new DataSnapshot(childKey, null);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
