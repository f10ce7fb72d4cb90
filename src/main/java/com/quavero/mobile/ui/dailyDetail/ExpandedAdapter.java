/*
 * Shows the reports of one hour as rows of a nested list. Rows are read from the shared provider
 * on every count and bind, so the adapter keeps no copy and reflects whatever the view model last
 * built. Each row shows the report's time in the provider's zone, its context text and icon, a
 * state label and a background chosen from its flags. A click passes the report and the hour
 * position to the listener.
 */
package com.quavero.mobile.ui.dailyDetail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.databinding.ItemReportHourExpandedBinding;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

public class ExpandedAdapter extends RecyclerView.Adapter<ExpandedAdapter.ReportViewHolder> {

    private Context context;
    private DailyDetailAdapter.DailyDetailProvider provider;
    private DailyDetailAdapter.ReportListener listener;
    /**
     * Index into the provider's hourly items, fixed for the adapter's lifetime.
     */
    private int hourPosition;

    public ExpandedAdapter(int hourPosition, Context context, DailyDetailAdapter.DailyDetailProvider provider, DailyDetailAdapter.ReportListener listener) {
        this.hourPosition = hourPosition;
        this.context = context;
        this.provider = provider;
        this.listener = listener;
    }


    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemReportHourExpandedBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_report_hour_expanded, viewGroup, false);

        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder reportViewHolder, int position) {
        // The time follows the device's 12- or 24-hour setting.
        TAReport tReport = provider.getReportsForHour(hourPosition).get(position);
        if (DateFormat.is24HourFormat(context)) {
            reportViewHolder.b.time.setText(tReport.getTimeStamp(provider.getZone()).toString("HH:mm"));
        } else {
            reportViewHolder.b.time.setText(tReport.getTimeStamp(provider.getZone()).toString("h:mm a"));
        }
        reportViewHolder.b.context.setText(TAReportUtil.getContextText(tReport.getContext()));
        reportViewHolder.b.icon.setImageDrawable(TAReportUtil.getContextIcon(tReport.getContext()));
        reportViewHolder.b.getRoot().setOnClickListener(view -> listener.onReportClicked(tReport, hourPosition));

        // Label order: forced first, then deleted, updated, inserted, then confirmed when the
        // report has a revision, else blank. Every branch sets the text, so a recycled row never
        // keeps an old label.
        if (tReport.getForced()) {
            reportViewHolder.b.state.setText(ResourceUtil.getString(R.string.forced));
        }else
        if (tReport.isDeleted()) {
            reportViewHolder.b.state.setText(ResourceUtil.getString(R.string.deleted));
        } else if (tReport.isUpdated()) {
            reportViewHolder.b.state.setText(ResourceUtil.getString(R.string.updated));
        } else if (tReport.isInserted()) {
            reportViewHolder.b.state.setText(ResourceUtil.getString(R.string.inserted));
        } else if (tReport.getHasRevision()) {
            reportViewHolder.b.state.setText(ResourceUtil.getString(R.string.confirmed));
        } else {
            reportViewHolder.b.state.setText("");
        }

        // Valid reports are orange when forced, white when deleted, gray when updated or inserted,
        // and blue otherwise. Invalid ones are red, dashed when deleted, inserted or updated. The
        // alert shows only for invalid reports.
        if (tReport.isValidReport()) {
            if(tReport.getForced()){
                reportViewHolder.b.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_orange));
            }else
            if (tReport.isDeleted()) {
                reportViewHolder.b.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_white));
            } else if (tReport.isUpdated() || tReport.isInserted()) {
                reportViewHolder.b.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_gray));
            } else {
                reportViewHolder.b.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_blue));
            }
        } else {
            if (tReport.isDeleted() || tReport.isInserted() || tReport.isUpdated()) {
                reportViewHolder.b.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_red_dashed));
            } else {
                reportViewHolder.b.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_red));
            }
        }
        reportViewHolder.b.alert.setVisibility(tReport.isValidReport() ? View.GONE : View.VISIBLE);

        // The bar is hidden on every bind. Only the last row also gets 12 dp by 40 dp params with
        // a negative bottom margin.
        reportViewHolder.b.verticalBar.setVisibility(View.GONE);

        if (position == getItemCount() - 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getSize(R.dimen.size_12dp), ResourceUtil.getSize(R.dimen.size_40dp));
            params.setMargins(0, 0, 0, ResourceUtil.getSize(R.dimen.margin_neg_8dp));
            reportViewHolder.b.verticalBar.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the hour's reports at call time, so changes to the provider's lists must be
        // followed by an adapter notification.
        return provider.getReportsForHour(hourPosition).size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public ItemReportHourExpandedBinding b;

        public ReportViewHolder(ItemReportHourExpandedBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
