/*
 * Exercises DateUtil's week, month and holiday checks under a frozen Joda clock and a session zone
 * one hour ahead of UTC. Each test starts from that clock and zone and ends with the system clock
 * restored, and the helpers turn local wall times into epoch millis so every expectation is
 * written in local days.
 */
package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;

import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.util.auth.SessionUtil;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On Wednesday 18 March 2026 at noon, in a zone an hour off UTC. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static final DateTimeZone ZONE = DateTimeZone.forID("Europe/Vienna");

    private final SessionUtil session = TbsApp.getAppComponent().authUtil();

    @Before
    public void setUp() {
        DateTimeUtils.setCurrentMillisFixed(at("2026-03-18T12:00"));
        session.setSelectedOffsetZone(ZONE);
    }

    @After
    public void tearDown() {
        // Without this the frozen clock would carry over into later tests run in the same process.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static long at(String local) {
        // A zone-less local time read in ZONE: noon on the 18th becomes 11:00 UTC.
        return LocalDateTime.parse(local).toDateTime(ZONE).getMillis();
    }

    private static DailyReport day(String date) {
        DailyReport report = new DailyReport();
        report.setDate(at(date + "T00:00"));
        return report;
    }

    /** Which of the days from Saturday 14 to Monday 23 March lie in this week. */
    private String week(int startDay) {
        TAConfig config = new TAConfig();
        config.setStartWorkDayOfWeek(startDay);
        StringBuilder week = new StringBuilder();
        // Days 14 to 23 run from a Saturday to the Monday after next, so each week start is seen
        // with days on both sides of it; accepted days are joined with spaces and the last space
        // trimmed.
        for (int d = 14; d <= 23; d++) {
            week.append(DateUtil.isThisWeek(day("2026-03-" + d), session, config) ? d + " " : "");
        }
        return week.toString().trim();
    }

    @Test
    public void weekStartsOnTheConfiguredDay() {
        // 1 starts the week on Monday, 0 on Sunday and 6 on Saturday, each giving the seven days
        // from that start that hold Wednesday the 18th.
        assertEquals("16 17 18 19 20 21 22", week(1));
        assertEquals("15 16 17 18 19 20 21", week(0));
        assertEquals("14 15 16 17 18 19 20", week(6));
        // on Sunday the 22nd
        DateTimeUtils.setCurrentMillisFixed(at("2026-03-22T12:00"));
        // With today on Sunday the 22nd, a Sunday start opens a new week that day, while a
        // Saturday start reaches back to the 21st.
        assertEquals("22 23", week(0));
        assertEquals("21 22 23", week(6));
    }

    @Test
    public void monthAndHolidaysGoByTheSessionZone() {
        // the 1st starts at 23:00 UTC the day before
        assertEquals(true, DateUtil.isThisMonth(day("2026-03-01"), session));
        assertEquals(true, DateUtil.isThisMonth(day("2026-03-31"), session));
        assertEquals(false, DateUtil.isThisMonth(day("2026-02-28"), session));
        assertEquals(false, DateUtil.isThisMonth(day("2026-04-01"), session));
        assertEquals(false, DateUtil.isThisMonth(day("2025-03-18"), session));

        Repo repo = TbsApp.getAppComponent().myRepo();
        repo.createOrUpdate(new Holidays(at("2026-03-17T00:00")));
        // The holiday is stored at local midnight of the 17th; 23:30 local on the 17th (22:30 UTC)
        // matches it, while 00:30 on the 18th, still the 17th in UTC, does not.
        assertEquals(true, DateUtil.isHoliday(new LocalDateTime(2026, 3, 17, 23, 30).toDateTime(ZONE), repo));
        assertEquals(false, DateUtil.isHoliday(new LocalDateTime(2026, 3, 18, 0, 30).toDateTime(ZONE), repo));
    }
}
