package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;
import com.telneren.www.randname.util.LogUtil;

/**
 * The only model in this package whose isConnected returns true.
 */
public class FBDriverData extends FirebaseModel<DriverLocationModel> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";
    private String driverId;

    public FBDriverData() {

    }

    @Override
    public final boolean isConnected() {
        return true;
    }


    /**
     * Always under "real", whatever the build type. Example: driverId "d1" with path "x" gives
     * "real/driver/d1/x", and with path null gives "real/driver/d1".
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

        LogUtil.e("JHC_DEBUG", ">>>>>>>>>> fullPath : " + fullPath);

        return fullPath;
    }

    @Override
    public String getPathChild() {
        // The driver's node, whose location child fills DriverLocationModel. If driverId was never
        // set, this is "null".
        return String.valueOf(driverId);
    }

    @Override
    public String getRootChildName() {
        return "driver";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        System.out.println(dataSnapshot.getValue());
        model = dataSnapshot.getValue(DriverLocationModel.class);

    }

    /**
     * Call this before getFullPath, because getPathChild reads driverId.
     */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
