// Stand-in for Google Mobile Ads (needs Google's servers and an account): an ad service with no ads to
// serve.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
