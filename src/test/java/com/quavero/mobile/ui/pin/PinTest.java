/*
 * Checks the PIN screen at setup and at each start, and the fingerprint unlock beside it, by
 * typing digits into the PIN field and driving Robolectric's fingerprint and keyguard shadows.
 * pinAtNextStart stores a PIN the way setup does and restarts the app, so the checks after it
 * begin on the unlock screen. The fingerprint tests change state shared by the whole JVM, the
 * default uncaught-exception handler and the security providers, and restore it in finally blocks.
 */
package com.quavero.mobile.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavero.mobile.HostApp;
import com.quavero.mobile.R;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.host.DeviceKeyStore;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.util.MySharedPreferences;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private final Device device = new Device();
    private final Context app = RuntimeEnvironment.getApplication();

    private static void type(PinActivity pin, String digits) {
        // Appends one digit at a time, so the field reacts to each digit as it does to typing.
        EditText field = pin.findViewById(R.id.pin_et);
        for (char digit : digits.toCharArray()) {
            field.append(String.valueOf(digit));
        }
    }

    /**
     * Signs in, sets the PIN as PIN setup does, leaves the app, and starts it again in a new
     * process: the app class's own onCreate runs over the stored data (the host's part, which
     * resets the stand-in, does not).
     */
    private PinActivity pinAtNextStart() {
        device.signIn("admin");
        MySharedPreferences.setPin(app, true, "1234");
        device.back();
        ((HostApp) app).startProcessAgain();
        device.launch();
        return device.runUntilOn(PinActivity.class);
    }

    @Test
    public void matchingEntriesSetThePinAndAMismatchStartsOver() {
        device.launch();
        // Grants the permission the first launch asks for, which leads on to the PIN offer dialog.
        device.answerPermission(true);
        device.runUntil("the PIN offer", () -> Device.dialog() instanceof AlertDialog);
        ((AlertDialog) Device.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PinActivity pin = device.runUntilOn(PinActivity.class);
        TextView message = pin.findViewById(R.id.message);
        assertEquals(app.getString(R.string.setup_text1), message.getText().toString());

        // The first entry moves to the confirmation prompt. A different confirmation shows the
        // mismatch toast and goes back to the first prompt without storing anything.
        type(pin, "1234");
        assertEquals(app.getString(R.string.setup_text2), message.getText().toString());
        type(pin, "4321");
        assertEquals(app.getString(R.string.error_pin_match), Device.toast());
        assertEquals(app.getString(R.string.setup_text1), message.getText().toString());
        assertFalse(MySharedPreferences.getPin(app).first);

        // A new pair of equal entries stores the PIN and opens main.
        type(pin, "4321");
        type(pin, "4321");
        device.runUntilOn(MainActivity.class);
        assertEquals(Pair.create(true, "4321"), MySharedPreferences.getPin(app));
    }

    @Test
    public void eachStartAsksForThePinAndOnlyTheRightOneOpensMain() {
        PinActivity pin = pinAtNextStart();
        assertEquals(View.VISIBLE, pin.findViewById(R.id.login).getVisibility());
        // A wrong PIN shows the error toast and empties the field for the next try.
        type(pin, "1111");
        assertEquals(app.getString(R.string.error_pin), Device.toast());
        assertEquals(0, ((EditText) pin.findViewById(R.id.pin_et)).length());

        type(pin, "1234");
        device.runUntilOn(MainActivity.class);
    }

    private ShadowFingerprintManager enrolledFinger() {
        // The shadows report detected hardware, one enrolled finger, a secure keyguard and the
        // granted permission; the returned shadow later sends the results.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        return fingerprints;
    }

    @Test
    public void withoutTheDevicesKeyStoreTheFingerIsHiddenAndThePinStillOpensMain() {
        enrolledFinger();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // the fingerprint check runs as one of the app's background tasks
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Only exceptions from threads named AsyncTask are recorded; this handler ignores all
            // others while the test runs.
            if (thread.getName().equals("AsyncTask")) {
                crashes.add(e);
            }
        });
        try {
            PinActivity pin = pinAtNextStart();
            // No DeviceKeyStore provider is registered here, so the icon must end up gone. The
            // further 300 ms gives a late background failure time to reach crashes.
            device.runUntil("the finger hidden", () -> pin.findViewById(R.id.fingerprint_icon).getVisibility() == View.GONE);
            device.run(300);
            assertEquals(new ArrayList<>(), crashes);
            type(pin, "1234");
            device.runUntilOn(MainActivity.class);
        } finally {
            // Restores the earlier handler so later tests run with it.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aRecognisedFingerUnlocksAndAFailedOneShowsItsToast() {
        ShadowFingerprintManager fingerprints = enrolledFinger();
        // Registers DeviceKeyStore as a security provider. The provider list is global to the JVM,
        // so finally removes it again by its NAME.
        Security.addProvider(new DeviceKeyStore());
        try {
            PinActivity pin = pinAtNextStart();
            // Fingerprint results are sent only once pin.helper is set.
            device.runUntil("the finger asked for", () -> pin.helper != null);
            assertEquals(View.VISIBLE, pin.findViewById(R.id.fingerprint_icon).getVisibility());

            fingerprints.authenticationFails();
            // A failed finger shows the toast and leaves the PIN screen on top.
            assertEquals(app.getString(R.string.error_authentication), Device.toast());
            assertTrue(device.top() instanceof PinActivity);

            fingerprints.authenticationSucceeds();
            device.runUntilOn(MainActivity.class);
        } finally {
            Security.removeProvider(DeviceKeyStore.NAME);
        }
    }
}
