// Stand-in for the Firebase Realtime Database client (not served on Maven Central): the
// in-memory database never disconnects, so this does nothing.
package com.google.firebase.database;

public class OnDisconnect {

    OnDisconnect() {
    }
}
