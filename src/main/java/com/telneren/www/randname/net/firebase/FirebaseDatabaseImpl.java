/*
 * Chainable handle over one FirebaseModel whose mutators return the handle itself. OnModify
 * receives the model after new data arrives, and OnErrorListener receives the failure together
 * with the handle that reported it.
 */
package com.telneren.www.randname.net.firebase;

public interface FirebaseDatabaseImpl<T extends FirebaseModel> {

    FirebaseDatabaseImpl<T> addOnErrorListener(OnErrorListener errorListener);

    T getModel();

    FirebaseDatabaseImpl<T> removeErrorListener(OnErrorListener errorListener);

    FirebaseDatabaseImpl<T> removeOnModifyListener();

    FirebaseDatabaseImpl<T> setOnModifyListener(OnModify<T> modify);

    interface OnModify<P extends FirebaseModel> {
        void onModify(P model);
    }

    interface OnErrorListener {
        void onError(Exception error, FirebaseDatabaseImpl impl);
    }
}
