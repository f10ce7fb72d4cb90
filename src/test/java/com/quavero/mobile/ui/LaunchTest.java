/*
 * Follows a first start from the launcher: the permission screen asks for fine location, a denial
 * opens the login screen with its splash showing, and a second start skips the question.
 */
package com.quavero.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.ui.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherAsksForLocationThenOpensLoginWithSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavero.mobile");
        // The launcher intent comes from the manifest, so this checks which activity the manifest
        // names for it.
        assertEquals(PermissionActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs the activity through create, start and resume, and by then it has asked for
        // the permission.
        Activity permission = Robolectric.buildActivity(PermissionActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        // Answers the request with a denial, as the system would after the user refuses.
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The permission screen finishes itself, so back from the login screen does not return to
        // it.
        assertTrue(permission.isFinishing());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.splash).getVisibility());

        // The denial is remembered: the next start goes straight to the login screen.
        Activity again = Robolectric.buildActivity(PermissionActivity.class, launch).setup().get();
        // This time there is no request, and the login screen is started right away.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
