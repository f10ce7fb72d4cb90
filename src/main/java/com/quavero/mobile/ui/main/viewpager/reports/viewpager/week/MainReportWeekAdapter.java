/*
 * Renders one row per day of a seven-day week in a RecyclerView, counting from a start-of-week
 * timestamp. For each position onBindViewHolder computes that day in the provider's time zone,
 * resets the recycled row and finds the DailyReport for that day among the provider's reports.
 * From the report and the timer state stored in shared preferences it then chooses the holiday,
 * vacation or sick-leave bars, the duration text and the progress bar. Row clicks go to the
 * ReportListener with the day's millis, and the row for today is reported back to the owning
 * fragment so it can refresh just that row.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.databinding.ItemReportDayOfWeekBinding;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MainReportWeekAdapter extends RecyclerView.Adapter<MainReportWeekAdapter.ReportDayViewHolder> {

    private static final int TYPE_WEEK_LABEL = 0;
    private static final int TYPE_RECORD = 1;

    /**
     * Owning fragment; told which position shows today so it can later redraw that row alone.
     */
    private MainReportWeekFragment fragment;

    /**
     * Epoch millis of the first row's day; row n shows this date plus n days.
     */
    private long startDate;

    /**
     * Indexed from Sunday at 0, matching the getDayOfWeek() % 7 lookups below.
     */
    String[] days = {ResourceUtil.getString(R.string.sun),ResourceUtil.getString(R.string.mon),ResourceUtil.getString(R.string.tue),ResourceUtil.getString(R.string.wedn),
            ResourceUtil.getString(R.string.thur),ResourceUtil.getString(R.string.fri),ResourceUtil.getString(R.string.sat)};

    private ReportProvider provider;
    private ReportListener listener;

    public MainReportWeekAdapter(MainReportWeekFragment fragment, long startDate, ReportProvider provider, ReportListener listener) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.provider = provider;
        this.listener = listener;
    }


    /**
     * Every row uses the same item_report_day_of_week layout; viewType is not consulted.
     */
    @Override
    public ReportDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ReportDayViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_report_day_of_week, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportDayViewHolder holder, int position) {

        // Converts startDate to the provider's zone before adding days, so each row keeps the same
        // local time of day as startDate even across a daylight-saving change.
        DateTime date = new DateTime(startDate).withZone(provider.getZone()).plusDays(position);

        Logcat.d(date.toString());

        // The lambda captures this row's date, so a rebound holder replaces the listener with its
        // new day.
        holder.b.getRoot().setOnClickListener(view -> listener.onReportClicked(date.getMillis()));

        // Joda numbers Monday 1 to Sunday 7, and % 7 turns Sunday into 0, so Sunday (7) shows
        // days[0] and Wednesday (3) shows days[3].
        holder.b.dayLabel.setText(days[date.getDayOfWeek()%7]);
        holder.b.dayLabel.setTextColor(ResourceUtil.getColor(R.color.grey_5));

        // Tints are reset on every bind because the unapproved branches below replace them on
        // these same views.
        holder.b.sickvacProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_sicvack));
        holder.b.dayProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_approved));
        // A recycled row may still show another day's duration, bars and labels.
        holder.b.dayDuration.setText("");
        holder.b.dayDuration.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        holder.b.dayProgress.setProgress(0);
        holder.b.dayUndefined.setVisibility(View.GONE);
        holder.b.holidayProgress.setVisibility(View.GONE);
        holder.b.holiday.setVisibility(View.GONE);
        holder.b.sickvacProgress.setVisibility(View.GONE);
        holder.b.vacation.setVisibility(View.GONE);
        holder.b.sicleave.setVisibility(View.GONE);
        holder.b.extratime.setVisibility(View.GONE);

        // first gates whether the timer is counted; second is the millis added to today's stored
        // duration.
        Pair<Boolean, Long> running = MySharedPreferences.getTimerData(TbsApp.getInstance());

        boolean isToday = false;
        // A row counts as today only when its millis equal today's start of day in the same zone,
        // so this match needs startDate itself to be a start of day.
        if(DateTime.now().withZone(provider.getZone()).withTimeAtStartOfDay().getMillis() == date.getMillis()){
            isToday = true;
            holder.b.border.setVisibility(View.VISIBLE);
            fragment.setTodaysPosition(position);
        }else{
            holder.b.border.setVisibility(View.GONE);
        }

        DailyReport report = null;
        // Compares exact millis; if several reports share the date, the last one in the list is
        // used.
        for(DailyReport r : provider.getReports()){
            if(r.getDate()  == date.getMillis()){
                report = r;
            }
        }

        // With no report, only the label, tints, cleared bars and today border are set for this row.
        if(report == null){
            return;
        }

        Logcat.e(String.valueOf(report.getId()));

        // A holiday takes precedence over the report's vacation and sick-leave flags; each of the
        // three fills its bar to dailyDuration / maxDuration, e.g. 8 h of a 10 h maximum gives 80.
        if(provider.isHoliday(date.getMillis())){
            Logcat.d("isHoliday");
            holder.b.holidayProgress.setProgress((int)(((float)provider.getDailyDuration()/(float)provider.getMaxDuration()) * 100));
            holder.b.holidayProgress.setVisibility(View.VISIBLE);
            holder.b.holiday.setVisibility(View.VISIBLE);
            holder.b.vacation.setVisibility(View.GONE);
            holder.b.sicleave.setVisibility(View.GONE);
            holder.b.sickvacProgress.setVisibility(View.GONE);
        }else{
            holder.b.holiday.setVisibility(View.GONE);

            if(report.isVacation()){
                Logcat.d("isVacation");
                holder.b.sickvacProgress.setProgress((int)(((float)provider.getDailyDuration()/(float)provider.getMaxDuration()) * 100));
                holder.b.sickvacProgress.setVisibility(View.VISIBLE);
                holder.b.vacation.setVisibility(View.VISIBLE);

                // Unapproved vacation swaps both the bar tint and the label text.
                if(report.isUnnaprovedVacation()){
                    holder.b.sickvacProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_sicvack_unapproved));
                    holder.b.vacation.setText(ResourceUtil.getString(R.string.unapproved_vacation));
                }else{
                    holder.b.vacation.setText(ResourceUtil.getString(R.string.vacation));
                }

                holder.b.holidayProgress.setVisibility(View.GONE);
                holder.b.holiday.setVisibility(View.GONE);
                holder.b.sicleave.setVisibility(View.GONE);
            }else if(report.isSickLeave()){
                Logcat.d("isSickLeave");
                holder.b.sickvacProgress.setProgress((int)(((float)provider.getDailyDuration()/(float)provider.getMaxDuration()) * 100));
                holder.b.sickvacProgress.setVisibility(View.VISIBLE);
                holder.b.sicleave.setVisibility(View.VISIBLE);
                holder.b.holidayProgress.setVisibility(View.GONE);
                holder.b.holiday.setVisibility(View.GONE);
                holder.b.vacation.setVisibility(View.GONE);
            }
        }

        // today's running timer adds to the stored duration
        if(isToday && running.first){
            if(report.isValidReport()){
                Logcat.e(String.valueOf(report.getDuration()));

                // Days missing from the configured work-day list, where Sunday is 0, get orange
                // duration text.
                if(!provider.getConfig().getWorkDaysPerWeekAsList().contains((date.getDayOfWeek() %7))){
                    holder.b.dayDuration.setTextColor(ResourceUtil.getColor(R.color.orange));
                }else{
                    holder.b.dayDuration.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
                }

                Long duration = report.getDuration() + running.second;
                // Splits millis into hours and minutes, dropping seconds: 9,000,000 ms is 2 h with
                // 1,800,000 ms left, i.e. 30 min, shown as "02:30".
                String dur = String.format("%02d", duration / 3600000) + ":" + String.format("%02d", (duration % 3600000) / 60000);
                holder.b.dayDuration.setText(dur);

            }else{
                // An invalid report on today's row shows a placeholder instead of a duration.
                holder.b.dayDuration.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
                holder.b.dayDuration.setText("--:--");
            }
        }else{
            if(!provider.getConfig().getWorkDaysPerWeekAsList().contains((date.getDayOfWeek() %7))){
                holder.b.dayDuration.setTextColor(ResourceUtil.getColor(R.color.orange));
            }else{
                holder.b.dayDuration.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
            }

            holder.b.dayDuration.setText(report.getDurationString());

        }


        // Validity controls the main bar: a valid report fills it, while an invalid one shows the
        // undefined marker and hides every absence view set above.
        if(report.isValidReport()){
            Logcat.d("is valid");

            if(report.isUnnaprovedReport()){
                holder.b.dayProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_unaproved));
            }

            long duration = report.getDuration();
            if(isToday && running.first){
                duration += running.second;
            }

            Logcat.d(duration + " " + provider.getMaxDuration());

            // Up to the maximum the bar is proportional, e.g. 4 h of 8 h gives 50; above it the
            // bar stays at 100 and the extra-time marker appears.
            if(duration <= provider.getMaxDuration()){

                holder.b.dayProgress.setProgress((int)(((float)duration/(float)provider.getMaxDuration()) * 100));
                holder.b.extratime.setVisibility(View.GONE);
            }else{
                holder.b.dayProgress.setProgress(100);
                holder.b.extratime.setVisibility(View.VISIBLE);
            }

            holder.b.dayUndefined.setVisibility(View.GONE);
        }else{
            Logcat.d("is not valid");

            holder.b.dayUndefined.setVisibility(View.VISIBLE);
            holder.b.holiday.setVisibility(View.GONE);
            holder.b.vacation.setVisibility(View.GONE);
            holder.b.sicleave.setVisibility(View.GONE);
            holder.b.holidayProgress.setVisibility(View.GONE);
            holder.b.sickvacProgress.setVisibility(View.GONE);

        }

    }

    /**
     * The list always has exactly seven rows, one per day of the week.
     */
    @Override
    public int getItemCount() {
        return 7;
    }

    public class ReportDayViewHolder extends RecyclerView.ViewHolder {
        public ItemReportDayOfWeekBinding b;

        public ReportDayViewHolder(ItemReportDayOfWeekBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    /**
     * Read afresh on every bind, so rows reflect whatever it returns at that moment.
     */
    public interface ReportProvider {
        public TAConfig getConfig();
        public long getDailyDuration();
        public long getMaxDuration();
        public List<DailyReport> getReports();
        public boolean isHoliday(long date);
        public int getWorkDaysPerWeek();
        public DateTimeZone getZone();
    }

    /**
     * Receives the clicked row's day in millis.
     */
    public interface ReportListener {
        public void onReportClicked(Long date);
    }

}
