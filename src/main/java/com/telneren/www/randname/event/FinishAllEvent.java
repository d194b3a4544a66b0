package com.telneren.www.randname.event;

import java.util.Arrays;
import java.util.List;

/**
 * Tells every registered activity to finish, except the classes given as exceptions. With
 * restartApp the foreground activity starts the app again.
 */
public class FinishAllEvent {
    private final boolean restartApp;
    private final List<Class<?>> exceptions;

    public FinishAllEvent(boolean restartApp, Class<?>... exceptions) {
        this.restartApp = restartApp;
        this.exceptions = Arrays.asList(exceptions);
    }

    public boolean isRestartApp() {
        return restartApp;
    }

    public boolean isException(Class<?> activityClass) {
        return exceptions.contains(activityClass);
    }
}
