/*
 * Stand-in for Firebase's database error (com.google.firebase.database.DatabaseError): part of the
 * small working in-memory replacement of the realtime database (see FirebaseDatabase); the message
 * of a failed operation.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
