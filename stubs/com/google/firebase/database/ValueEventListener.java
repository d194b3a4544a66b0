// Stand-in for the Firebase Realtime Database client (not served on Maven Central): listener
// for the value at a path.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
