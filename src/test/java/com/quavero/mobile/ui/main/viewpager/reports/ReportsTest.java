/*
 * Drives the signed-in main screen through its reports tab using Device and the data that sign-in
 * brings, and checks the week and month pages as a user sees them. reports signs in and waits for
 * the week rows. page searches the reports fragment's child fragments for the wanted page, and row
 * waits until a list child is laid out and returns it. The week test steps between weeks and opens
 * a past day's detail. The month test steps between months and opens a day's week on the week
 * page.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekFragment;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class ReportsTest {

    private final Device device = new Device();
    private MainActivity main;

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Signs in as admin and opens the reports tab; its page of the type. */
    private View reports(Class<? extends Fragment> type) {
        main = device.signIn("admin");
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        View page = page(type);
        // More than six children means all seven week rows are laid out.
        device.runUntil("the rows", () -> ((RecyclerView) page.findViewById(R.id.reports_main_list)).getChildCount() > 6);
        return page;
    }

    private View page(Class<? extends Fragment> type) {
        // The pages are children of MainReportFragment, so the search goes through its child
        // fragment manager; the first page of the type wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainReportFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child.getView();
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row once laid out. */
    private View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.reports_main_list);
        // getChildAt counts the laid-out rows from the top of the list.
        device.runUntil("row " + position, () -> list.getChildAt(position) != null);
        return list.getChildAt(position);
    }

    private String duration(View page, int position) {
        return ((TextView) row(page, position).findViewById(R.id.day_duration)).getText().toString();
    }

    private static String label(View page) {
        return ((TextView) page.findViewById(R.id.week_label_bottom)).getText().toString();
    }

    @Test
    public void weekShowsSevenDaysWithTodaysLiveTimeMovesByWeeksAndOpensAPastDay() {
        View week = reports(MainReportWeekFragment.class);
        LocalDate monday = LocalDate.now().withDayOfWeek(DateTimeConstants.MONDAY);
        String thisWeek = string(R.string.this_week).toUpperCase();
        assertEquals(thisWeek, label(week));
        assertEquals(7, ((RecyclerView) week.findViewById(R.id.reports_main_list)).getAdapter().getItemCount());
        // Joda numbers Monday 1, so Monday is row 0 and Sunday row 6.
        int today = LocalDate.now().getDayOfWeek() - 1;
        assertEquals(View.VISIBLE, row(week, today).findViewById(R.id.border).getVisibility());
        // clocked in since 3 h ago: the running time, not the stored 00:00
        device.runUntil("today's live time", () -> duration(week, today).matches("\\d\\d:\\d\\d")
                && !duration(week, today).equals("00:00"));

        // a future day opens nothing
        week.findViewById(R.id.next).performClick();
        assertNotEquals(thisWeek, label(week));
        // Row 0 of next week is a future Monday; 300 ms after the click, main must still be on
        // top.
        row(week, 0).performClick();
        device.run(300);
        assertTrue(device.top() instanceof MainActivity);
        week.findViewById(R.id.previous).performClick();
        assertEquals(thisWeek, label(week));

        // the day before yesterday: 08:15 to its pending 17:30
        LocalDate day = LocalDate.now().minusDays(2);
        // On a Monday or Tuesday that day lies in the previous week, so the page steps back once.
        if (day.isBefore(monday)) {
            week.findViewById(R.id.previous).performClick();
        }
        View past = row(week, day.getDayOfWeek() - 1);
        // 08:15 to 17:30 is 9 hours 15 minutes.
        assertEquals("09:15", duration(week, day.getDayOfWeek() - 1));
        past.performClick();
        DailyDetailActivity detail = device.runUntilOn(DailyDetailActivity.class);
        // The detail screen receives the day's start, in the default zone, as millis under
        // extra_date_id.
        assertEquals(day.toDateTimeAtStartOfDay().getMillis(), detail.getIntent().getLongExtra("extra_date_id", 0));
    }

    @Test
    public void monthShowsItsDaysUnderWeekLabelsMovesByMonthsAndOpensAWeek() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Days forward to the first Wednesday: a Saturday 1st (6) gives (3 - 6 + 7) % 7 = 4, the
        // 5th; a Wednesday 1st gives 0.
        LocalDate wednesday = first.plusDays((DateTimeConstants.WEDNESDAY - first.getDayOfWeek() + 7) % 7);
        // Before sign-in, files a sick-leave request for that Wednesday with answer set to true.
        BackEnd.start().fileRequest(1001, "{'kind': 'sickleave', 'dates': ['" + wednesday + "T00:00:00Z'], 'answer': true}");
        reports(MainReportWeekFragment.class);
        ((TabLayout) main.findViewById(R.id.report_tabs)).getTabAt(1).select();
        View month = page(MainReportMonthFragment.class);
        // The week page is kept to check where a click on a month row leads.
        View week = page(MainReportWeekFragment.class);

        assertEquals(first.toString("MMMM yyyy").toUpperCase(), label(month));
        assertEquals(first.dayOfMonth().getMaximumValue(),
                ((RecyclerView) month.findViewById(R.id.reports_main_list)).getAdapter().getItemCount());
        // withDayOfWeek stays in the ISO week of the 1st, so this is the Sunday on or after it,
        // and it ends the first label: a Saturday 1st gives "01.03 - 02.03".
        LocalDate sunday = first.withDayOfWeek(DateTimeConstants.SUNDAY);
        assertEquals(first.toString("dd.MM") + " - " + sunday.toString("dd.MM"),
                ((TextView) row(month, 0).findViewById(R.id.week_label)).getText().toString());
        View sick = row(month, wednesday.getDayOfMonth() - 1);
        assertEquals(View.VISIBLE, sick.findViewById(R.id.sicleave).getVisibility());
        // The index equal to that Sunday's day of month is the next day, the first Monday, and its
        // label spans a full Monday-to-Sunday week.
        View monday = row(month, sunday.getDayOfMonth());
        assertEquals(sunday.plusDays(1).toString("dd.MM") + " - " + sunday.plusDays(7).toString("dd.MM"),
                ((TextView) monday.findViewById(R.id.week_label)).getText().toString());

        // One step back, two forward and one back again leave the current month showing for the
        // click below.
        month.findViewById(R.id.previous).performClick();
        assertEquals(first.minusMonths(1).toString("MMMM yyyy").toUpperCase(), label(month));
        month.findViewById(R.id.next).performClick();
        month.findViewById(R.id.next).performClick();
        assertEquals(first.plusMonths(1).toString("MMMM yyyy").toUpperCase(), label(month));
        month.findViewById(R.id.previous).performClick();

        // Clicking the Wednesday brings up its week on the week page, where row 2 is Wednesday and
        // must show the sick leave.
        row(month, wednesday.getDayOfMonth() - 1).performClick();
        device.runUntil("the week of the day",
                () -> row(week, 2).findViewById(R.id.sicleave).getVisibility() == View.VISIBLE);
    }
}
