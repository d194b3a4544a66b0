/*
 * Default FirebaseDatabaseImpl, which binds itself to a model, connects it at once, and forwards
 * listener calls to that model.
 */
package com.telneren.www.randname.net.firebase;

import java.util.ArrayList;
import java.util.List;

public class SimpleFirebaseReader<T extends FirebaseModel> implements FirebaseDatabaseImpl<T> {

    private T model;
    private Runnable modifyListener;
    private List<OnErrorListener> errorListeners;

    public SimpleFirebaseReader(T model) {
        this.model = model;
        // setImpl runs before connect so that any error the model reports carries this reader as
        // its handle.
        model.setImpl(SimpleFirebaseReader.this);
        model.connect();
        // The list is shared with the model, so addOnErrorListener and removeErrorListener change
        // which listeners notifyError reaches.
        errorListeners = new ArrayList<>();
        model.setErrorListeners(errorListeners);
    }

    @Override
    public FirebaseDatabaseImpl<T> addOnErrorListener(OnErrorListener errorListener) {
        this.errorListeners.add(errorListener);
        return this;
    }

    @Override
    public T getModel() {
        return model;
    }

    @Override
    public FirebaseDatabaseImpl<T> removeErrorListener(OnErrorListener errorListener) {
        // A null listener is ignored and the reader is returned unchanged.
        if (errorListener == null) {
            return this;
        }
        this.errorListeners.remove(errorListener);
        return this;
    }

    @Override
    public FirebaseDatabaseImpl<T> removeOnModifyListener() {
        model.removeModifyListener();
        return this;
    }

    @Override
    public FirebaseDatabaseImpl<T> setOnModifyListener(OnModify<T> modify) {
        model.setOnModifyListener(modify);
        return this;
    }
}
