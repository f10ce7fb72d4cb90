/*
 * Tests how the main screen reacts to records inserted for the user from another device, delivered
 * over a notification socket whose count BackEnd reports. The socket opens only after a sync
 * succeeds, closes while another screen is on top, and reconnects on return. An event that arrives
 * while the record-raised-here preference is set only clears that flag. A later event makes the
 * progress bar visible and the dashboard show the new state.
 */
package com.quavero.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest {

    private final Device device = new Device();

    @Test
    public void afterASyncAnotherDevicesRecordOfThisUserReloadsTheMainScreenButOneRaisedHereDoesNot() {
        // the first sync fails: nothing is stored to match events against, so no socket opens
        BackEnd.start().failNext("GET v1/Users");
        MainActivity first = device.signIn("admin");
        BackEnd.start().insertRecordFromOtherDevice("1002", RecordContext.Break.getValue());
        // One second of device time gives any socket the chance to open; the count must still be
        // zero.
        device.run(1000);
        assertEquals(0, BackEnd.start().notificationSockets());

        // the launcher again: this sync succeeds
        device.launch();
        // The launcher path for a returning user, this time with a sync that succeeds.
        MainActivity main = device.runUntilOn(MainActivity.class, first);
        device.runUntil("the notification socket", () -> BackEnd.start().notificationSockets() == 1);
        device.runUntil("the dashboard", () -> device.texts().contains("Work"));
        View progress = main.findViewById(R.id.progress_bar);

        // as the dashboard marks a record it sends itself
        MySharedPreferences.setRecordRaisedHere(main, true);
        BackEnd.start().insertRecordFromOtherDevice("1001", RecordContext.Break.getValue());
        device.runUntil("the event", () -> !MySharedPreferences.getRecordRaisedHere(main));
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // a screen on top closes the socket; back on the main screen it connects again
        main.findViewById(R.id.top).findViewById(R.id.time).performClick();
        device.runUntilOn(DailyDetailActivity.class);
        device.runUntil("the socket closed", () -> BackEnd.start().notificationSockets() == 0);
        // Half a second on the detail screen with the socket closed before going back.
        device.run(500);
        device.back();
        device.runUntil("the socket again", () -> BackEnd.start().notificationSockets() == 1);

        // No flag is set for this event, so it triggers the reload that shows Off duty, and main
        // must still be the top screen afterwards.
        BackEnd.start().insertRecordFromOtherDevice("1001", RecordContext.OffDuty.getValue());
        device.runUntil("the reload", () -> progress.getVisibility() == View.VISIBLE);
        device.runUntil("the new state", () -> device.texts().contains("Off duty"));
        assertTrue(device.top() == main);
    }
}
