/*
 * Drives the day detail screen of the running app against the seeded back end: opening a day from
 * the dashboard, stepping between days, editing, undoing and deleting reports, and creating a new
 * report by long press. Helpers build the expected text of an hour row in the device's clock
 * format, wait for rows and for sent requests, and look up the back end's unanswered revision of a
 * report. open keeps the main screen from the first sign-in, so later calls within a test reuse
 * it.
 */
package com.quavero.mobile.ui.dailyDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.newReport.NewReportActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackEnd;

/** The seed's day before yesterday: in 08:15 (report 1103), out 17:00 (1104) with a pending update to 17:30. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class DailyDetailTest {

    private final Device device = new Device();
    /**
     * Set by the first open and reused, so a test signs in only once.
     */
    private MainActivity main;
    private DailyDetailActivity detail;

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Row texts follow the device's 12- or 24-hour setting, so expected values are built with it
     * rather than written out.
     */
    static boolean is24() {
        return DateFormat.is24HourFormat(RuntimeEnvironment.getApplication());
    }

    /** An hour row as shown: its label, then a report's time, context and state. */
    static List<String> row(int hour, int minute, String... rest) {
        List<String> row = new ArrayList<>();
        // For example, with a 24-hour clock row(17, 30, x) gives 17:00, 17:30, x: the hour label
        // always falls on the full hour, and the report shows its own minute.
        row.add(new LocalTime(hour, 0).toString(is24() ? "HH:mm" : "h a"));
        row.add(new LocalTime(hour, minute).toString(is24() ? "HH:mm" : "h:mm a"));
        row.addAll(Arrays.asList(rest));
        return row;
    }


    /** Taps the dashboard's today (signing in first) and goes back the given days. */
    DailyDetailActivity open(int daysBack) {
        if (main == null) {
            main = device.signIn("admin");
        }
        View today = main.findViewById(R.id.top).findViewById(R.id.time);
        // A click before a listener is attached would do nothing, so the test waits for one.
        device.runUntil("the dashboard", today::hasOnClickListeners);
        today.performClick();
        detail = device.runUntilOn(DailyDetailActivity.class);
        for (int i = 0; i < daysBack; i++) {
            detail.findViewById(R.id.previous).performClick();
        }
        return detail;
    }

    View hour(int hour) {
        RecyclerView list = detail.findViewById(R.id.list);
        // The child index stands for the hour only while the list shows from its first row.
        device.runUntil("hour " + hour, () -> list.getChildAt(hour) != null);
        return list.getChildAt(hour);
    }

    String label() {
        return ((TextView) detail.findViewById(R.id.day_label_bottom)).getText().toString();
    }

    /** Waits until the request sent from the day is answered and the list rebuilt. */
    void sent() {
        device.runUntil("the request", () -> detail.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }

    /** The stand-in's pending revision of a report uid, or null. */
    static JsonObject pending(long report) {
        for (JsonElement e : BackEnd.start().requests()) {
            JsonObject r = e.getAsJsonObject();
            JsonElement revision = r.getAsJsonObject("dat_Data").get("taRevision");
            // Answered requests carry rsp_State, so only open ones count, and only when their
            // revision is of the given root report; the first match is returned.
            if (!r.has("rsp_State") && revision != null
                    && revision.getAsJsonObject().get("bas_UIDRootTARecord").getAsLong() == report) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void aDayShowsItsReportsHourByHourWithTheirStatesAndMovesUpToToday() {
        // made for Anna on a terminal by user 1002, and approved
        BackEnd.start().fileRequest(1001, "{'kind': 'insert', 'data': {'bas_Timestamp': '@-3 14:00', 'bas_Context': 103,"
                + " 'src_DeviceID': 'pad#1002'}, 'answer': true}");
        // The approved request filed above is the 14:00 meeting that is checked three days back.
        open(0);
        String today = string(R.string.today).toUpperCase();
        assertEquals(today, label());
        // On today the next arrow is hidden, since no later day can be shown.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.next).getVisibility());

        detail.findViewById(R.id.previous).performClick();
        detail.findViewById(R.id.previous).performClick();
        assertEquals(row(8, 15, string(R.string.work)), Device.texts(hour(8)));
        // Hour 17 shows the pending update's 17:30, not the stored 17:00, with the updated state.
        assertEquals(row(17, 30, string(R.string.off_duty), string(R.string.updated)), Device.texts(hour(17)));
        assertEquals(Arrays.asList(new LocalTime(9, 0).toString(is24() ? "HH:mm" : "h a")), Device.texts(hour(9)));
        // Worked time runs from 08:15 to the updated 17:30, which is 9 hours 15 minutes.
        assertEquals("09:15", ((TextView) detail.findViewById(R.id.worked)).getText().toString());

        detail.findViewById(R.id.previous).performClick();
        assertEquals(row(12, 0, string(R.string.breek), string(R.string.confirmed)), Device.texts(hour(12)));
        assertEquals(row(14, 0, string(R.string.meeting), string(R.string.forced)), Device.texts(hour(14)));

        // Three taps forward from three days back land on today again, where next is hidden once
        // more.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.next).performClick();
        }
        assertEquals(today, label());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void aChangeIsSentShownPendingAndThenAsTheBackOfficeAnswered() {
        open(2);
        hour(8).performClick();
        // Report 1103 has no pending change yet, so there is nothing to undo.
        assertEquals(View.GONE, detail.findViewById(R.id.undo).getVisibility());
        detail.findViewById(R.id.edit).performClick();
        RecyclerView contexts = detail.findViewById(R.id.context_list);
        device.runUntil("the contexts", () -> contexts.getChildCount() > 2);
        assertEquals(string(R.string.trip), Device.texts(contexts.getChildAt(2)).get(0));
        // The third context is trip; choosing it sends the change at once, and the row then shows
        // trip as updated.
        contexts.getChildAt(2).performClick();
        sent();
        assertEquals(row(8, 15, string(R.string.trip), string(R.string.updated)), Device.texts(hour(8)));
        JsonObject edit = pending(1103);
        // The sent revision carries trip as context 102.
        assertEquals(102, edit.getAsJsonObject("dat_Data").getAsJsonObject("taRevision").get("bas_Context").getAsInt());

        // the seed's pending change of 17:00 is undone
        hour(17).performClick();
        // Undoing withdraws the seed's update, so the row falls back to the stored 17:00 and no
        // open revision of 1104 is left.
        detail.findViewById(R.id.undo).performClick();
        sent();
        assertEquals(row(17, 0, string(R.string.off_duty)), Device.texts(hour(17)));
        assertNull(pending(1104));

        hour(17).performClick();
        detail.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) Device.dialog();
        // The confirmation names the report's time, formatted as it is in the row.
        assertEquals(String.format(string(R.string.msg_delete), row(17, 0).get(1)),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        sent();
        assertEquals(row(17, 0, string(R.string.off_duty), string(R.string.deleted)), Device.texts(hour(17)));
        // The deletion is again an open request for 1104, while the row keeps its time and shows
        // deleted.
        assertNotNull(pending(1104));

        device.back();
        device.runUntilOn(MainActivity.class);
        // The edit request was captured before leaving the day, so the approval is sent for that
        // request's uid.
        long uid = edit.get("uid").getAsLong();
        BackEnd.start().answerRequest(uid, true);
        // Waits until the local store holds the answer and the main screen has finished loading
        // before the day is reopened.
        device.runUntil("the answer synced", () -> TbsApp.getAppComponent().myRepo()
                .getBy(UserRequest.class, "uid", uid).getRsp_State() != null
                && main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        open(2);
        assertEquals(row(8, 15, string(R.string.trip), string(R.string.confirmed)), Device.texts(hour(8)));
        // The deletion was not answered, so it is still shown as deleted.
        assertEquals(row(17, 0, string(R.string.off_duty), string(R.string.deleted)), Device.texts(hour(17)));
    }

    @Test
    public void aLongPressOnAnEmptyHourAsksForANewReportAtAPastTime() {
        open(2);
        hour(10).performLongClick();
        NewReportActivity create = device.runUntilOn(NewReportActivity.class);
        TimePicker time = create.findViewById(R.id.time_picker);
        assertEquals(10, (int) time.getCurrentHour());
        time.setCurrentMinute(30);
        RecyclerView contexts = create.findViewById(R.id.list);
        device.runUntil("the contexts", () -> contexts.getChildCount() > 3);
        // Only the next insert fails, so the first tap shows the error and the second one
        // succeeds.
        BackEnd.start().failNext("POST v1/UserRequests/req-ta-report-insert");
        contexts.getChildAt(3).performClick();
        device.runUntil("the error", () -> string(R.string.error_create_request).equals(Device.toast()));
        // A separate final name for the lambda, since create is assigned again below.
        NewReportActivity failed = create;
        // The retry waits until the failed attempt's progress bar is gone.
        device.runUntil("the progress gone", () -> failed.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        contexts.getChildAt(3).performClick();
        device.runUntilOn(DailyDetailActivity.class);
        assertEquals(row(10, 30, string(R.string.meeting), string(R.string.inserted)), Device.texts(hour(10)));
        // The request count after the insert, kept to show that the refused attempt below sends
        // nothing.
        int asked = BackEnd.start().requests().size();

        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.next).performClick();
        }
        hour(23).performLongClick();
        // Hour 23 of today at minute 59 lies ahead of the current time, so the screen refuses it
        // with the valid-time error.
        create = device.runUntilOn(NewReportActivity.class);
        ((TimePicker) create.findViewById(R.id.time_picker)).setCurrentMinute(59);
        RecyclerView later = create.findViewById(R.id.list);
        device.runUntil("the contexts", () -> later.getChildCount() > 0);
        later.getChildAt(0).performClick();
        device.runUntil("the refusal", () -> string(R.string.error_valid_time).equals(Device.toast()));
        // Extra time lets any request or screen change that followed the refusal show up before
        // the checks.
        device.run(300);
        assertEquals(create, device.top());
        assertTrue(create.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        assertEquals(asked, BackEnd.start().requests().size());
    }
}
