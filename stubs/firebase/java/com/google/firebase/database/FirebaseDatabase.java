/*
 * Stand-in for Firebase's realtime database (com.google.firebase.database.FirebaseDatabase): a small
 * working replacement, written for this app, that keeps one JSON tree in memory (no server, no disk).
 * The tree holds nested maps of String -> value (String, Long, Double, Boolean), children in the
 * database's key order; an empty map is no node. Stored maps are never changed in place: a write
 * copies the maps along its path, so a snapshot can share them. Value listeners are called on the
 * main thread (posted), once when added and again whenever the value at their path changes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Firebase's key order: keys that are 32-bit integers first, numerically, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Object root; // null (empty) or a TreeMap ordered by KEY_ORDER
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    /** For tests: empties the tree and forgets every listener. */
    public synchronized void resetForTests() {
        root = null;
        registrations.clear();
    }

    // ---- used by DatabaseReference ----

    synchronized void write(List<String> path, Object normalizedValue) {
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration r : registrations) {
            if (isPrefix(r.path, path) || isPrefix(path, r.path)) {
                affected.add(r);
                before.add(valueAt(root, r.path));
            }
        }
        root = with(root, path, 0, normalizedValue);
        for (int i = 0; i < affected.size(); i++) {
            Object after = valueAt(root, affected.get(i).path);
            if (!Objects.equals(before.get(i), after)) deliver(affected.get(i), after);
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        deliver(r, valueAt(root, path));
    }

    /** Forgets the listener at this path; values already on their way to it are not delivered. */
    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.path.equals(path) && r.listener == listener);
    }

    private synchronized boolean registered(Registration r) {
        return registrations.contains(r);
    }

    private void deliver(Registration r, Object value) {
        String key = r.path.isEmpty() ? null : r.path.get(r.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registered(r)) r.listener.onDataChange(snapshot);
        });
    }

    // ---- the tree ----

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with value at path[i..]; null when that leaves it empty. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) node;
            copy.putAll(m);
        }
        String key = path.get(i);
        Object child = with(copy.get(key), path, i + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** What setValue accepts, in stored form: String, Boolean, Long/Double, maps, lists and arrays; null removes. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte
                    || (d == Math.rint(d) && Math.abs(d) <= 9007199254740992d)) {
                return ((Number) value).longValue();
            }
            return d;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Map keys must be strings: " + e.getKey());
                }
                putChild(map, checkKey((String) e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            List<?> list = value instanceof Collection ? new ArrayList<>((Collection<?>) value) : arrayToList(value);
            for (int i = 0; i < list.size(); i++) putChild(map, Integer.toString(i), list.get(i));
        } else {
            // Firebase's maps other objects by their getters and public fields, while this one
            // throws.
            throw new DatabaseException("Cannot store a value of " + value.getClass().getName()
                    + " (this stand-in takes maps, lists, strings, numbers and booleans)");
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(TreeMap<String, Object> map, String key, Object child) {
        Object v = normalize(child);
        if (v != null) map.put(key, v);
    }

    private static List<Object> arrayToList(Object array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(array); i++) list.add(Array.get(array, i));
        return list;
    }

    // ---- paths and keys ----

    static List<String> parsePath(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(checkKey(part));
        }
        return parts;
    }

    private static String checkKey(String key) {
        if (key.isEmpty()) throw new DatabaseException("Invalid key: an empty string");
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid key or path: \"" + key
                        + "\" (keys must not contain '/', '.', '#', '$', '[', ']' or control characters)");
            }
        }
        return key;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    /** The key as a 32-bit integer when it is written as one (no leading zeros, no "-0"), else null. */
    static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) return null;
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }
}
