/*
 * Shows one row per calendar day of a month in a RecyclerView. On each bind, the row's date is
 * worked out from startDate in the provider's zone, and the recycled row's bars and labels are
 * reset. The row then looks up the DailyReport whose timestamp equals that day's millis. Holiday,
 * vacation or sick-leave bars and the worked-time bar are drawn, each scaled against the
 * provider's maximum duration. The provider supplies the data, week labels and zone, and the
 * listener gets clicks by position. The fragment is told which row is today, so it can later
 * rebind just that row.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.databinding.ItemReportDayOfMonthBinding;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MainReportMonthAdapter extends RecyclerView.Adapter<MainReportMonthAdapter.ReportDayViewHolder> {
    private static final int TYPE_WEEK_LABEL = 0;
    private static final int TYPE_RECORD = 1;
    /**
     * Epoch millis of row 0. Row i shows the day i days later, so this must be a start of day in
     * the provider's zone for report and today matching to work.
     */
    private long startDate;
    private ReportProvider provider;
    private ReportListener listener;
    /**
     * Receives today's row position during binding.
     */
    private MainReportMonthFragment fragment;

    public MainReportMonthAdapter(MainReportMonthFragment fragment, long startDate, ReportProvider provider, ReportListener listener) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.provider = provider;
        this.listener = listener;
        Logcat.d(provider.getMonthLength());
    }


    @Override
    public ReportDayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ReportDayViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_report_day_of_month, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReportDayViewHolder viewHolder, int i) {
        // plusDays keeps the local time of day. For example, a startDate at 1 March 00:00 gives 5
        // March 00:00 for i = 4, and that value is compared exactly with report dates below.
        DateTime date = new DateTime(startDate).withZone(provider.getZone()).plusDays(i);
        // The position is captured at bind time, and the listener turns it into a week.
        viewHolder.b.getRoot().setOnClickListener(view -> listener.onReportClicked(i));
        viewHolder.b.weekLabel.setVisibility(provider.hasLabel(i) ? View.VISIBLE : View.GONE);
        if (provider.hasLabel(i)) viewHolder.b.weekLabel.setText(provider.getWeekLabel(i));
        // Both tints are reset on every bind, because the unapproved branches below swap them and
        // a recycled row would otherwise keep the wrong colour.
        viewHolder.b.sickvacProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_sicvack));
        viewHolder.b.dayProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_approved));
        // A recycled row may still show another day's bars and labels.
        viewHolder.b.dayProgress.setProgress(0);
        viewHolder.b.dayUndefined.setVisibility(View.GONE);
        viewHolder.b.holidayProgress.setVisibility(View.GONE);
        viewHolder.b.holiday.setVisibility(View.GONE);
        viewHolder.b.sickvacProgress.setVisibility(View.GONE);
        viewHolder.b.vacation.setVisibility(View.GONE);
        viewHolder.b.sicleave.setVisibility(View.GONE);
        viewHolder.b.extratime.setVisibility(View.GONE);

        // first decides whether second (extra millis) is added to today's duration further down.
        Pair<Boolean, Long> timerInfo = MySharedPreferences.getTimerData(TbsApp.getInstance());
        boolean isToday = false;
        // This only matches when date is exactly midnight in the zone. Today's position is
        // recorded even if the day has no report.
        if (DateTime.now().withZone(provider.getZone()).withTimeAtStartOfDay().getMillis() == date.getMillis()) {
            isToday = true;
            fragment.setTodaysPosition(i);
        }
        DailyReport report = null;
        // The loop does not break, so if two reports share a date the later one in the list wins.
        for (DailyReport r : provider.getReports()) {
            if (r.getDate() == date.getMillis()) {
                Logcat.d("found report " + date.toString());
                report = r;
            }
        }
        // Days without a report stop here, with no bars or status labels.
        if (report == null) {
            return;
        }

        Logcat.e(String.valueOf(report.getId()));

        // A holiday takes precedence over the report's vacation and sick-leave flags.
        if (provider.isHoliday(date.getMillis())) {
            Logcat.d("isHoliday");
            // The bar is the share of the maximum, truncated. For example, an 8 h daily duration
            // against a 12 h maximum gives 66.
            viewHolder.b.holidayProgress.setProgress((int) (provider.getDailyDuration() / (float) provider.getMaxDuration() * 100));
            viewHolder.b.holidayProgress.setVisibility(View.VISIBLE);
            viewHolder.b.holiday.setVisibility(View.VISIBLE);
            viewHolder.b.vacation.setVisibility(View.GONE);
            viewHolder.b.sicleave.setVisibility(View.GONE);
            viewHolder.b.sickvacProgress.setVisibility(View.GONE);

        } else {
            viewHolder.b.holiday.setVisibility(View.GONE);
            if (report.isVacation()) {
                Logcat.d("isVacation");
                viewHolder.b.sickvacProgress.setProgress((int) (provider.getDailyDuration() / (float) provider.getMaxDuration() * 100));
                viewHolder.b.sickvacProgress.setVisibility(View.VISIBLE);
                viewHolder.b.vacation.setVisibility(View.VISIBLE);
                // Unapproved vacation keeps the sick/vacation bar but switches its tint and text.
                if (report.isUnnaprovedVacation()) {
                    viewHolder.b.sickvacProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_sicvack_unapproved));
                    viewHolder.b.vacation.setText(ResourceUtil.getString(R.string.unapproved_vacation));
                } else {
                    viewHolder.b.vacation.setText(ResourceUtil.getString(R.string.vacation));
                }
                viewHolder.b.holidayProgress.setVisibility(View.GONE);
                viewHolder.b.holiday.setVisibility(View.GONE);
                viewHolder.b.sicleave.setVisibility(View.GONE);

            } else {
                // A report that is neither vacation nor sick leave shows no status bar here.
                if (report.isSickLeave()) {
                    Logcat.d("isSickLeave");
                    viewHolder.b.sickvacProgress.setProgress((int) (provider.getDailyDuration() / (float) provider.getMaxDuration() * 100));
                    viewHolder.b.sickvacProgress.setVisibility(View.VISIBLE);
                    viewHolder.b.sicleave.setVisibility(View.VISIBLE);
                    viewHolder.b.holidayProgress.setVisibility(View.GONE);
                    viewHolder.b.holiday.setVisibility(View.GONE);
                    viewHolder.b.vacation.setVisibility(View.GONE);

                }
            }
        }
        // Validity is checked separately from the status above, so a holiday or vacation day can
        // also show its worked-time bar.
        if (report.isValidReport()) {
            Logcat.d("is valid");

            if (report.isUnnaprovedReport())
                viewHolder.b.dayProgress.setProgressTintList(ResourceUtil.getColorStateList(R.drawable.bg_progress_unaproved));
            long finalValue = report.getDuration();
            // today's bar also includes the time of a running timer
            if (isToday && timerInfo.first){
                finalValue += timerInfo.second;
            }
            Logcat.d(finalValue + " " + provider.getMaxDuration());
            // At or under the maximum, the bar is proportional (6 h of 12 h gives 50). Above it,
            // for example 13 h, the bar is full and the extra-time marker appears.
            if (finalValue <= provider.getMaxDuration()) {
                viewHolder.b.dayProgress.setProgress((int) (finalValue / (float) provider.getMaxDuration() * 100));
                viewHolder.b.extratime.setVisibility(View.GONE);
            } else {
                viewHolder.b.dayProgress.setProgress(100);
                viewHolder.b.extratime.setVisibility(View.VISIBLE);
            }
            viewHolder.b.dayUndefined.setVisibility(View.GONE);
        } else {
            // A report that is not valid hides every status label and bar (the day's bar and
            // extra-time marker were cleared above) and shows only the undefined marker.
            viewHolder.b.dayUndefined.setVisibility(View.VISIBLE);
            viewHolder.b.holiday.setVisibility(View.GONE);
            viewHolder.b.vacation.setVisibility(View.GONE);
            viewHolder.b.sicleave.setVisibility(View.GONE);
            viewHolder.b.holidayProgress.setVisibility(View.GONE);
            viewHolder.b.sickvacProgress.setVisibility(View.GONE);
            Logcat.d("is not valid");
        }

    }

    @Override
    public int getItemCount() {
        // One row per day, taken from the provider's month length, for example 29 for February
        // 2024.
        return provider.getMonthLength();
    }

    /**
     * Positions are row indexes, that is, days after the adapter's startDate.
     */
    public interface ReportProvider {
        boolean isHoliday(long timestamp);

        long getDailyDuration();

        long getMaxDuration();

        List<DailyReport> getReports();

        int getMonthLength();

        DateTimeZone getZone();

        String getWeekLabel(long position);

        boolean hasLabel(long position);
    }

    public interface ReportListener {
        void onReportClicked(int position);
    }

    /**
     * Keeps the row's data binding so onBindViewHolder can reach its views.
     */
    public class ReportDayViewHolder extends RecyclerView.ViewHolder {
        public ItemReportDayOfMonthBinding b;

        public ReportDayViewHolder(ItemReportDayOfMonthBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
