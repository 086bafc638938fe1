package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): a database Path.
 */
public class Path {
    private final List<String> segments = new ArrayList<>();

    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** "/" for the root, else "/a/b". */
    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
