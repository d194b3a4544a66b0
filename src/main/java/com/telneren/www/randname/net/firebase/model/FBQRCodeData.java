/*
 * Reads the whole real/parking/receiptNo node as a list of QRCodeModel entries. No id is needed,
 * so a path can be built at any time, and modify stores the mapped list as the model.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.GenericTypeIndicator;
import com.telneren.www.randname.net.firebase.FirebaseModel;

import java.util.List;

public class FBQRCodeData extends FirebaseModel<List<QRCodeModel>> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";

    public FBQRCodeData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    /**
     * Example: path null gives "real/parking/receiptNo", and path "0" gives
     * "real/parking/receiptNo/0".
     */
    @Override
    public String getFullPath(String path) {
        String fullPath = REAL_PATH;
        fullPath += "/";
        fullPath += getRootChildName();
        fullPath += "/";
        fullPath += getPathChild();

        if (path != null) {
            fullPath += "/";
            fullPath += path;
        }


        return fullPath;
    }

    @Override
    public String getPathChild() {
        return "receiptNo";
    }

    @Override
    public String getRootChildName() {
        return "parking";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        // The anonymous GenericTypeIndicator subclass keeps List<QRCodeModel> at runtime, which a
        // plain class literal could not express.
        model = dataSnapshot.getValue(new GenericTypeIndicator<List<QRCodeModel>>() {
        });

    }


}
