package com.google.firebase.database.core;

import com.google.firebase.database.FirebaseDatabase;

import firebase.FirebaseApp;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): RepoManager.
 */
public final class RepoManager {
    private RepoManager() {
    }

    /** A repo for the root URL. */
    public static Repo createRepo(FirebaseApp app, String rootUrl, FirebaseDatabase database) {
        return new Repo(rootUrl);
    }
}
