/*
 * Each put stores into the one Bundle and returns the builder, so calls chain; build hands back
 * that same Bundle rather than a new one.
 */
package com.telneren.www.randname.util;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Chained builder of the extras handed to a new activity.
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder put(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
