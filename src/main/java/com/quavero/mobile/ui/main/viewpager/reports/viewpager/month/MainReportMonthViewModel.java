/*
 * Holds the month screen's state: the start of the shown month, the cached reports for it and
 * totals derived from them. update, previousMonth and nextMonth reload reports from repo for
 * startDate. The nested ReportProvider reads these fields whenever it is called, so the adapter
 * sees whichever month is current when it binds. Week labels and week starts come from startDate
 * plus the row position in days.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import android.util.Pair;

import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.DateUtil;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MainReportMonthViewModel extends BaseViewModel<MainReportMonthMvvm.View>
        implements MainReportMonthMvvm.ViewModel {
    /**
     * This is replaced in the constructor by the start of the current month.
     */
    Long startDate = DateTime.now().getMillis();
    List<DailyReport> dailyReports = new ArrayList<>();
    /**
     * The 12 h default stays until update() reads a nonzero configured maximum.
     */
    long maxDuration = 12 * 60 * 60 * 1000;
    long workedHours = 0;
    MainReportMonthAdapter.ReportProvider provider = new MainReportMonthAdapter.ReportProvider() {
        @Override
        public boolean isHoliday(long timestamp) {
            DateTime date = new DateTime(timestamp).withZone(sessionUtil.getZone());
            // A holiday counts only on a configured work day. getDayOfWeek() % 7 turns Joda's
            // Sunday (7) into 0 to match the list.
            return DateUtil.isHoliday(date, repo) && repo.getConfig().getWorkDaysPerWeekAsList().contains(date.getDayOfWeek() % 7);
        }

        @Override
        public List<DailyReport> getReports() {
            return getDailyReports();
        }

        @Override
        public long getDailyDuration() {
            // Weekly hours are spread over the configured work days. For example, 40 h over 5 days
            // is 28,800,000 ms. The list must not be empty.
            return repo.getConfig().getAllocHoursPerWeek() * 60L * 60 * 1000 / repo.getConfig().getWorkDaysPerWeekAsList().size();
        }

        @Override
        public long getMaxDuration() {
            return maxDuration;
        }

        @Override
        public int getMonthLength() {
            // Gives the number of days in startDate's month in the session zone, for example 30
            // for April.
            return new DateTime(startDate).withZone(sessionUtil.getZone()).dayOfMonth().getMaximumValue();
        }

        @Override
        public DateTimeZone getZone() {
            return sessionUtil.getZone();
        }

        @Override
        public String getWeekLabel(long position) {
            Logcat.d(position + " " + (startDate + position * 86400000L));
            Logcat.d(DateUtil.parseTimestamp(startDate + position * 86400000L, sessionUtil.getZone()).toString());
            // Position n is the n-th calendar day after startDate.
            DateTime startOfWeek = DateUtil.parseTimestamp(startDate, sessionUtil.getZone()).plusDays((int) position);

            DateTime endOfWeek;
            // The first row's week runs to the day before the next startWorkDayOfWeek. With a
            // Monday start, a Wednesday (3) ends 4 days later and a Sunday (0) the same day.
            if (startOfWeek.getDayOfMonth() == 1) {
                endOfWeek = startOfWeek.plusDays((repo.getConfig().getStartWorkDayOfWeek() + 6 - startOfWeek.getDayOfWeek() % 7) % 7);
            } else {
                Logcat.d(startOfWeek.getDayOfMonth() + " " + (startOfWeek.getDayOfMonth() + 6) + " " + getMonthLength());
                // Later rows are clipped at the month's end. With 30 days, a row on the 27th gives
                // 33 > 30, so it ends 3 days later on the 30th.
                if (startOfWeek.getDayOfMonth() + 6 > (getMonthLength())) {
                    Logcat.d("less");
                    Logcat.d((startOfWeek.getDayOfMonth() + 6 - getMonthLength()));
                    endOfWeek = startOfWeek.plusDays(getMonthLength() - startOfWeek.getDayOfMonth());
                } else {
                    Logcat.d("more");
                    endOfWeek = startOfWeek.plusDays(6);
                }
            }
            return startOfWeek.toString("dd.MM") + " - " + endOfWeek.toString("dd.MM");
        }

        @Override
        public boolean hasLabel(long position) {
            // The first row always gets a label, even mid-week.
            if (position == 0) return true;
            DateTime date = DateUtil.parseTimestamp(startDate, sessionUtil.getZone()).plusDays((int) position);

            // Joda's Sunday (7) is mapped to 0 to match the configured start day
            return date.getDayOfWeek() % 7 == repo.getConfig().getStartWorkDayOfWeek();
        }

    };
    Repo repo;
    SessionUtil sessionUtil;

    @Inject
    public MainReportMonthViewModel(Repo repo, SessionUtil sessionUtil) {
        this.repo = repo;
        this.sessionUtil = sessionUtil;
        // The start is floored to the month in the session zone, for example 17 May 14:30 becomes
        // 1 May 00:00.
        startDate = DateTime.now().withZone(sessionUtil.getZone()).monthOfYear().roundFloorCopy().getMillis();
    }

    public void setStartDate(Long startDate) {
        // The value is stored as given, without flooring, so isThisMonth and day matching need a
        // start-of-month in the session zone.
        this.startDate = startDate;
    }

    public MainReportMonthAdapter.ReportProvider getReportProvider() {
        return provider;
    }

    @Override
    public MainReportMonthMvvm.View getView() {
        return super.getView();
    }

    public void update() {
        Logcat.e(repo.getConfig().getMaxAllowedWorkHoursPerDay());
        // A zero maximum keeps the current one.
        if (repo.getConfig().getMaxAllowedWorkHoursPerDay() != 0)
            maxDuration = repo.getConfig().getMaxAllowedWorkHoursPerDay() * 60L * 60 * 1000;
        Logcat.e(String.valueOf(maxDuration));
        dailyReports = repo.getReportForMonth(startDate);
        workedHours = 0;
        for (DailyReport dailyReport : dailyReports) {
            Logcat.d("week report" + dailyReport.getId());
            workedHours += dailyReport.getDuration();
        }
    }

    public long getDailyHoursMillis() {
        TAConfig config = repo.getConfig();
        return config.getAllocHoursPerWeek() * 60L * 60 * 1000 / config.getWorkDaysPerWeekAsList().size();
    }

    public String getDailyHoursLabel() {
        TAConfig config = repo.getConfig();
        // The label uses getWorkDaysPerWeek, not the list size. For example, 38 h over 5 days is
        // 7.6, so value is 7, the fraction is 0.6, and the label reads "7 h 36 m".
        int value = (int) ((float) config.getAllocHoursPerWeek() / config.getWorkDaysPerWeek());
        float minutes = (float) config.getAllocHoursPerWeek() / config.getWorkDaysPerWeek() % 1;
        Logcat.d(minutes);
        String label = value + " h";
        if ((float) config.getAllocHoursPerWeek() / config.getWorkDaysPerWeek() % 1 != 0) {
            label += " " + (int)(minutes*60) + " m";
        }
        return label;
    }

    public List<DailyReport> getDailyReports() {
        if (dailyReports == null || dailyReports.isEmpty())
            dailyReports = repo.getReportForMonth(startDate);
        return dailyReports;
    }

    public void previousMonth() {
        Logcat.d(new DateTime(startDate, sessionUtil.getZone()).minusMonths(1).toString());
        // Going back from a month start lands on the previous month start, for example 1 March to
        // 1 February.
        startDate = new DateTime(startDate, sessionUtil.getZone()).minusMonths(1).getMillis();
        Logcat.d(startDate);
        dailyReports = repo.getReportForMonth(startDate);
        workedHours = 0;
        for(DailyReport dailyReport : dailyReports){
            Logcat.d("week report" + dailyReport.getId());
            workedHours += dailyReport.getDuration();
        }
    }

    public void nextMonth() {
        Logcat.d(new DateTime(startDate, sessionUtil.getZone()).plusMonths(1).toString());
        startDate = new DateTime(startDate, sessionUtil.getZone()).plusMonths(1).getMillis();
        Logcat.d(startDate);
        dailyReports = repo.getReportForMonth(startDate);
        workedHours = 0;
        for(DailyReport dailyReport : dailyReports){
            Logcat.d("week report" + dailyReport.getId());
            workedHours += dailyReport.getDuration();
        }
    }



    public String getWorkedHours() {
        // The total is rebuilt on each call. Timer time is added only when the shown month is the
        // current one.
        workedHours = 0;
        for (DailyReport dailyReport : getDailyReports()) {
            workedHours += dailyReport.getDuration();
        }
        Pair<Boolean, Long> timeInfo = MySharedPreferences.getTimerData(TbsApp.getInstance());
        if (isThisMonth() && timeInfo.first) {
            workedHours += timeInfo.second;
        }

        // For example, 27,900,000 ms gives "7 h 45 min".
        return workedHours / 3600000 + " h " + (workedHours % 3600000) / 60000 + " min";
    }

    @Override
    public Long getStartDate() {
        return startDate;
    }

    @Override
    public DateTime getStart() {
        return new DateTime(startDate, sessionUtil.getZone());
    }

    @Override
    public DateTime getEnd() {
        return new DateTime(startDate, sessionUtil.getZone()).plusDays(6);
    }

    @Override
    public String getMonthLabel() {
        // The month name comes from Joda in the default locale, then it is upper-cased, for
        // example "MAY 2024".
        return getStart().toString("MMMM yyyy").toUpperCase();
    }

    public boolean isThisMonth() {
        // This is true only when startDate equals exactly the floored start of the current month.
        return startDate.longValue() == DateTime.now().withZone(sessionUtil.getZone()).monthOfYear().roundFloorCopy().getMillis();
    }

    public Long getWeekStart(int position) {
        Logcat.d(new DateTime(getStartDate()).plusDays(position).withZone(sessionUtil.getZone()).withTimeAtStartOfDay().weekOfWeekyear().roundFloorCopy().toString());
        // plusDays runs in the default zone before the switch to the session zone. The day is then
        // floored to its ISO week, which starts on Monday.
        return new DateTime(getStartDate()).plusDays(position).withZone(sessionUtil.getZone()).withTimeAtStartOfDay().weekOfWeekyear().roundFloorCopy().getMillis();
    }

}
