/*
 * Reads the server error message list from the shared "common" tree, outside the real and dev
 * roots. modify maps it to a List of CustomMessageModel through a GenericTypeIndicator, so the
 * element type is kept.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.GenericTypeIndicator;
import com.telneren.www.randname.net.firebase.FirebaseModel;

import java.util.List;

public class FBServerErrorMessageData extends FirebaseModel<List<CustomMessageModel>> {


    @Override
    public final boolean isConnected() {
        return false;
    }


    @Override
    public String getPathChild() {
        return "master_data/CUSTOM_MESSAGE/serverMsg";
    }

    @Override
    public String getRootChildName() {
        return "common";
    }

    @Override
    public void modify(DataSnapshot dataSnapshot) {
        model = dataSnapshot.getValue(new GenericTypeIndicator<List<CustomMessageModel>>() {
        });
    }

    /**
     * The path argument plays no part. The result is always
     * "common/master_data/CUSTOM_MESSAGE/serverMsg".
     */
    @Override
    public String getFullPath(String path){
        String fullPath = getRootChildName();
        fullPath += "/";
        fullPath += getPathChild();
        return fullPath;
    }
}
