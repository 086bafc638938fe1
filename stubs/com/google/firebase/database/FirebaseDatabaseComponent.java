package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

import firebase.FirebaseApp;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): the app's database component, which
 * keeps one database per root URL.
 */
public class FirebaseDatabaseComponent {
    private final FirebaseApp app;
    private final Map<String, FirebaseDatabase> databases = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The database for a root URL (from Utilities.parseUrl). */
    public synchronized FirebaseDatabase get(String rootUrl) {
        FirebaseDatabase database = databases.get(rootUrl);
        if (database == null) {
            database = new FirebaseDatabase(app, rootUrl);
            databases.put(rootUrl, database);
        }
        return database;
    }
}
