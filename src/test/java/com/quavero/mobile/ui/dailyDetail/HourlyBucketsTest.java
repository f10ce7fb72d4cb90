/*
 * Builds DailyDetailViewModel over the app's repository with a UTC zone and a stored profile,
 * stores a day of reports, and reads the 24 hourly items back as one string per hour. The first
 * test checks bucketing, sorting with deleted reports, validity and the in state carried from hour
 * to hour; the second checks that today marks only the current hour as now.
 */
package com.quavero.mobile.ui.dailyDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.google.gson.Gson;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.RealmList;

/** DailyDetailViewModel's 24 hourly buckets of a stored day. */
@RunWith(RobolectricTestRunner.class)
public class HourlyBucketsTest {

    /**
     * A minimal screen for attachView, backed by the application context.
     */
    static class Screen extends ContextWrapper implements DailyDetailMvvm.View {
        Screen() {
            super(RuntimeEnvironment.getApplication());
        }
    }

    private final Gson gson = new Gson();
    private Repo repo;
    private DailyDetailViewModel model;

    @Before
    public void screen() {
        repo = TbsApp.getAppComponent().myRepo();
        SessionUtil session = TbsApp.getAppComponent().authUtil();
        // With UTC here, the hours of the buckets line up with the UTC times the tests build and
        // read.
        session.setSelectedOffsetZone(DateTimeZone.UTC);
        repo.createOrUpdate(gson.fromJson("{'id': 1, 'uid': 1001, 'userId': '1001'}",
                com.quavero.mobile.data.model.Profile.class));
        model = new DailyDetailViewModel(repo, null, session);
        model.attachView(new Screen(), null);
    }

    private static TAReport report(DateTime time, int context, boolean valid) {
        TAReport r = new TAReport();
        // The uid is the timestamp, so each report in a day gets its own.
        r.setUid(time.getMillis());
        r.setBas_Timestamp(time.getMillis());
        r.setBas_Context(context);
        r.setValidReport(valid);
        return r;
    }

    private void store(DateTime day, boolean fromMidnight, TAReport[] reports, TAReport... deleted) {
        DailyReport d = new DailyReport();
        // The day is keyed by its midnight in milliseconds, the same value later passed to update.
        d.setId(day.getMillis());
        d.setDate(day.getMillis());
        d.setFromMidnight(fromMidnight);
        d.setTAReports(new RealmList<>());
        d.setDeletedTAReports(new RealmList<>());
        for (TAReport r : reports) {
            d.getTAReports().add(r);
        }
        for (TAReport r : deleted) {
            d.getDeletedTAReports().add(r);
        }
        repo.createOrUpdate(d);
    }

    /** Per hour: its reports' times, then v/x for a valid or invalid hour and i when it starts in. */
    private String buckets() {
        List<String> out = new ArrayList<>();
        for (DailyDetailViewModel.HourlyItem item : model.getProvider().getHourlyItems()) {
            StringBuilder b = new StringBuilder();
            for (TAReport r : item.getReports()) {
                b.append(r.getTimeStamp(DateTimeZone.UTC).toString("HH:mm")).append(' ');
            }
            // For example, hour 8 below reads 08:10 08:30 08:50 v: its three reports in time
            // order, a valid hour, and not starting in.
            out.add(b.append(item.isValidItem() ? "v" : "x").append(item.isPreviousIn() ? "i" : "").toString());
        }
        return String.join("|", out);
    }

    @Test
    public void reportsFallIntoTheirHourSortedWithDeletedOnesAndCarryTheInState() {
        DateTime day = new DateTime(2025, 3, 5, 0, 0, DateTimeZone.UTC);
        store(day, true, new TAReport[]{
                report(day.withTime(2, 0, 0, 0), 200, true),
                report(day.withTime(8, 10, 0, 0), 100, true),
                report(day.withTime(8, 50, 0, 0), 200, true),
                report(day.withTime(9, 0, 0, 0), 200, false),
                report(day.withTime(23, 59, 0, 0), 100, true)},
                report(day.withTime(8, 30, 0, 0), 101, true));

        model.update(day.getMillis());

        // fromMidnight makes the day start in, so hours 0 to 2 carry i up to the 02:00 report; the
        // deleted 08:30 sorts between 08:10 and 08:50, and the invalid 09:00 marks hour 9 with x.
        assertEquals("vi|vi|02:00 vi|v|v|v|v|v|08:10 08:30 08:50 v|09:00 x|v|v|v|v|v|v|v|v|v|v|v|v|v|23:59 v",
                buckets());
        // Hour 2 is the first hour with a report.
        assertEquals(2, model.getIndexOfFirst());
        assertFalse(model.isToday());
        // A past day has no current hour.
        assertFalse(model.getProvider().getHourlyItems().get(12).isNow());
    }

    @Test
    public void todayMarksTheCurrentHourAndNoLaterOneIsIn() {
        DateTime today = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay();
        store(today, true, new TAReport[0]);

        model.update(today.getMillis());

        int hour = DateTime.now(DateTimeZone.UTC).getHourOfDay();
        List<DailyDetailViewModel.HourlyItem> items = model.getProvider().getHourlyItems();
        assertTrue(model.isToday());
        for (int i = 0; i < 24; i++) {
            // An empty day that starts from midnight stays in up to the current hour, and no later
            // hour starts in.
            assertEquals("hour " + i, i == hour, items.get(i).isNow());
            assertEquals("hour " + i, i <= hour, items.get(i).isPreviousIn());
        }
    }
}
