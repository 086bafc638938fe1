package com.google.firebase.database;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): DatabaseException.
 */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
