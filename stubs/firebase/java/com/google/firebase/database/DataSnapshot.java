/*
 * Stand-in for Firebase's database snapshot (com.google.firebase.database.DataSnapshot): part of
 * the small working in-memory replacement of the realtime database (see FirebaseDatabase). It holds
 * the (never modified) value at one location at the moment it was taken.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value; // stored form: null, String, Long, Double, Boolean or a key-ordered map

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * The value as Firebase gives it: String, Long (whole numbers), Double, Boolean, or a new Map
     * (in key order), or a List when the keys are all array indexes (0, 1, ... with few gaps); null
     * when there is nothing here.
     */
    public Object getValue() {
        return toJava(value);
    }

    /** The children in the database's key order (none for a leaf or a missing node). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The snapshot at a relative path below this one (it may not exist). */
    public DataSnapshot child(String path) {
        List<String> parts = FirebaseDatabase.parsePath(path);
        String childKey = parts.isEmpty() ? key : parts.get(parts.size() - 1);
        return new DataSnapshot(childKey, FirebaseDatabase.valueAt(value, parts));
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }

    private static Object toJava(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        boolean allIndexes = true;
        int max = -1;
        for (Object k : map.keySet()) {
            Integer i = FirebaseDatabase.asInt((String) k);
            if (i == null || i < 0) {
                allIndexes = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (allIndexes && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toJava(map.get(Integer.toString(i))));
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toJava(e.getValue()));
        return out;
    }
}
