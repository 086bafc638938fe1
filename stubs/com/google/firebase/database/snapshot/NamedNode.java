package com.google.firebase.database.snapshot;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): NamedNode, a child's key and value.
 */
public class NamedNode {
    public final String key;
    public final Object value;

    public NamedNode(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
