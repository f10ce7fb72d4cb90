/*
 * Exercises MainActivity end to end under Robolectric with native graphics on a 360x640 dp screen.
 * Each test signs in through Device, drives taps, and waits for the screen to catch up. It then
 * checks texts, colours and visibility against what BackEnd holds and what it records from posts.
 * Shared helpers read texts by id, switch pager pages by drawing the window until the scroll
 * settles, find context rows by label, and pick work days away from seeded data. Tests that shift
 * Joda time with setCurrentMillisOffset rely on tearDown to restore the system clock for the tests
 * that follow.
 */
package com.quavero.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavero.mobile.HostApp;
import com.quavero.mobile.R;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.ui.requests.RequestsActivity;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.BackEnd;

/**
 * The main screen and the dashboard's jobs, on a phone-sized screen, against the back-end
 * stand-in's seed: admin works Monday to Friday, 40 hours, is clocked in (Work), has an open
 * vacation request a week ahead, approved days off three weeks back and an open change request;
 * user works 20 hours on Monday, Wednesday and Friday, is clocked in and has no open request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MainScreenTest {

    private final Device device = new Device();
    /**
     * One BackEnd handle for the whole test, used both to arm failures and holds and to read back
     * posted records and requests.
     */
    private final BackEnd server = BackEnd.start();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Undoes the Joda clock offsets several tests set; otherwise the shifted time would carry
        // into the next test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private String string(int id) {
        return app.getString(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a tab; the pager moves to its page as the screen is drawn. */
    private void page(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        device.runUntil("page " + position, () -> {
            View screen = main.getWindow().getDecorView();
            // Drawing the decor view into an off-screen bitmap runs a frame, so the pager's scroll
            // advances on each poll.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            // Done when the scroll equals position page widths; for example, page 2 of a pager
            // 1000 px wide ends at scrollX 2000.
            return pager.getScrollX() == position * pager.getWidth();
        });
    }

    /**
     * Scans only the rows currently laid out, comparing each one's context_text, and fails the
     * test with an AssertionError when none matches.
     */
    private View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), R.id.context_text))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static int minutes(String time) {
        // Joda parses, for example, "01:30" to 5,400,000 ms of the day; dividing by 60000 gives 90
        // minutes.
        return LocalTime.parse(time).getMillisOfDay() / 60000;
    }

    @Test
    public void mainScreenSyncsShowsEachPageAndRefreshesOnReturn() {
        device.launch();
        device.answerPermission(true);
        device.runUntil("the PIN offer", () -> Device.dialog() instanceof AlertDialog);
        // the server is slow: the pages are laid out while the sync waits
        server.hold(true);
        ((AlertDialog) Device.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        MainActivity main = device.runUntilOn(MainActivity.class);
        // Half a second into the held sync, the progress bar must still be showing.
        device.run(500);
        View progress = main.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Releasing the hold lets the sync finish, and the wait then sees the bar leave VISIBLE.
        server.hold(false);
        device.runUntil("the sync", () -> progress.getVisibility() != View.VISIBLE);
        device.runUntil("the dashboard", () -> device.texts().contains(string(R.string.work)));

        page(main, 1);
        assertTrue(device.texts().contains("Warehouse"));
        // The Today text must not appear on the places page.
        assertFalse(device.texts().contains(string(R.string.today)));
        page(main, 2);
        // the day's share of the synced 40 hours
        assertTrue(device.texts().contains("8 h"));
        page(main, 3);
        assertTrue(device.texts().contains(string(R.string.logout)));
        // Back to the first page, so the top card is on screen for the detail tap.
        page(main, 0);

        // today's detail; the user comes back after a while to the time worked by then
        View top = main.findViewById(R.id.top);
        String worked = text(top, R.id.time);
        top.findViewById(R.id.time).performClick();
        device.runUntilOn(DailyDetailActivity.class);
        // Moves Joda's clock ten minutes ahead while the detail screen is open. The dashboard's
        // time must then differ from the earlier reading once the user is back.
        DateTimeUtils.setCurrentMillisOffset(10 * DateTimeConstants.MILLIS_PER_MINUTE);
        device.run(1500);
        device.back();
        device.runUntil("the refreshed time", () -> !text(top, R.id.time).equals(worked));
    }

    @Test
    public void failedSyncInANewProcessHidesTheProgressAndShowsTheStoredData() {
        // Signing in and going back leaves stored data behind for the restarted process to show.
        device.signIn("admin");
        device.back();
        ((HostApp) app).startProcessAgain();
        // Fails only the users call, so the new process's first sync fails partway.
        server.failNext("GET v1/Users");
        // the launcher again: a returning user's main screen syncs
        device.launch();
        MainActivity main = device.runUntilOn(MainActivity.class);
        device.runUntil("the failed sync", () -> main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        // Even with the sync failed, the top card shows the stored Work context.
        device.runUntil("the stored data", () -> text(main.findViewById(R.id.top), R.id.context_text).equals(string(R.string.work)));
        page(main, 3);
        assertTrue(device.texts().contains(string(R.string.logout)));
    }

    @Test
    public void dashboardShowsStatusRunningTimeTargetsAndCounters() {
        MainActivity main = device.signIn("user");
        View top = main.findViewById(R.id.top);
        device.runUntil("the dashboard", () -> text(top, R.id.context_text).equals(string(R.string.work)));
        // Work is shown in the green colour.
        assertEquals(ContextCompat.getColor(app, R.color.green), ((TextView) top.findViewById(R.id.context_text)).getCurrentTextColor());
        // the user's own config: 20 hours over Monday, Wednesday and Friday, 15 vacation days
        assertEquals("20", text(main, R.id.max_week_label));
        // Adds 20/3 hours for each Monday, Wednesday and Friday of the current month; Joda numbers
        // these 1, 3 and 5, odd and below 6, which excludes Sunday (7). The sum is then truncated.
        // For example, 13 such days give about 86.67, shown as "86".
        float month = 0;
        for (LocalDate day = LocalDate.now().withDayOfMonth(1); day.getMonthOfYear() == LocalDate.now().getMonthOfYear(); day = day.plusDays(1)) {
            month += day.getDayOfWeek() % 2 == 1 && day.getDayOfWeek() < 6 ? 20 / 3f : 0;
        }
        assertEquals(String.valueOf((int) month), text(main, R.id.max_month_label));
        // Only the worked-hours part is checked: digits followed by a slash.
        assertTrue(text(main, R.id.weekly_hours).matches("\\d+/"));
        assertEquals("0/15", text(main, R.id.vacation_text));
        assertEquals("0", text(main, R.id.sick_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_requests).getVisibility());

        // clocked in, the time runs on
        int worked = minutes(text(top, R.id.time));
        DateTimeUtils.setCurrentMillisOffset(10 * DateTimeConstants.MILLIS_PER_MINUTE);
        // Waits until the shown time is at least ten minutes more than before, because the offset
        // moved Joda's clock.
        device.runUntil("the timer", () -> minutes(text(top, R.id.time)) - worked >= 10);
    }

    @Test
    public void clockingPostsTheContextWithTheLocationAndShowsTheNewStatus() {
        MainActivity main = device.signIn("user");
        // the platform grants the location group; the network provider gives a fix
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        View top = main.findViewById(R.id.top);
        RecyclerView contexts = main.findViewById(R.id.context_list);
        View custom = main.findViewById(R.id.custom_context_layout);

        top.findViewById(R.id.change_btn).performClick();
        // All seven context rows must be laid out before rows are looked up by label.
        device.runUntil("the contexts", () -> contexts.isShown() && contexts.getChildCount() == 7);
        // A long press on Off duty opens no custom text field; a long press on the breek row does.
        row(contexts, string(R.string.off_duty)).performLongClick();
        assertFalse(custom.isShown());
        row(contexts, string(R.string.breek)).performLongClick();
        device.runUntil("the custom text", custom::isShown);
        ((EditText) main.findViewById(R.id.custom_context)).setText("Call with a client");
        main.findViewById(R.id.done).performClick();
        // The network fix is delivered only after the done tap and 200 ms, so the screen is
        // already waiting for a location when it arrives.
        device.run(200);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        device.runUntil("the new status", () -> text(top, R.id.context_text).equals(string(R.string.breek)));
        // The first posted record carries the context code, the typed description, and the
        // coordinates joined as "lat,long".
        JsonObject record = server.records().get(0).getAsJsonObject();
        assertEquals(101, record.get("bas_Context").getAsInt());
        assertEquals("Call with a client", record.get("dtl_Description").getAsString());
        assertEquals("48.2,16.37", record.get("dtl_GeoLocationString").getAsString());

        // now only the GPS gives a fix
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        top.findViewById(R.id.change_btn).performClick();
        device.runUntil("the contexts", contexts::isShown);
        // A short tap sends the context without the custom text; the GPS fix after it has only a
        // time and no coordinates.
        row(contexts, string(R.string.off_duty)).performClick();
        device.run(200);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(gps);
        device.runUntil("off duty", () -> text(top, R.id.context_text).equals(string(R.string.off_duty)));
        device.runUntil("the progress gone", () -> main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        // No toast means the post with the GPS fix raised no error.
        assertNull(Device.toast());
        assertEquals(ContextCompat.getColor(app, R.color.red), ((TextView) top.findViewById(R.id.context_text)).getCurrentTextColor());
        // the time stops, and today's report shows it
        String worked = text(top, R.id.time);
        // With Off duty the timer is stopped, so ten minutes of Joda time must leave the shown
        // time unchanged.
        DateTimeUtils.setCurrentMillisOffset(10 * DateTimeConstants.MILLIS_PER_MINUTE);
        device.run(1500);
        assertEquals(worked, text(top, R.id.time));
        page(main, 2);
        assertTrue(device.texts().contains(worked));
    }

    @Test
    public void failedClockingShowsTheError() {
        MainActivity main = device.signIn("user");
        // Only the record post fails. The error toast appears, and the status must stay Work.
        server.failNext("POST v1/TARecords");
        RecyclerView contexts = main.findViewById(R.id.context_list);
        main.findViewById(R.id.change_btn).performClick();
        device.runUntil("the contexts", () -> contexts.isShown() && contexts.getChildCount() == 7);
        row(contexts, string(R.string.off_duty)).performClick();
        device.runUntil("the error", () -> string(R.string.error_create_record).equals(Device.toast()));
        device.runUntil("the progress gone", () -> main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        assertEquals(string(R.string.work), text(main.findViewById(R.id.top), R.id.context_text));
    }

    @Test
    public void aVacationRequestWithoutDaysIsListedByItsLabel() {
        // A vacation request with an empty dates list, so the row can only show the vacation
        // label.
        server.fileRequest(1002, "{'kind': 'vacation', 'dates': []}");
        RecyclerView recent = device.signIn("user").findViewById(R.id.dashboard_request_list);
        device.runUntil("the open request", () -> recent.getChildCount() == 1);
        assertTrue(Device.texts(recent).contains(string(R.string.vacation)));
    }

    /** Free work days of this year near today (the seed's requests, days off and holidays aside). */
    private static List<LocalDate> freeWorkDays() {
        List<LocalDate> days = new ArrayList<>();
        LocalDate today = LocalDate.now(DateTimeZone.UTC);
        // Leaves out today and the days 7 and 8 ahead. Candidates are tried in order, first the
        // days ahead and then the days behind.
        for (int offset : new int[]{1, 2, 3, 4, 5, 6, 9, 10, 11, 12, 13, -1, -2, -3, -4, -5, -6, -7, -8, -9, -10}) {
            LocalDate day = today.plusDays(offset);
            // Keeps Monday to Friday of the current local year and drops 1 January and 25 December
            // by their ISO month-day suffix.
            if (day.getDayOfWeek() <= 5 && day.getYear() == LocalDate.now().getYear()
                    && !day.toString().endsWith("-01-01") && !day.toString().endsWith("-12-25")) {
                days.add(day);
            }
        }
        return days;
    }

    private static boolean requested(BackEnd server, int type, LocalDate day) {
        for (JsonElement request : server.requests()) {
            JsonObject r = request.getAsJsonObject();
            if (r.get("bas_Type").getAsInt() == type
                    && r.toString().contains("\"" + day + "T00:00:00.000Z\"")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void vacationAndSickLeaveAreRequestedFromTheCalendar() {
        MainActivity main = device.signIn("admin");
        TextView vacations = main.findViewById(R.id.vacation_text);
        TextView sickDays = main.findViewById(R.id.sick_text);
        RecyclerView recent = main.findViewById(R.id.dashboard_request_list);
        device.runUntil("the dashboard", () -> vacations.getText().length() > 0 && recent.getAdapter() != null);
        // Takes the part before the slash; for example, "3/25" gives 3.
        int vacationsBefore = Integer.parseInt(vacations.getText().toString().split("/")[0]);
        int sickBefore = Integer.parseInt(sickDays.getText().toString());
        CalendarPickerView calendar = main.findViewById(R.id.calendar_view);
        LocalDate today = LocalDate.now(DateTimeZone.UTC);

        main.findViewById(R.id.vacation_label).performClick();
        device.runUntil("the calendar", calendar::isShown);
        // weeks start on the configured Monday, not the locale's Sunday
        List<String> texts = device.texts();
        assertEquals(texts.indexOf("Mon") + 6, texts.indexOf("Sun"));
        // requested, and approved
        assertFalse(calendar.selectDate(today.plusDays(7).toDate()));
        assertFalse(calendar.selectDate(today.minusDays(20).toDate()));
        // With both dates refused, requesting must fail with the request error toast.
        main.findViewById(R.id.request).performClick();
        device.runUntil("the error", () -> string(R.string.error_create_request).equals(Device.toast()));

        // The first free day goes to the vacation and the second to the sick day, so the two never
        // coincide.
        LocalDate vacation = freeWorkDays().get(0);
        main.findViewById(R.id.vacation_label).performClick();
        assertTrue(calendar.selectDate(vacation.toDate()));
        main.findViewById(R.id.request).performClick();
        // The counter reads one more out of 25, admin's allowance.
        device.runUntil("the vacation counted", () -> vacations.getText().toString().equals((vacationsBefore + 1) + "/25"));
        assertTrue(requested(server, 100, vacation));
        // Two open requests were shown before, so the new one makes three.
        device.runUntil("the recent requests", () -> recent.getAdapter().getItemCount() == 3);
        // A day that is already requested can no longer be selected.
        assertFalse(calendar.selectDate(vacation.toDate()));

        LocalDate sick = freeWorkDays().get(1);
        main.findViewById(R.id.sick_label).performClick();
        // In sick mode the request button reads submit_information.
        assertEquals(string(R.string.submit_information), text(main, R.id.request));
        assertTrue(calendar.selectDate(sick.toDate()));
        main.findViewById(R.id.request).performClick();
        device.runUntil("the sick day counted", () -> sickDays.getText().toString().equals(String.valueOf(sickBefore + 1)));
        assertTrue(requested(server, 101, sick));
    }

    @Test
    public void recentRequestsOpenTheRequestsScreenAndItsFilterNarrowsIt() {
        MainActivity main = device.signIn("admin");
        RecyclerView recent = main.findViewById(R.id.dashboard_request_list);
        device.runUntil("the open requests", () -> recent.getChildCount() == 2);

        recent.getChildAt(1).performClick();
        RequestsActivity requests = device.runUntilOn(RequestsActivity.class);
        RecyclerView list = requests.findViewById(R.id.requests_list);
        // Admin has five requests in all.
        device.runUntil("all the user's requests", () -> list.getChildCount() == 5);
        // Each filter tap narrows the list: approved leaves two, vacations leaves the single open
        // change, and open leaves none, which shows the empty view.
        requests.findViewById(R.id.filter).performClick();
        requests.findViewById(R.id.approved).performClick();
        device.runUntil("the open ones", () -> list.getChildCount() == 2);
        requests.findViewById(R.id.vacations).performClick();
        device.runUntil("the open change", () -> list.getChildCount() == 1);
        assertEquals(string(R.string.filter_open), text(list.getChildAt(0), R.id.state));
        requests.findViewById(R.id.open).performClick();
        device.runUntil("none", () -> requests.findViewById(R.id.empty).isShown());
    }
}
