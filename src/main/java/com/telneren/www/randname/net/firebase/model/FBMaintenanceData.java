/*
 * Reads the maintenance checker record into MaintenanceInfo. Unlike the driver and parking
 * readers, it picks its root from the build each time a path is built. A release build reads under
 * "real" and any other build reads under "dev".
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.main.maintenace.MaintenanceInfo;
import com.telneren.www.randname.net.firebase.FirebaseModel;
import com.telneren.www.randname.util.BuildConfigUtil;

public class FBMaintenanceData extends FirebaseModel<MaintenanceInfo> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";

    public FBMaintenanceData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    @Override
    public String getFullPath(String path) {
        // Example: a release build with path null gives "real/master/checker"; a non-release build
        // with path "x" gives "dev/master/checker/x".
        String fullPath = BuildConfigUtil.isRelease() ? REAL_PATH + "/" : DEV_PATH + "/";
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
        return "checker";
    }

    @Override
    public String getRootChildName() {
        return "master";
    }



    @Override
    public void modify(DataSnapshot dataSnapshot) {
        // Prints the raw snapshot value to standard output before mapping it.
        System.out.println(dataSnapshot.getValue());

        model = dataSnapshot.getValue(MaintenanceInfo.class);

    }


}
