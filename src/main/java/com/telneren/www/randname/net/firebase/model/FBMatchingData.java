/*
 * Reads the matching child of one parking receipt into ReceiptNoModel.MatchingBean. The receipt
 * number comes from setReceiptNo and sits in the middle of the path, so it must be set before
 * getFullPath is called.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;

public class FBMatchingData extends FirebaseModel<ReceiptNoModel.MatchingBean> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";
    private String receiptNo;

    public FBMatchingData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    /**
     * The root is "real" in any build. Example: receiptNo "R1" with path null gives
     * "real/parking/receiptNo/R1/matching"; any extra path is added after "matching".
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
        // An unset receiptNo gives "receiptNo/null/matching".
        return "receiptNo/" + receiptNo + "/matching";
    }

    @Override
    public String getRootChildName() {
        return "parking";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        // Prints the raw snapshot value to standard output before mapping it.
        System.out.println(dataSnapshot.getValue());

        model = dataSnapshot.getValue(ReceiptNoModel.MatchingBean.class);

    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
