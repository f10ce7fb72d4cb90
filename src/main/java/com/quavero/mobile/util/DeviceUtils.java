/*
 * Static device helpers. Two of them identify the device, by Settings.Secure.ANDROID_ID and by
 * manufacturer plus model. The other two show or hide the soft keyboard through
 * InputMethodManager, using the activity's currently focused view.
 */
package com.quavero.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtils {

    /**
     * Sent as the source device id with records and requests.
     */
    public static String getDeviceId(Context context) {
        // On Android 8.0 and later this value differs by app signing key and by user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        // Manufacturer and model joined by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Opens the keyboard for the focused view, so focus has to be requested first.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, or no input method service, nothing happens.
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view supplies the window token, so hiding still
            // works.
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            // Flags 0 hide the keyboard whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
