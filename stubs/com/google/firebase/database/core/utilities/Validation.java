package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): path validation.
 */
public final class Validation {
    private Validation() {
    }

    /** No ".", "#", "$", "[" or "]" in a path. */
    public static void validateRootPathString(String path) {
        // Unlike Firebase, this also rejects a path that starts with .info.
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
