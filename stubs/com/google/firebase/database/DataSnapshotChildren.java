package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.database.snapshot.NamedNode;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): the Iterable of child snapshots that
 * DataSnapshot.getChildren() returns. It lists the child snapshots when printed.
 */
public class DataSnapshotChildren implements Iterable<DataSnapshot> {
    private final List<DataSnapshot> children = new ArrayList<>();

    public DataSnapshotChildren(DataSnapshot snapshot, Iterator<NamedNode> nodes) {
        while (nodes.hasNext()) {
            NamedNode node = nodes.next();
            children.add(new DataSnapshot(node.key, node.value));
        }
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return children.iterator();
    }

    @Override
    public String toString() {
        return children.toString();
    }
}
