package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for the Answers analytics library, which cannot be had here. Only the members the app
 * calls; it writes what it is given to android.util.Log.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom event: " + event);
    }
}
