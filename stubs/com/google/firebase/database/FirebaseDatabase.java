package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

import firebase.FirebaseApp;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): FirebaseDatabase. App.onCreate makes
 * its repo itself with RepoManager.
 */
public class FirebaseDatabase {
    /** The database root URL. */
    public final String rootUrl;
    public final FirebaseApp app;
    /** The repo that reads the data, made on first use. */
    public Repo repo;

    FirebaseDatabase(FirebaseApp app, String rootUrl) {
        this.rootUrl = rootUrl;
        this.app = app;
    }
}
