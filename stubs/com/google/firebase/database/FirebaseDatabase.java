// Stand-in for the Firebase Realtime Database client (not served on Maven Central): a small
// in-memory database, one tree per process. The tree lives as long as the process's Application
// object: when getInstance() sees another Application (Robolectric makes a new one for every
// test) it starts again from an empty tree.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private static FirebaseDatabase instance;

    private final Application application;
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseDatabase(application);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    synchronized void setValue(List<String> path, Object value) {
        Object plain = DataTree.toStored(MAPPER.convertValue(value, Object.class));
        if (path.isEmpty()) {
            // The root is always a map here: a plain value set at the root is not kept.
            root.clear();
            if (plain instanceof Map) {
                root.putAll(DataTree.asMap(plain));
            }
        } else if (plain == null) {
            DataTree.remove(root, path, 0);
        } else {
            Map<String, Object> node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = DataTree.asMap(next);
            }
            node.put(path.get(path.size() - 1), plain);
        }
        for (Registration r : registrations) {
            if (isPrefix(r.path, path) || isPrefix(path, r.path)) {
                deliver(r);
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        deliver(r);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.path.equals(path) && r.listener == listener);
    }

    // Takes the snapshot now (caller holds the lock) and hands it over on the main looper.
    private void deliver(Registration r) {
        final ValueEventListener listener = r.listener;
        final DataSnapshot snapshot = new DataSnapshot(DataTree.toPlain(valueAt(r.path)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private Object valueAt(List<String> path) {
        Object node = root.isEmpty() ? null : root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
