/*
 * Stand-in for Firebase's database exception (com.google.firebase.database.DatabaseException): part
 * of the small working in-memory replacement of the realtime database (see FirebaseDatabase); thrown
 * for a bad path or key and for a value it cannot store.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
