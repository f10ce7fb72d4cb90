package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash-reporting library, which cannot be had here. Only the members
 * the app calls; it writes what it is given to android.util.Log.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
