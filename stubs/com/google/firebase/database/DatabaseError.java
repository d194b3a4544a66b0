// Stand-in for the Firebase Realtime Database client (not served on Maven Central): an error
// report (never raised by the in-memory database).
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
