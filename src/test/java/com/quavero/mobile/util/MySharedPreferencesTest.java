/*
 * Checks MySharedPreferences against fresh Robolectric storage: each getter first returns its
 * default, then, after its setter runs, the value written.
 */
package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySharedPreferencesTest {

    @Test
    public void pairedSettersAndGettersShareTheirKeysAndDefaults() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Pair.create(false, "0000"), MySharedPreferences.getPin(app));
        assertEquals(Pair.create(false, 0L), MySharedPreferences.getTimerData(app));
        assertEquals(1, MySharedPreferences.getServerVersion(app));

        // Each getter must read back what its setter wrote; a key mismatch would leave the
        // defaults above.
        MySharedPreferences.setPin(app, true, "2580");
        MySharedPreferences.setTimerRunning(app, true, 90000L);
        MySharedPreferences.setServerVersion(app, 2);
        assertEquals(Pair.create(true, "2580"), MySharedPreferences.getPin(app));
        assertEquals(Pair.create(true, 90000L), MySharedPreferences.getTimerData(app));
        assertEquals(2, MySharedPreferences.getServerVersion(app));
    }
}
