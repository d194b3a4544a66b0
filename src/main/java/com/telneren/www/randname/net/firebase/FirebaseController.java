/*
 * Process-wide holder for Firebase auth state and for the FirebaseModels passed to setModel. init
 * must run before get, since get returns the static instance that init creates only once. setModel
 * connects a model through a SimpleFirebaseReader, tracks it in linkedModels, and drops it again
 * when the model reports that it disconnected. disconnectAllModel relies on that removal to empty
 * the list.
 */
package com.telneren.www.randname.net.firebase;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class FirebaseController {

    private static FirebaseController instance;
    private List<FirebaseModel> linkedModels;

    private FirebaseAuth auth;
    private Runnable onAuthSuccess, onAuthFail;
    private String token;

    private FirebaseController() {
        linkedModels = new ArrayList<>();
        auth = FirebaseAuth.getInstance();
        auth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
            }
        });
    }

    public static FirebaseController get() {
        return instance;
    }

    public static void init() {
        if (instance == null) {
            instance = new FirebaseController();
        }
    }

    /**
     * Passing only a success callback sets the fail callback to null, replacing any fail callback
     * set earlier.
     */
    public FirebaseController addOnAuthCompleteListener(Runnable onAuthSuccess) {
        return addOnAuthCompleteListener(onAuthSuccess, null);
    }

    public FirebaseController addOnAuthCompleteListener(Runnable onAuthSuccess, Runnable onAuthFail) {
        this.onAuthSuccess = onAuthSuccess;
        this.onAuthFail = onAuthFail;
        return this;
    }

    public void disconnectAllModel() {
        if (linkedModels == null) {
            return;
        }
        // Always takes index 0 and depends on the disconnected listener from setModel removing
        // that model, which is what shrinks the list.
        while (linkedModels.size() != 0) {
            linkedModels.get(0).disconnect();
        }
    }

    public FirebaseController login(String firebaseToken) {
        // A null or empty token throws InvalidParameterException, and any other string is stored
        // as given.
        if (TextUtils.isEmpty(firebaseToken)) {
            throw new InvalidParameterException("firebase empty token");
        }
        token = firebaseToken;
        return this;
    }

    public <T extends FirebaseModel> FirebaseDatabaseImpl<T> setModel(T model) {
        FirebaseDatabaseImpl<T> ref = new SimpleFirebaseReader<T>(model);
        linkedModels.add(model);
        // Overwrites any disconnected listener the model already had.
        model.setOnDisconnectedListener(new FirebaseModel.OnDisconnected() {
            @Override
            public void onDisconnected(FirebaseModel model) {
                linkedModels.remove(model);
            }
        });
        return ref;
    }
}
