// Stand-in for Firebase Auth (not served on Maven Central): a signed-in user.
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getUid();
}
