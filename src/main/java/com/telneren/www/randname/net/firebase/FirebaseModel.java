/*
 * Base for a live binding between one Firebase Realtime Database node and a local value. connect
 * resolves the node from the real branch, getRootChildName and the slash-separated segments of
 * getPathChild. It then registers a value listener that runs the subclass's modify on each
 * snapshot and afterwards the modify listener, and exceptions from either go to every registered
 * error listener with the impl handle. disconnect detaches that listener and informs the
 * disconnected listener, and setValue writes to the same path.
 */
package com.telneren.www.randname.net.firebase;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseModel<T> {

    /**
     * Raw value held for subclasses. getModel casts it to T without a check, so a wrong type fails
     * only where the result is used.
     */
    public Object model;
    /**
     * production으로 변경시 변경기입<br/>
     * REAL_PATH : 실사용<br/>
     * DEV_PATH : 개발용
     */
    private static final String REAL_PATH = "real", DEV_PATH = "dev";

    private static boolean isSigned;
    private DatabaseReference myRef;
    private ValueEventListener valueEventListener;
    private FirebaseDatabaseImpl.OnModify modifyListener;
    private List<FirebaseDatabaseImpl.OnErrorListener> errorListeners;
    private OnDisconnected disconnectedListener;
    private FirebaseDatabaseImpl impl;

    public FirebaseModel() {
    }

    public FirebaseModel(T model) {
        this.model = model;
    }

    private void notifyError(Exception exception) {
        if (errorListeners != null) {
            // A copy, because a listener may remove itself while it is told.
            for (FirebaseDatabaseImpl.OnErrorListener errorListener : new ArrayList<>(errorListeners)) {
                errorListener.onError(exception, impl);
            }
        }
    }

    public void connect() {

        // Subclasses decide the connection state, and when isConnected returns true no second
        // listener is added.
        if (isConnected()) {
            return;
        }

        myRef = FirebaseDatabase.getInstance().getReference();
        String childPath = REAL_PATH;
        myRef = myRef.child(childPath);
        myRef = myRef.child(getRootChildName());
        String pathChild = getPathChild();

        // A null or empty path child leaves the reference at the root child. For example, root
        // child names with path child a/b resolves to real/names/a/b.
        if (!TextUtils.isEmpty(pathChild)) {
            for (String s :
                    pathChild.split("/")) {
                myRef = myRef.child(s);
            }
        }

        // Fires once with the current data and then again on every change at or below this node,
        // until disconnect() removes it.
        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // modify runs before the listener so the listener sees the updated state. A throw
                // from modify skips the listener and is reported instead.
                try {
                    modify(snapshot);

                    if (modifyListener != null) {
                        modifyListener.onModify(FirebaseModel.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyError(e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Cancellation, such as a permission refusal, is only logged and is not passed to
                // the error listeners.
                Log.e("Firebase Error", error.toString());
            }
        });
    }

    public abstract boolean isConnected();

    public void disconnect() {
        if (myRef != null) {
            myRef.onDisconnect();
            if (valueEventListener != null) {
                myRef.removeEventListener(valueEventListener);
            }
        }
        // Called even when connect never ran, so a model can be untracked without ever having been
        // connected.
        if (disconnectedListener != null) {
            disconnectedListener.onDisconnected(FirebaseModel.this);
        }
    }

    public FirebaseDatabaseImpl getImpl() {
        return impl;
    }

    public abstract String getFullPath(String path);

    public T getModel() {
        return (T) model;
    }

    public abstract String getPathChild();

    public abstract String getRootChildName();

    public abstract void modify(DataSnapshot dataSnapshot);

    public void removeAllErrorListener() {
        // Unlinks the shared list rather than clearing it, after which notifyError does nothing
        // because of its null check.
        errorListeners = null;
    }

    public void removeModifyListener() {
        modifyListener = null;
    }

    public void removeOnDisconnectedListener() {
        disconnectedListener = null;
    }

    /**
     * Stored by reference, so entries the caller adds to its list later are also told of errors.
     */
    public void setErrorListeners(List<FirebaseDatabaseImpl.OnErrorListener> errorListeners) {
        this.errorListeners = errorListeners;
    }

    public void setImpl(FirebaseDatabaseImpl impl) {
        this.impl = impl;
    }

    public void setOnDisconnectedListener(OnDisconnected disconnectedListener) {
        this.disconnectedListener = disconnectedListener;
    }

    public void setOnModifyListener(FirebaseDatabaseImpl.OnModify modify) {
        this.modifyListener = modify;
    }

    /**
     * Rebuilds the same path as connect and reassigns myRef. setValue replaces whatever is stored
     * at that node and works without connect having been called.
     */
    public void setValue(T value) {
        myRef = FirebaseDatabase.getInstance().getReference();
        String childPath = REAL_PATH;
        myRef = myRef.child(childPath);
        myRef = myRef.child(getRootChildName());
        String pathChild = getPathChild();
        if (!TextUtils.isEmpty(pathChild)) {
            for (String s :
                    pathChild.split("/")) {
                myRef = myRef.child(s);
            }
        }
        myRef.setValue(value);
    }

    public interface OnDisconnected {
        void onDisconnected(FirebaseModel model);
    }
}
