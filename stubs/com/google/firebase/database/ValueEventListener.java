package com.google.firebase.database;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): ValueEventListener.
 */
public interface ValueEventListener {
    /** The read failed. */
    void onCancelled(DatabaseError error);

    void onDataChange(DataSnapshot snapshot);
}
