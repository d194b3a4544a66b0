// Stand-in for the Firebase Realtime Database client (not served on Maven Central): the value
// at one path of the in-memory tree, mapped to model classes with Jackson.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.MAPPER.convertValue(value, type);
    }

    public <T> T getValue(GenericTypeIndicator<T> t) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.MAPPER.convertValue(value,
                FirebaseDatabase.MAPPER.getTypeFactory().constructType(t.getType()));
    }
}
