/*
 * Shows one week of daily reports and the worked-hours total for that week, with moves one week
 * back or forward. The week start is kept in startDate, in epoch milliseconds. It is computed from
 * the configured start work day, and every reload and label reads it. Each move or setStartDate
 * reloads dailyReports through generateData. The nested ReportProvider hands the same repo,
 * session zone and cached reports to MainReportWeekAdapter. update must run before maxDuration
 * takes the configured daily limit.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import android.text.format.DateUtils;
import android.util.Pair;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.DateUtil;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MainReportWeekViewModel extends BaseViewModel<MainReportWeekMvvm.View> implements MainReportWeekMvvm.ViewModel {

    /**
     * Starts as the current instant until the constructor's setThisWeek replaces it.
     */
    Long startDate = DateTime.now().getMillis();

    /**
     * Holds the reports loaded for startDate. generateData replaces the list, and getDailyReports
     * loads it again whenever it is null or empty.
     */
    List<DailyReport> dailyReports = new ArrayList<>();
    // 12 hours
    long maxDuration = 43200000L;

    /**
     * Sum of report durations in milliseconds. Both generateData and getWorkedHours reset it and
     * total it again, so it never carries over between weeks.
     */
    long workedHours = 0;

    Repo repo;
    SessionUtil sessionUtil;

    /**
     * The fields are assigned before setThisWeek runs, because that method reads the config from
     * repo and the zone from sessionUtil.
     */
    @Inject
    public MainReportWeekViewModel(Repo repo, SessionUtil sessionUtil){
        this.repo = repo;
        this.sessionUtil = sessionUtil;
        setThisWeek();
    }

    @Override
    public MainReportWeekAdapter.ReportProvider getReportProvider() {
        return provider;
    }

    @Override
    public MainReportWeekMvvm.View getView() {
        return super.getView();
    }

    @Override
    public void update() {
        // A configured limit of zero keeps the current value. Otherwise hours become milliseconds:
        // for example, 10 gives 36,000,000.
        if(repo.getConfig().getMaxAllowedWorkHoursPerDay()!=0){
            maxDuration = repo.getConfig().getMaxAllowedWorkHoursPerDay()*3600000L;
        }

        generateData();
    }

    @Override
    public boolean isAfterToday(Long millis) {
        // The comparison is strict against today's local midnight in the session zone. Today's
        // midnight returns false, tomorrow's midnight returns true, and any instant later today
        // also returns true.
        return (millis >  (DateTime.now().withZone(sessionUtil.getZone()).withTimeAtStartOfDay().getMillis()));
    }

    @Override
    public long getDailyHoursMillis() {
        TAConfig taConfig = repo.getConfig();
        // Long integer division, so any remainder is dropped. For example, 38 h over 5 days is
        // 136,800,000 / 5 = 27,360,000 ms, which is 7 h 36 m.
        return taConfig.getAllocHoursPerWeek()*3600000L/taConfig.getWorkDaysPerWeekAsList().size();
    }

    @Override
    public String getDailyHoursLabel() {
        TAConfig taConfig = repo.getConfig();
        // Example: 38 h over 5 days is 7.6, which gives "7 h" plus Math.round(0.6 * 60) = 36, so
        // "7 h 36 m". The minute part is added only when the quotient has a fraction.
        int allocHours = (int) ((float)taConfig.getAllocHoursPerWeek()/taConfig.getWorkDaysPerWeekAsList().size());
        String s = allocHours+" h";
        // Only the fraction of the per-day hours is kept, for example 0.6 for 7.6. The label turns
        // it into minutes.
        float mod = ((float)taConfig.getAllocHoursPerWeek()/taConfig.getWorkDaysPerWeekAsList().size())%1;
        Logcat.d(mod);
        if(((float)taConfig.getAllocHoursPerWeek()/taConfig.getWorkDaysPerWeekAsList().size())%1!=0){
            s+=" "+Math.round(mod*60)+" m";

        }
        return s;
    }

    /**
     * Passed to the adapter through getReportProvider. Each call reads the repo and sessionUtil
     * again, so the adapter sees config changes and the current startDate without being rebuilt.
     */
    MainReportWeekAdapter.ReportProvider provider = new MainReportWeekAdapter.ReportProvider() {
        @Override
        public TAConfig getConfig() {
            return repo.getConfig();
        }

        @Override
        public List<DailyReport> getReports() {
            return getDailyReports();

        }

        @Override
        public long getDailyDuration() {
            // Gives the same per-day milliseconds as getDailyHoursMillis.
            return repo.getConfig().getAllocHoursPerWeek()*3600000L/repo.getConfig().getWorkDaysPerWeekAsList().size();
        }

        @Override
        public long getMaxDuration() {
            return maxDuration;
        }

        @Override
        public DateTimeZone getZone() {
            return sessionUtil.getZone();
        }

        @Override
        public int getWorkDaysPerWeek() {
            // With no config yet, the provider assumes a five-day week.
            if(repo.getConfig()!=null){
                return repo.getConfig().getWorkDaysPerWeek();
            }
            return 5;
        }

        @Override
        public boolean isHoliday(long millis) {
            // The millis are read in the session zone, so the day of week matches the one shown.
            DateTime dt = new DateTime(millis).withZone(sessionUtil.getZone());
            if(DateUtil.isHoliday(dt, repo)){
                // Joda numbers Monday 1 through Sunday 7. The %7 maps Sunday to 0, so the list is
                // checked in 0 to 6 form. A holiday counts only when it falls on a configured work
                // day.
                if(repo.getConfig().getWorkDaysPerWeekAsList().contains(dt.getDayOfWeek()%7)){
                    return true;
                }
            }
            return false;
        }
    };

    public List<DailyReport> getDailyReports() {
        Logcat.d(getStart().toString());
        // An empty result is treated like "not loaded". A week without reports therefore asks the
        // repo again on every call.
        if (dailyReports == null || dailyReports.isEmpty()) {
            dailyReports = repo.getReportForWeek(startDate);
        }

        return dailyReports;
    }

    public void previousWeek() {
        // Stepping with minusDays in the session zone keeps local midnight across daylight-saving
        // changes. That keeps the exact equality in isThisWeek true when returning to the current
        // week.
        startDate = new DateTime(startDate).withZone(sessionUtil.getZone()).minusDays(7).getMillis();
        generateData();
    }

    public void nextWeek() {
        startDate = new DateTime(startDate).withZone(sessionUtil.getZone()).plusDays(7).getMillis();
        generateData();
    }

    public void generateData() {

        // The list is always reloaded here, even if the cache is already filled, so the adapter's
        // next getReports sees the new week.
        dailyReports = repo.getReportForWeek(startDate);
        workedHours = 0;
        for (DailyReport dailyReport : dailyReports) {
            Logcat.d("week report " + dailyReport.getDateDateTime(sessionUtil.getZone()).toString("dd.MM.yyyy")+" "+dailyReport.getDurationString());
            workedHours += dailyReport.getDuration();
        }
    }

    public String getWorkedHours() {

        workedHours = 0;
        for (DailyReport dailyReport : getDailyReports()) {
            workedHours += dailyReport.getDuration();
        }
        // The stored pair's second value is added only when the first is true and the shown week
        // is the current one. Past and future weeks show stored reports alone.
        Pair<Boolean, Long> times = MySharedPreferences.getTimerData(TbsApp.getInstance());
        if(isThisWeek() && times.first){
            workedHours += times.second;
        }
        // Integer hours and minutes, with leftover seconds dropped. For example, 27,360,000 ms
        // gives 7 h and 2,160,000 / 60,000 = 36, so the text is "7 h 36 min".
        return workedHours / 3600000 + " h " + (workedHours % 3600000) / 60000 + " min";
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
        generateData();
    }

    public Long getStartDate() {
        return startDate;
    }

    @Override
    public DateTime getStart() {

        // A fresh DateTime in the session zone on each call, so a change of zone applies at once.
        return new DateTime(startDate, sessionUtil.getZone());
    }

    @Override
    public DateTime getEnd() {
        // Six days after the start, at the same local time. This is the last day of the week,
        // which the label shows by date only.
        return new DateTime(startDate, sessionUtil.getZone()).plusDays(6);

    }

    @Override
    public String getWeekLabel() {
        if (isThisWeek()) {
            return ResourceUtil.getString(R.string.this_week).toUpperCase();
        } else {
            // Outside the current week, the label shows the abbreviated start and end dates. Only
            // the end date carries the year.
            return DateUtils.formatDateTime(TbsApp.getInstance(), getStart().getMillis(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE)
                    + " - " +
                    DateUtils.formatDateTime(TbsApp.getInstance(), getEnd().getMillis(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        }
    }

    public void setThisWeek() {
        if (repo.getConfig() != null) {
            // weekOfWeekyear().roundFloorCopy() gives ISO Monday 00:00. Start day 0 moves back to
            // the Sunday before and 6 to the Saturday before, counted from a day or two later so
            // that the start day itself begins its week. Any other value keeps Monday.
            switch (repo.getConfig().getStartWorkDayOfWeek()) {
                case 0:
                    startDate = DateTime.now().withZone(sessionUtil.getZone()).plusDays(1).weekOfWeekyear().roundFloorCopy().minusDays(1).getMillis();
                    break;
                case 6:
                    // On a Saturday, plus 2 gives Monday, flooring keeps it, and minus 2 returns
                    // that Saturday at 00:00. On a Friday, plus 2 is Sunday, which floors to the
                    // Monday before, and minus 2 gives the previous Saturday.
                    startDate = DateTime.now().withZone(sessionUtil.getZone()).plusDays(2).weekOfWeekyear().roundFloorCopy().minusDays(2).getMillis();
                    break;
                default:
                    startDate = DateTime.now().withZone(sessionUtil.getZone()).weekOfWeekyear().roundFloorCopy().getMillis();
            }
        } else {
            // No config before the first sync: the week starts on Monday, as in DateUtil.isThisWeek.
            startDate = DateTime.now().withZone(sessionUtil.getZone()).weekOfWeekyear().roundFloorCopy().getMillis();
        }
    }

    public boolean isThisWeek() {
        TAConfig conf = repo.getConfig();
        if (conf != null) {
            switch (repo.getConfig().getStartWorkDayOfWeek()) {
                case 0:
                    // The same formulas as setThisWeek are recomputed and compared to the
                    // millisecond. Only a startDate set by setThisWeek, or stepped back to it by
                    // whole weeks, matches.
                    return startDate == DateTime.now().withZone(sessionUtil.getZone()).plusDays(1).weekOfWeekyear().roundFloorCopy().minusDays(1).getMillis();

                case 6:
                    return startDate == DateTime.now().withZone(sessionUtil.getZone()).plusDays(2).weekOfWeekyear().roundFloorCopy().minusDays(2).getMillis();

                default:
                    return startDate == DateTime.now().withZone(sessionUtil.getZone()).weekOfWeekyear().roundFloorCopy().getMillis();
            }

        }
        // With no config, no week is treated as the current one.
        return false;
    }

}
