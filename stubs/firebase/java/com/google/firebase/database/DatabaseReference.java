/*
 * Stand-in for Firebase's database location (com.google.firebase.database.DatabaseReference): part
 * of the small working in-memory replacement of the realtime database (see FirebaseDatabase).
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** A location below this one; the path may have several parts split on "/". */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.parsePath(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Replaces the value here (maps, lists, strings, numbers, booleans; null or an empty map
     * removes it). Throws DatabaseException for other types or bad keys. The write is done when
     * this returns; the returned task is already successful (its listeners run on the main thread,
     * after the value listeners this write triggered).
     */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.normalize(value));
        return Tasks.forResult(null);
    }

    /** Calls the listener with the current value, then on every change of it; returns the listener. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stops calling the listener added here. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    @Override
    public String toString() {
        // Firebase's gives the full database URL, while this gives only the path ("/" at the
        // root).
        return "/" + String.join("/", path);
    }
}
