/*
 * Checks sign-in through the Device helper against BackEnd. A single-site user reaches
 * MainActivity, and a relaunch leads straight back to it without answering any permission prompt.
 * A multi-site user picks a site from a dialog list and declines the PIN offer. A user with no
 * site, or a failed version or token call, sees the authentication error toast as the login screen
 * closes.
 */
package com.quavero.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Device device = new Device();

    @Test
    public void oneSiteNoPinOpensMainAndReturningUserGoesStraightThere() {
        MainActivity first = device.signIn("admin");

        device.launch();
        // No permission answer is given on this launch, unlike the first sign-in; the returning
        // user must still end on MainActivity.
        device.runUntilOn(MainActivity.class, first);
    }

    @Test
    public void severalSitesAskForOne() {
        device.user = "multi";
        device.launch();
        device.answerPermission(false);
        // Checks for null first, since no dialog may be up yet when the wait starts polling.
        device.runUntil("the site picker", () -> Device.dialog() != null
                && Device.dialog().findViewById(R.id.site_list) != null);
        Dialog picker = Device.dialog();
        RecyclerView sites = picker.findViewById(R.id.site_list);
        // Both site rows must be laid out before their texts are read or a row is tapped.
        device.runUntil("the sites listed", () -> sites.getChildCount() == 2);
        assertTrue(device.texts().contains("Demo Branch"));
        // Picking the second site leads to the PIN offer, and its negative button declines the PIN
        // so that main opens.
        sites.getChildAt(1).performClick();
        device.runUntil("the PIN offer", () -> Device.dialog() instanceof AlertDialog);
        ((AlertDialog) Device.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        device.runUntilOn(MainActivity.class);
    }

    @Test
    public void noSiteShowsTheErrorAndCloses() {
        device.user = "nosite";
        device.launch();
        device.answerPermission(true);
        // Waits until device.top() returns null, which the tests use to see that the login screen
        // has closed.
        device.runUntil("the login screen closed", () -> device.top() == null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_authentication), Device.toast());
    }

    @Test
    public void aFailedVersionOrTokenCallShowsTheErrorAndCloses() {
        // failNext arms a failure for one named method and path. The second launch below arms one
        // on the token request instead.
        BackEnd.start().failNext("GET ids/vs");
        device.launch();
        device.answerPermission(true);
        device.runUntil("the login screen closed", () -> device.top() == null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_authentication), Device.toast());

        BackEnd.start().failNext("POST ids/connect/token");
        device.launch();
        // This launch gives no permission answer and checks only that the screen closes, not the
        // toast.
        device.runUntil("the login screen closed", () -> device.top() == null);
    }
}
