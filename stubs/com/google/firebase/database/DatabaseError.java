package com.google.firebase.database;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): DatabaseError.
 */
public class DatabaseError {
}
