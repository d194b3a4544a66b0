/*
 * Reads the service record at master/service into ServiceInfo. The root is chosen by
 * BuildConfigUtil.isRelease each time a path is built, so release and other builds read separate
 * trees.
 */
package com.telneren.www.randname.net.firebase.model;

import com.google.firebase.database.DataSnapshot;
import com.telneren.www.randname.net.firebase.FirebaseModel;
import com.telneren.www.randname.util.BuildConfigUtil;

public class FBServiceData extends FirebaseModel<ServiceInfo> {

    private static final String REAL_PATH = "real";
    private static final String DEV_PATH = "dev";

    public FBServiceData() {

    }

    @Override
    public final boolean isConnected() {
        return false;
    }


    /**
     * Example: a release build with path null gives "real/master/service"; a non-release build
     * with path "x" gives "dev/master/service/x".
     */
    @Override
    public String getFullPath(String path) {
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
        return "service";
    }

    @Override
    public String getRootChildName() {
        return "master";
    }


    @Override
    public void modify(DataSnapshot dataSnapshot) {
        // Prints the raw snapshot value to standard output before mapping it.
        System.out.println(dataSnapshot.getValue());
        model = dataSnapshot.getValue(ServiceInfo.class);

    }


}
