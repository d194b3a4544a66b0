/*
 * Reads one parking receipt node into ReceiptNoModel. It uses the same receipt path as
 * FBMatchingData without the trailing "matching". setReceiptNo has to come before getFullPath,
 * because the receipt number is part of the path.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;

public class FBReceiptNoData extends FirebaseModel<ReceiptNoModel> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";
    private String receiptNo;

    public FBReceiptNoData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    /**
     * Example: receiptNo "R1" with path null gives "real/parking/receiptNo/R1"; with path
     * "matching" it gives "real/parking/receiptNo/R1/matching".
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
        // An unset receiptNo gives "receiptNo/null".
        return "receiptNo/" + receiptNo;
    }

    @Override
    public String getRootChildName() {
        return "parking";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        // Prints the raw snapshot value to standard output before mapping it.
        System.out.println(dataSnapshot.getValue());
        model = dataSnapshot.getValue(ReceiptNoModel.class);

    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
