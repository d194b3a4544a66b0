/*
 * Firebase model whose location is fixed at common/master_data/USER, built from its root child
 * name and its path child. isConnected is final and returns false, so no subclass can change that
 * answer.
 */
package com.telneren.www.randname.net.firebase.model;

import android.util.MonthDisplayHelper;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;

public class FBMasterData extends FirebaseModel<MonthDisplayHelper> {
    @Override
    public final boolean isConnected() {
        return false;
    }


    @Override
    public String getPathChild() {
        return "master_data/USER";
    }

    @Override
    public String getRootChildName() {
        return "common";
    }

    @Override
    public void modify(DataSnapshot dataSnapshot) {

    }

    /**
     * The path argument is ignored, so the result is always "common/master_data/USER", with no
     * real/dev prefix.
     */
    @Override
    public String getFullPath(String path){
        // The root, a slash and the path child are joined in that order: "common" + "/" +
        // "master_data/USER".
        String fullPath = getRootChildName();
        fullPath += "/";
        fullPath += getPathChild();
        return fullPath;
    }
}
