/*
 * Reads the driver child under one parking receipt into UserLocationModel. The root comes from the
 * build type and the receipt number from setReceiptNo. Both are read each time getFullPath runs,
 * so the receipt must be set first.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;
import com.telneren.www.randname.util.BuildConfigUtil;

public class FBUserData extends FirebaseModel<UserLocationModel> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";
    private String receiptNo;

    public FBUserData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    @Override
    public String getFullPath(String path) {
        // Release builds use "real" and any other build uses "dev".
        String fullPath = BuildConfigUtil.isRelease() ? REAL_PATH+"/" : DEV_PATH+"/";
        fullPath += getRootChildName();
        fullPath += "/";
        fullPath += getPathChild();

        if (path != null) {
            fullPath += "/";
            fullPath += path;
        }

        // "driver" is added after any extra path, so it is always the last segment. Example: in a
        // release build, receiptNo "R1" with path null gives "real/parking/receiptNo/R1/driver",
        // and with path "x" gives "real/parking/receiptNo/R1/x/driver".
        fullPath += "/driver";
        return fullPath;
    }

    @Override
    public String getPathChild() {
        // An unset receiptNo gives "receiptNo/null".
        return "receiptNo/" + receiptNo;
    }

    @Override
    public String getRootChildName() {
        return "parking";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        System.out.println(dataSnapshot.getValue());
        model = dataSnapshot.getValue(UserLocationModel.class);

    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
