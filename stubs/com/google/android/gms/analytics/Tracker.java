// Stand-in for Google Analytics (needs Google's servers and an account): a tracker that keeps the screen
// name and the last hit and sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private String screenName;
    private Map<String, String> lastParams;

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        lastParams = new HashMap<>(params);
    }
}
