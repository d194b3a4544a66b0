/*
 * Builds the path to one driver's location and maps the snapshot found there. Because the id is
 * part of every path, setDriverId has to be called before getFullPath. modify then stores the
 * result as the model.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;

/**
 * The location child of FBDriverData's node, read as DriverModel.LocationBean with double
 * coordinates instead of strings.
 */
public class FBDriverLocationData extends FirebaseModel<DriverModel.LocationBean> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";
    private String driverId;

    public FBDriverLocationData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    /**
     * Always rooted at "real", whatever the build. Example: driverId "d1" with path null gives
     * "real/driver/d1/location", and with path "driverLatitude" gives
     * "real/driver/d1/location/driverLatitude".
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
        // If driverId was never set, string concatenation gives "null/location".
        return driverId + "/location";
    }

    @Override
    public String getRootChildName() {
        return "driver";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        // Prints the raw snapshot value to standard output before mapping it.
        System.out.println(dataSnapshot.getValue());
        model = dataSnapshot.getValue(DriverModel.LocationBean.class);

    }


    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
