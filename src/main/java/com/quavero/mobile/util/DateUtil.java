package com.quavero.mobile.util;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.util.auth.SessionUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Date helpers over epoch millis. Days are keyed by their start in the session zone.
 */
public class DateUtil {

    /**
     * In the default zone. A null timestamp gives the current time, as Joda does.
     */
    public static DateTime parseTimestamp(Long timestamp) {
        return new DateTime(timestamp);
    }

    public static DateTime parseTimestamp(Long timestamp, DateTimeZone zone) {
        return new DateTime(timestamp, zone);
    }

    /**
     * The report's day lies in the current calendar month of the session zone.
     */
    public static boolean isThisMonth(DailyReport report, SessionUtil session) {
        DateTime day = report.getDateDateTime(session.getZone());
        DateTime now = DateTime.now(session.getZone());
        return day.getYear() == now.getYear() && day.getMonthOfYear() == now.getMonthOfYear();
    }

    /**
     * The report's day lies in the current week, which starts as in
     * MainReportWeekViewModel.setThisWeek: on the ISO Monday, or on the last Sunday (start day 0)
     * or Saturday (start day 6) up to today. A null config means Monday.
     */
    public static boolean isThisWeek(DailyReport report, SessionUtil session, TAConfig config) {
        // Counted from a day or two later, so that a Sunday or Saturday start day begins its week.
        DateTime start = DateTime.now().withZone(session.getZone());
        if (config != null && config.getStartWorkDayOfWeek() == 0) {
            start = start.plusDays(1).weekOfWeekyear().roundFloorCopy().minusDays(1);
        } else if (config != null && config.getStartWorkDayOfWeek() == 6) {
            start = start.plusDays(2).weekOfWeekyear().roundFloorCopy().minusDays(2);
        } else {
            start = start.weekOfWeekyear().roundFloorCopy();
        }
        DateTime day = report.getDateDateTime(session.getZone());
        return !day.isBefore(start) && day.isBefore(start.plusDays(7));
    }

    /**
     * Holidays are stored as the start of their day in the session zone, so the day's start in its
     * own zone must match exactly.
     */
    public static boolean isHoliday(DateTime day, Repo repo) {
        long dayStart = day.withTimeAtStartOfDay().getMillis();
        for (Holidays holiday : repo.getAll(Holidays.class)) {
            if (holiday.getTimestamp() == dayStart) {
                return true;
            }
        }
        return false;
    }
}
