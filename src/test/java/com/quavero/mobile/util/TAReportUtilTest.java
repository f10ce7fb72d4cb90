/*
 * Builds day summaries and the profile's week and month totals from records stored in the repo,
 * under a frozen clock and the Vienna zone. Each test stores its stamps, holidays and days off,
 * then generate runs TAReportUtil.generateReports and returns the profile, and day reads a summary
 * back by its local midnight. The last test builds a DailyReport by hand and checks its validation
 * and timing without the repo.
 */
package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.util.auth.SessionUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The day summaries and the profile's totals built from stored records, in a zone an hour off UTC,
 * on Wednesday 18 March 2026 at noon; 40 hours over Monday to Friday make 8 hours a day.
 */
@RunWith(RobolectricTestRunner.class)
public class TAReportUtilTest {

    private static final DateTimeZone ZONE = DateTimeZone.forID("Europe/Vienna");
    private static final long HOUR = 3600000L;

    private final Repo repo = TbsApp.getAppComponent().myRepo();
    private final SessionUtil session = TbsApp.getAppComponent().authUtil();
    private final Gson gson = new Gson();
    /**
     * JUnit makes a new instance per test, so uids start at 1 in each test and no stamp replaces
     * another.
     */
    private long uid;

    @Before
    public void setUp() {
        DateTimeUtils.setCurrentMillisFixed(at("2026-03-18T12:00"));
        Site site = new Site();
        site.setLinkUserUID(1001L);
        session.setSelectedSite(site);
        session.setSelectedOffsetZone(ZONE);
        repo.create(gson.fromJson("{startWorkDayOfWeek: 1, allocHoursPerWeek: 40,"
                + " workDaysPerWeekAsList: [1, 2, 3, 4, 5]}", TAConfig.class));
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static long at(String local) {
        return LocalDateTime.parse(local).toDateTime(ZONE).getMillis();
    }

    /** Stamps, each "yyyy-MM-ddTHH:mm context", in the zone. */
    private void stamp(String... stamps) {
        for (String stamp : stamps) {
            TAReport report = new TAReport();
            report.setUid(++uid);
            // "2026-03-02T08:00 100" splits into the local time, read in ZONE, and the context
            // 100.
            report.setBas_Timestamp(at(stamp.split(" ")[0]));
            report.setBas_Context(Integer.parseInt(stamp.split(" ")[1]));
            repo.createOrUpdate(report);
        }
    }

    private DailyReport day(String date) {
        return repo.getDailyReportByDay(at(date + "T00:00"));
    }

    private Profile generate() {
        TAReportUtil.generateReports(repo, session);
        return repo.getProfile();
    }

    @Test
    public void daysAreValidatedTimedAndSummedIntoWeekAndMonth() {
        stamp("2026-02-27T08:00 100", "2026-02-27T16:00 200",
                "2026-03-02T08:00 100", "2026-03-02T12:00 101", "2026-03-02T16:30 200",
                "2026-03-03T09:00 200",
                "2026-03-04T08:00 100", "2026-03-04T12:00 200", "2026-03-04T13:00 200",
                "2026-03-05T22:00 100", "2026-03-06T06:00 200", "2026-03-06T22:00 100",
                "2026-03-09T02:00 200",
                "2026-03-16T08:00 100", "2026-03-16T16:00 200", "2026-03-17T08:00 100", "2026-03-17T12:00 200",
                "2026-03-18T07:00 100");
        Profile profile = generate();

        // The 12:00 stamp with context 101 does not end the span, so 08:00 to 16:30 gives 8.5 h.
        assertEquals(8.5 * HOUR, day("2026-03-02").getDuration(), 0);
        assertEquals("08:30", day("2026-03-02").getDurationString());
        // an out first, without a night shift before it; two outs in a row
        assertFalse(day("2026-03-03").isValidReport());
        assertFalse(day("2026-03-04").isValidReport());
        assertEquals(0, day("2026-03-04").getDuration());
        // a night shift counts to midnight and from it; the days it spans count whole
        assertEquals(2 * HOUR, day("2026-03-05").getDuration());
        // In at 22:00 on the 5th gives 2 h to midnight; the 6th gets 6 h to its 06:00 out plus 2 h
        // from its 22:00 in; that shift ends at 02:00 on the 9th, so the weekend between counts 24
        // h a day.
        assertEquals(8 * HOUR, day("2026-03-06").getDuration());
        assertEquals(24 * HOUR, day("2026-03-07").getDuration());
        assertEquals(24 * HOUR, day("2026-03-08").getDuration());
        assertEquals(2 * HOUR, day("2026-03-09").getDuration());
        assertNull(day("2026-03-10"));
        // today runs from its open in
        assertTrue(day("2026-03-18").isValidReport());
        // For today with an open in, calculateDuration(true) returns the millis of that in, not a
        // length.
        assertEquals(at("2026-03-18T07:00"), (long) day("2026-03-18").calculateDuration(true));

        // today is left out; February is not this month
        assertEquals(12 * HOUR, profile.weeklyWorked, 0);
        // Weekly is the 16th's 8 h plus the 17th's 4 h; monthly adds the March days above, the 3rd
        // and 4th counting 0, to those 12 h, 80.5 h in all.
        assertEquals((8.5 + 2 + 8 + 24 + 24 + 2 + 12) * HOUR, profile.monthlyWorked, 0);
    }

    @Test
    public void holidaysVacationAndSickDaysCountAsWorkDays() {
        stamp("2026-03-16T08:00 100", "2026-03-16T16:00 200");
        // The 16th and 17th are a Monday and Tuesday, the 21st a Saturday.
        for (String holiday : new String[]{"2026-03-16", "2026-03-17", "2026-03-21"}) {
            repo.createOrUpdate(new Holidays(at(holiday + "T00:00")));
        }
        // A days-off request with no response state is pending; uid 2, with state 2, never reaches
        // the summaries. The UTC midnights are 01:00 in the zone, still the same local days.
        repo.createOrUpdate(gson.fromJson("{uid: 1, bas_Type: 100, bas_Timestamp: '2026-03-10T09:00:00.000Z',"
                + " dat_Data: {taDaysOff: [{date: '2026-03-19T00:00:00.000Z'}, {date: '2026-03-20T00:00:00.000Z'},"
                + " {date: '2026-03-21T00:00:00.000Z'}]}}", UserRequest.class));
        repo.createOrUpdate(gson.fromJson("{uid: 2, bas_Type: 100, bas_Timestamp: '2026-03-10T09:00:00.000Z',"
                + " rsp_State: 2, dat_Data: {taDaysOff: [{date: '2026-03-26T00:00:00.000Z'}]}}", UserRequest.class));
        // As the asserts show, type 100 gives a granted vacation and 101 a sick day; the 22nd is a
        // Sunday.
        for (String dayOff : new String[]{"{type: 100, date: '2026-03-23T00:00:00.000Z'}",
                "{type: 101, date: '2026-03-24T00:00:00.000Z'}", "{type: 101, date: '2026-03-17T00:00:00.000Z'}",
                "{type: 100, date: '2026-03-22T00:00:00.000Z'}"}) {
            repo.createOrUpdate(gson.fromJson(dayOff, TADaysOff.class));
        }
        Profile profile = generate();

        // a holiday adds a work day's hours, worked or not, but not on a weekend
        assertEquals(16 * HOUR, day("2026-03-16").getDuration());
        // The 17th is both a holiday and a stored sick day; it gets one work day's hours and is
        // not marked sick leave.
        assertEquals(8 * HOUR, day("2026-03-17").getDuration());
        assertFalse(day("2026-03-17").isSickLeave());
        assertNull(day("2026-03-21"));
        // a pending vacation on work days; a rejected one is not there
        assertTrue(day("2026-03-19").isVacation() && day("2026-03-19").isUnnaprovedVacation());
        assertEquals(8 * HOUR, day("2026-03-20").getDuration());
        assertNull(day("2026-03-26"));
        // days off granted
        assertTrue(day("2026-03-23").isVacation() && !day("2026-03-23").isUnnaprovedVacation());
        assertTrue(day("2026-03-24").isSickLeave());
        assertEquals(8 * HOUR, day("2026-03-24").getDuration());
        assertNull(day("2026-03-22"));

        // The week from Monday the 16th holds 16 h, 8 h for the 17th and 8 h each for the vacation
        // days on the 19th and 20th, later than today; the month adds the 23rd and 24th, 56 h.
        assertEquals(40 * HOUR, profile.weeklyWorked, 0);
        assertEquals(56 * HOUR, profile.monthlyWorked, 0);
    }

    @Test
    public void aDayWithoutReportsOrEndingOnAnOutIsCheckedAndTimed() {
        DailyReport today = new DailyReport(DateTime.now(ZONE), 0, "--:--");
        today.checkValidity();
        assertTrue(today.isValidReport() && today.isToday(ZONE));

        DailyReport day = new DailyReport();
        day.setDate(at("2026-03-17T00:00"));
        for (String stamp : new String[]{"2026-03-17T08:00 100", "2026-03-17T16:00 200"}) {
            TAReport report = new TAReport();
            report.setBas_Timestamp(at(stamp.split(" ")[0]));
            report.setBas_Context(Integer.parseInt(stamp.split(" ")[1]));
            day.getTAReports().add(report);
        }
        // Even with untilMidnight set, a day that ends on an out keeps its in-to-out span of 8 h,
        // and calculateDuration(false) returns -1.
        day.setUntilMidnight(true);
        day.checkValidity();
        assertEquals(-1L, (long) day.calculateDuration(false));
        assertEquals(8 * HOUR, day.getDuration());
    }
}
