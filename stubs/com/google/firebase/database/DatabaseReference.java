// Stand-in for the Firebase Realtime Database client (not served on Maven Central): a reference
// to one path of the in-memory tree held by FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathSegment) {
        List<String> childPath = new ArrayList<>(path);
        // Unlike Firebase, which throws on invalid path characters, this stub checks nothing and
        // drops empty segments.
        for (String segment : pathSegment.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * Returns nothing here, where Firebase returns a Task.
     */
    public void setValue(Object value) {
        database.setValue(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }
}
