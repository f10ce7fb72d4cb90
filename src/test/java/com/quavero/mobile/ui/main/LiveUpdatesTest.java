package com.quavero.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest {

    private final Device device = new Device();

    @Test
    public void anotherDevicesRecordOfThisUserReloadsTheMainScreenButOneRaisedHereDoesNot() {
        MainActivity main = device.signIn("admin");
        device.runUntil("the notification socket", () -> BackEnd.start().notificationSockets() == 1);
        device.runUntil("the dashboard", () -> device.texts().contains("Work"));
        View progress = main.findViewById(R.id.progress_bar);

        // as the dashboard marks a record it sends itself
        MySharedPreferences.setRecordRaisedHere(main, true);
        BackEnd.start().insertRecordFromOtherDevice("1001", RecordContext.Break.getValue());
        device.runUntil("the event", () -> !MySharedPreferences.getRecordRaisedHere(main));
        assertEquals(View.INVISIBLE, progress.getVisibility());

        BackEnd.start().insertRecordFromOtherDevice("1001", RecordContext.OffDuty.getValue());
        device.runUntil("the reload", () -> progress.getVisibility() == View.VISIBLE);
        device.runUntil("the new state", () -> device.texts().contains("Off duty"));
        assertTrue(device.top() == main);
    }
}
