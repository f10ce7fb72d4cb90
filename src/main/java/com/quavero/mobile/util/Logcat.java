package com.quavero.mobile.util;

import android.util.Log;

/**
 * Logging under one tag. Any value is accepted and written with String.valueOf.
 */
public class Logcat {

    private static final String TAG = "TBS";

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void w(Object message) {
        Log.w(TAG, String.valueOf(message));
    }
}
