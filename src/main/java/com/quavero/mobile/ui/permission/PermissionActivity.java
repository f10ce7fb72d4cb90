/*
 * Sends the user on to LoginActivity after at most one request for fine-location permission. On
 * creation it asks for the permission only when it is not granted and no earlier refusal has been
 * recorded; otherwise it opens login at once. The result callback records a refusal through
 * MySharedPreferences so later launches skip the prompt, then opens login whether the permission
 * was granted or not.
 */
package com.quavero.mobile.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;

public class PermissionActivity extends Activity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult never compares
     * requestCode against it, so any result continues to login.
     */
    private final int GEOLOCATION = 104;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logcat.e("oncreate");

        // Both conditions must hold to prompt: a granted permission or a stored refusal each leads
        // straight to login.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && (!MySharedPreferences.getRejectPermission(this))) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                GEOLOCATION);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes this screen, so Back from login does not return to it.
            finish();
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logcat.e("on permission result");
        // An empty grantResults array, as from an interrupted request, sets no refusal flag, so
        // the prompt appears again on the next launch.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            MySharedPreferences.setRejectPermission(this, true);
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
