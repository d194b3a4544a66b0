/*
 * Reports whether the app was built without the debug flag.
 */
package com.telneren.www.randname.util;

import com.telneren.www.randname.BuildConfig;

public class BuildConfigUtil {

    public static boolean isRelease() {
        return !BuildConfig.DEBUG;
    }
}
