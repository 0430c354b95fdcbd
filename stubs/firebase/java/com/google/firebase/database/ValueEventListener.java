/*
 * Stand-in for Firebase's value listener (com.google.firebase.database.ValueEventListener): part of
 * the small working in-memory replacement of the realtime database (see FirebaseDatabase).
 * onCancelled is never called by the in-memory database (there are no access rules to refuse).
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
