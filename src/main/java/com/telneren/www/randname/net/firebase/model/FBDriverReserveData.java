/*
 * Reads one driver's reserve record at real/driver/{driverId}/reserve into
 * DriverModel.ReserveBean. The id comes from setDriverId and goes into the middle of the path, so
 * it must be set before any path is built.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;

public class FBDriverReserveData extends FirebaseModel<DriverModel.ReserveBean> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";
    private String driverId;

    public FBDriverReserveData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    /**
     * The root is "real" in any build. Example: driverId "d1" with path "reserveStatus" gives
     * "real/driver/d1/reserve/reserveStatus"; with path null the result ends at "reserve".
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
        // An unset driverId gives "null/reserve".
        return driverId + "/reserve";
    }

    @Override
    public String getRootChildName() {
        return "driver";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        System.out.println(dataSnapshot.getValue());
        // getValue fills the bean's fields from the child keys receiptNo, reserveStatus and
        // checkoutType.
        model = dataSnapshot.getValue(DriverModel.ReserveBean.class);

    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
