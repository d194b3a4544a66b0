// Stand-in helper for the Firebase Realtime Database client: converts values between the stored
// tree form (nested maps; lists kept as maps with keys "0","1",...) and plain values.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataTree {

    private DataTree() {
    }

    // Stored form: Map (never empty) / String / Long / Double / Boolean, or null for no data.
    static Object toStored(Object value) {
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                map.put(String.valueOf(i), list.get(i));
            }
            value = map;
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toStored(e.getValue());
                if (child != null) {
                    result.put(String.valueOf(e.getKey()), child);
                }
            }
            return result.isEmpty() ? null : result;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value;
    }

    // Plain copy: a map whose keys are exactly "0".."n-1" reads back as a List.
    static Object toPlain(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        Map<String, Object> map = asMap(stored);
        boolean isArray = true;
        int index = 0;
        for (String key : map.keySet()) {
            if (!key.equals(String.valueOf(index))) {
                isArray = false;
                break;
            }
            index++;
        }
        if (isArray) {
            List<Object> list = new ArrayList<>();
            for (Object child : map.values()) {
                list.add(toPlain(child));
            }
            return list;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            copy.put(e.getKey(), toPlain(e.getValue()));
        }
        return copy;
    }

    // Removes path[i..] below node; returns true when node is left empty.
    static boolean remove(Map<String, Object> node, List<String> path, int i) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            node.remove(key);
        } else {
            Object child = node.get(key);
            if (child instanceof Map && remove(asMap(child), path, i + 1)) {
                node.remove(key);
            }
        }
        return node.isEmpty();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }
}
