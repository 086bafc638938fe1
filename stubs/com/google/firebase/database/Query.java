package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): Query.
 */
public class Query {
    protected final Repo repo;
    protected final Path path;

    Query(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    /** The value is read once (see Repo). */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.read(path, listener);
        return listener;
    }
}
