/*
 * Signs in through Device, turns the main pager to the settings page and works its controls: the
 * user's picture and PIN switch, the language spinner, taps on the version text, and logout.
 * settings waits until the user's name shows before returning the page's view, so lookups inside
 * it find bound views. Each test then follows the app to the screen an action opens and checks the
 * preferences that action changes.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.main.viewpager.MainAdapter;
import com.quavero.mobile.ui.pin.PinActivity;
import com.quavero.mobile.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Device device = new Device();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Signs in, turns to the settings page (as its tab does, without the scrolling that needs
     * drawing) and waits until the page shows the user. Returns the page's view.
     */
    private View settings(String user, String name) {
        ViewPager pager = device.signIn(user).findViewById(R.id.pager);
        // Index 3 is the settings page; false turns to it without a smooth scroll.
        pager.setCurrentItem(3, false);
        device.runUntil("the settings page", () -> device.texts().contains(name));
        // The view comes from the pager adapter's fragment, so findViewById stays inside that
        // page.
        return ((MainAdapter) pager.getAdapter()).getItem(3).getView();
    }

    @Test
    public void showTheUserAndTurnThePinOnThroughSetupAndOff() {
        View page = settings("user", "Uwe User");
        assertTrue(device.texts().contains("Demo Office"));
        // the seeded user's own 4x4 picture, not the placeholder
        ImageView image = page.findViewById(R.id.user_image);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        SwitchCompat usePin = page.findViewById(R.id.use_pin);
        // Turning the switch on opens PIN setup instead of storing a PIN.
        usePin.performClick();
        PinActivity setup = device.runUntilOn(PinActivity.class);
        assertTrue(setup.getIntent().getBooleanExtra("extra_show_pin_setup", false));
        ((EditText) setup.findViewById(R.id.pin_et)).append("1234");
        ((EditText) setup.findViewById(R.id.pin_et)).append("1234");
        // The two appends are the same four digits, entered once and then confirmed, so setup ends
        // back on main.
        device.runUntilOn(MainActivity.class);
        assertTrue(usePin.isChecked());
        assertEquals(Pair.create(true, "1234"), MySharedPreferences.getPin(app));

        usePin.performClick();
        // Turning the switch off clears the enabled flag at once, with no screen in between.
        assertFalse(MySharedPreferences.getPin(app).first);
    }

    @Test
    public void deutschRestartsTheMainScreenInGerman() {
        View page = settings("admin", "Anna Admin");
        MainActivity main = (MainActivity) device.top();
        ((Spinner) page.findViewById(R.id.planets_spinner)).setSelection(1);
        // Spinner position 1 is Deutsch. Choosing it recreates the main screen, and the old
        // instance must end up destroyed.
        device.runUntilOn(MainActivity.class, main);
        assertTrue(main.isDestroyed());
        // "Einstellungen" is German for settings, so the new screen uses German resources.
        device.runUntil("German", () -> device.texts().contains("Einstellungen"));
        assertEquals("Deutsch", ((Spinner) device.top().findViewById(R.id.planets_spinner)).getSelectedItem());
        // a second of use, in which the old screen's work clock takes its last tick
        long restarted = SystemClock.uptimeMillis();
        device.runUntil("a second", () -> SystemClock.uptimeMillis() > restarted + 1000);
    }

    @Test
    public void versionTapsCountDownThenToggleDevSignOutAndAskForARestart() {
        TextView version = settings("admin", "Anna Admin").findViewById(R.id.version);
        assertEquals("Version 1.02.10", version.getText().toString());
        // Seven taps show nothing. Taps eight to ten toast a countdown of 3, 2 and 1, and the
        // eleventh toggles dev mode.
        for (int tap = 1; tap <= 7; tap++) {
            version.performClick();
        }
        assertNull(Device.toast());
        for (int left = 3; left >= 1; left--) {
            version.performClick();
            assertEquals(left + " more clicks", Device.toast());
        }
        // After ten taps the dev flag is still off.
        assertFalse(MySharedPreferences.getIsDev(app));

        version.performClick();
        assertEquals("Please restart the app", Device.toast());
        assertTrue(MySharedPreferences.getIsDev(app));
        // Toggling dev mode also signs the user out.
        assertFalse(TbsApp.getAppComponent().authUtil().isUserLogged());
    }

    @Test
    public void logoutClearsPinAndSessionEndsItAtTheIdentityServerAndSignsInAnew() {
        View page = settings("admin", "Anna Admin");
        MySharedPreferences.setPin(app, true, "1234");
        // The sign-in after logout goes in as the other seeded user.
        device.user = "user";
        page.findViewById(R.id.logout).performClick();
        // the browser follows the end-session URL back into the app, and the login screen then
        // signs in again, here as another user
        device.runUntil("the PIN offer", () -> Device.dialog() instanceof AlertDialog);
        assertTrue(device.top() instanceof LoginActivity);
        assertFalse(MySharedPreferences.getPin(app).first);
        ((AlertDialog) Device.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining the PIN offer lets main open, and its settings page must then show the new
        // user.
        MainActivity main = device.runUntilOn(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        device.runUntil("the new user", () -> device.texts().contains("Uwe User"));
    }
}
