/*
 * Stores a work-time configuration and a week of daily reports in the app's repository, then
 * builds the week or month view model over them. Each adapter row is bound by hand into a
 * throwaway parent and read back as its visible texts, plus markers for an orange duration and
 * today's border. store runs before each test, so every view model sees the UTC zone and this
 * configuration unless a test deletes or replaces it. Rows are also rebound over holders that
 * showed another row first, so a bind must reset everything an earlier bind set.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthAdapter;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekAdapter;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekViewModel;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The week and month rows' states, bound from stored days through the pages' view models: March
 * 2025 starts on a Saturday; its first week runs Monday 3 to Sunday 9.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRowsTest {

    /**
     * Position i of the month page is this date plus i days, so position 0 is the 1st and position
     * 30 the 31st.
     */
    static final DateTime MONTH = new DateTime(2025, 3, 1, 0, 0, DateTimeZone.UTC);
    /**
     * Position i of the week page is this date plus i days.
     */
    static final DateTime WEEK = MONTH.plusDays(2);

    private final Gson gson = new Gson();
    private Repo repo;
    private SessionUtil session;
    /**
     * Parent for onCreateViewHolder; the theme wrapper lets the row layouts resolve the app
     * theme's attributes.
     */
    private final FrameLayout parent = new FrameLayout(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Before
    public void store() {
        // The view models built later get this same repository and session, so they read what is
        // stored here.
        repo = TbsApp.getAppComponent().myRepo();
        session = TbsApp.getAppComponent().authUtil();
        // UTC matches the zone of MONTH and WEEK, so the stored midnights fall on the day starts
        // the rows compute.
        session.setSelectedOffsetZone(DateTimeZone.UTC);
        // Gson fills only the named fields; Saturday (6) is outside workDaysPerWeekAsList, and the
        // week test expects its hours in orange.
        repo.createOrUpdate(gson.fromJson("{'startWorkDayOfWeek': 1, 'allocHoursPerWeek': 40, 'workDaysPerWeek': 5,"
                + " 'maxAllowedWorkHoursPerDay': 10, 'workDaysPerWeekAsList': [1, 2, 3, 4, 5]}", TAConfig.class));
    }

    /**
     * Stores one report whose id and date are the date's millis; flags is the inside of a JSON
     * object. The duration string follows validity and hours: 8 gives 28800000 ms and "08:00", 1.5
     * gives 90 % 60 = 30 minutes and "01:30", and an invalid day gets "--:--" whatever its hours.
     */
    private void day(DateTime date, double hours, String flags) {
        DailyReport d = gson.fromJson("{" + flags + "}", DailyReport.class);
        d.setId(date.getMillis());
        d.setDate(date.getMillis());
        d.setDuration((long) (hours * 3600000));
        d.setDurationString(d.isValidReport() ? String.format("%02d:%02d", (int) hours, (int) (hours * 60) % 60) : "--:--");
        repo.createOrUpdate(d);
    }

    private void week() {
        // Monday's holiday comes from this Holidays entry; its report carries no holiday flag and
        // keeps 8 valid hours.
        repo.create(new Holidays(WEEK.getMillis()));
        day(WEEK, 8, "'isValidReport': true");
        day(WEEK.plusDays(1), 8, "'isValidReport': true, 'isVacation': true");
        // The key must match DailyReport's serialized name exactly, since Gson skips keys it has
        // no field for.
        day(WEEK.plusDays(2), 8, "'isValidReport': true, 'isVacation': true, 'unnaprovedVacation': true");
        day(WEEK.plusDays(3), 8, "'isValidReport': true, 'isSickLeave': true");
        day(WEEK.plusDays(4), 0, "'isValidReport': false");
        // 11 hours is above the configured 10-hour daily maximum and falls on Saturday, outside
        // the work days.
        day(WEEK.plusDays(5), 11, "'isValidReport': true");
    }

    /** The row's visible texts, then ~ when the duration is orange (a day off work). */
    private static String texts(View row) {
        List<String> out = new ArrayList<>();
        collect(row, out);
        TextView duration = row.findViewById(R.id.day_duration);
        // The marker compares the text color with the resolved orange resource; a row without
        // day_duration gets no marker.
        if (duration != null && duration.getCurrentTextColor() == RuntimeEnvironment.getApplication().getColor(R.color.orange)) {
            out.add("~");
        }
        return String.join(" ", out);
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops itself and all its children, so texts the row hides never
        // reach the string.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a day without a report, like Sunday, yields only its weekday
        // name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are visited depth-first in layout order, which fixes the word order, e.g. "Mon
        // 08:00 Holiday".
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String weekRow(MainReportWeekAdapter.ReportDayViewHolder holder) {
        // " [today]" is added only while the row's border view is visible.
        return texts(holder.itemView) + (holder.b.border.getVisibility() == View.VISIBLE ? " [today]" : "");
    }

    /** The rows, each bound in a new holder; a holder bound before to any other row shows the same. */
    private List<String> weekRows(long start) {
        // setStartDate and then update must both run before the adapter is built, because the
        // adapter reads the model's report provider. The adapter gets the same start.
        MainReportWeekViewModel model = new MainReportWeekViewModel(repo, session);
        model.setStartDate(start);
        model.update();
        MainReportWeekAdapter adapter = new MainReportWeekAdapter(new MainReportWeekFragment(), start,
                model.getReportProvider(), date -> { });
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for each position gives the reference string for that row.
            MainReportWeekAdapter.ReportDayViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(weekRow(holder));
        }
        // Then every ordered pair: a holder bound to row before and rebound to row i must match
        // the reference, 7 × 7 = 49 checks for a week.
        for (int before = 0; before < adapter.getItemCount(); before++) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MainReportWeekAdapter.ReportDayViewHolder holder = adapter.onCreateViewHolder(parent, 0);
                adapter.onBindViewHolder(holder, before);
                adapter.onBindViewHolder(holder, i);
                assertEquals(rows.get(i), weekRow(holder));
            }
        }
        return rows;
    }

    @Test
    public void weekRowsShowHolidaysDaysOffInvalidDaysAndExtraTime() {
        week();
        List<String> rows = weekRows(WEEK.getMillis());
        // Each row reads weekday, stored duration string, then the state text.
        assertEquals("Mon 08:00 Holiday", rows.get(0));
        assertEquals("Tue 08:00 Vacation days", rows.get(1));
        assertEquals("Wed 08:00 Unapproved vacation", rows.get(2));
        assertEquals("Thu 08:00 Sick leave", rows.get(3));
        // Friday shows the invalid day's "--:--" followed by the undefined string resource.
        assertEquals("Fri --:-- " + RuntimeEnvironment.getApplication().getString(R.string.undefined), rows.get(4));
        assertEquals("Sat 11:00 Extra time ~", rows.get(5));
        // Sunday has no report, so only its weekday name shows.
        assertEquals("Sun", rows.get(6));
    }

    @Test
    public void todaysRowAddsTheRunningTimer() {
        DateTime today = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay();
        // The expected 01:30 is this stored hour plus the 1800000 ms (30 minutes) handed to the
        // running timer.
        day(today, 1, "'isValidReport': true");
        MySharedPreferences.setTimerRunning(RuntimeEnvironment.getApplication(), true, 1800000L);
        String row = weekRows(today.getMillis()).get(0);
        // substring(4) drops the three-letter weekday and its space. Joda numbers Saturday 6 and
        // Sunday 7, and on those days the duration is also expected in orange.
        assertEquals(today.getDayOfWeek() > 5 ? "01:30 ~ [today]" : "01:30 [today]", row.substring(4));
    }

    @Test
    public void aWeekMadeBeforeTheFirstSyncStartsOnMonday() {
        repo.delete(TAConfig.class);
        // Without a configuration, the start must equal Joda's floor of the current ISO week:
        // Monday 00:00 UTC.
        assertEquals(DateTime.now(DateTimeZone.UTC).weekOfWeekyear().roundFloorCopy().getMillis(),
                (long) new MainReportWeekViewModel(repo, session).getStartDate());
    }

    @Test
    public void aSundayWeekStartsOnASundayAndMonthLabelsKeepToDaysAcrossTheClockChange() {
        repo.delete(TAConfig.class);
        // store's configuration was deleted above, so this one holds only a startWorkDayOfWeek of
        // 0 and the work-day list.
        repo.createOrUpdate(gson.fromJson("{'startWorkDayOfWeek': 0, 'workDaysPerWeekAsList': [1, 2, 3, 4, 5]}", TAConfig.class));
        DateTimeZone vienna = DateTimeZone.forID("Europe/Vienna");
        session.setSelectedOffsetZone(vienna);
        DateTime sunday = new DateTime(2025, 10, 26, 12, 0, vienna);
        // Joda's clock is fixed at noon on that Sunday, and both view models take that as now. The
        // fixed clock is global, so finally restores the system clock even when an assertion
        // fails.
        DateTimeUtils.setCurrentMillisFixed(sunday.getMillis());
        try {
            MainReportWeekViewModel week = new MainReportWeekViewModel(repo, session);
            // The week starts at that Sunday's local midnight in Vienna, not at a UTC midnight.
            assertEquals(sunday.withTimeAtStartOfDay().getMillis(), (long) week.getStartDate());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.this_week).toUpperCase(), week.getWeekLabel());

            // clocks go back on this Sunday, the 26th
            MainReportMonthViewModel month = new MainReportMonthViewModel(repo, session);
            // Positions are zero-based days: 25 is Sunday the 26th, which opens a week and carries
            // a label, and 26, the Monday, carries none. The 26th lasts 25 hours in Vienna, so
            // stepping 24 hours from its midnight lands at 23:00 on the same day.
            assertEquals(true, month.getReportProvider().hasLabel(25));
            assertEquals(false, month.getReportProvider().hasLabel(26));
            // The last week is cut at the month's end, running Sunday 26 to Friday 31.
            assertEquals("26.10 - 31.10", month.getReportProvider().getWeekLabel(25));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void monthRowsShowTheSameStatesUnderWeekLabels() {
        week();
        MainReportMonthViewModel model = new MainReportMonthViewModel(repo, session);
        model.setStartDate(MONTH.getMillis());
        model.update();
        MainReportMonthAdapter adapter = new MainReportMonthAdapter(new MainReportMonthFragment(), MONTH.getMillis(),
                model.getReportProvider(), position -> { });
        List<String> rows = new ArrayList<>();
        // The provider's month length is 31 for March, one row per day.
        for (int i = 0; i < model.getReportProvider().getMonthLength(); i++) {
            MainReportMonthAdapter.ReportDayViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        // a holder bound before to another of the first ten days shows the same
        for (int before = 0; before < 10; before++) {
            for (int i = 0; i < 10; i++) {
                MainReportMonthAdapter.ReportDayViewHolder holder = adapter.onCreateViewHolder(parent, 0);
                adapter.onBindViewHolder(holder, before);
                adapter.onBindViewHolder(holder, i);
                assertEquals(rows.get(i), texts(holder.itemView));
            }
        }
        assertEquals(31, rows.size());
        // Month rows show only the week label and the state text, with no weekday or duration:
        // Saturday the 1st opens a partial week that ends on Sunday the 2nd.
        assertEquals("01.03 - 02.03", rows.get(0));
        // Sunday the 2nd continues that week and has no report, so it has no text at all.
        assertEquals("", rows.get(1));
        assertEquals("03.03 - 09.03 Holiday", rows.get(2));
        assertEquals("Vacation days", rows.get(3));
        assertEquals("Unapproved vacation", rows.get(4));
        assertEquals("Sick leave", rows.get(5));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.undefined), rows.get(6));
        // Saturday's 11 hours show only as extra time, without the orange marker the week row has.
        assertEquals("Extra time", rows.get(7));
        assertEquals("10.03 - 16.03", rows.get(9));
        // The 31st, a Monday, opens a week that the month's end cuts to one day.
        assertEquals("31.03 - 31.03", rows.get(30));
        // a day opens the week that starts on its Monday
        assertEquals(WEEK.getMillis(), (long) model.getWeekStart(8));
    }
}
