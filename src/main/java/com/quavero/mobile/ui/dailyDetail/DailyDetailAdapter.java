/*
 * Binds a day's hourly items into a RecyclerView, with one row per entry of the provider's hourly
 * list. A row shows the first report of its hour, styled by the item's validity and the report's
 * edit flags. It adds a "+N" badge when the hour holds more reports, and an embedded list that
 * replaces the collapsed row while the row is expanded. The expandedItems set is state shared by
 * the badge click, which toggles it and rebinds the row, and by the layout listener, which reads
 * it to size the side bar. DailyDetailProvider supplies the items, time zone and day validity, and
 * ReportListener receives clicks and long clicks.
 */
package com.quavero.mobile.ui.dailyDetail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.databinding.ItemReportHourCollapsedBinding;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTimeZone;

public class DailyDetailAdapter extends RecyclerView.Adapter<DailyDetailAdapter.ReportViewHolder> {

    private Context context;
    private DailyDetailProvider provider;
    private ReportListener listener;
    /**
     * Adapter positions of expanded rows, stored as plain integers, so an entry follows the
     * position rather than the item bound there.
     */
    HashSet<Integer> expandedItems = new HashSet<>();


    public DailyDetailAdapter(Context context, DailyDetailProvider provider, ReportListener listener) {
        this.context = context;
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every row inflates the same layout; viewType is not consulted.
        ItemReportHourCollapsedBinding b = DataBindingUtil.inflate(layoutInflater, R.layout.item_report_hour_collapsed, parent, false);
        return new ReportViewHolder(b);
    }

    @Override
    public void onBindViewHolder(final ReportViewHolder holder, final int position) {
        DailyDetailViewModel.HourlyItem item = provider.getHourlyItems().get(position);
        holder.b.hour.setText(item.getHour());



        // For an hour with no reports a short click only logs. Otherwise the hour's first report
        // and the row position go to the listener.
        holder.b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getReports().isEmpty()) Logcat.d(item.isPreviousIn());
                else listener.onReportClicked(item.getReports().get(0),position);
            }
        });

        if (item.getReports().isEmpty()) {
            holder.b.collapsedItem.setVisibility(View.GONE);
            holder.b.expandedList.setVisibility(View.GONE);

            // Only empty hours get a long-click handler, and the row position is passed as the
            // listener's hour argument.
            holder.b.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onReportLongClicked(position);
                    return true;
                }
            });
        } else {
            // Holders are recycled, so a holder last bound to an empty hour would otherwise keep
            // that long-click handler.
            holder.b.getRoot().setOnLongClickListener(null);

            // Expanded and collapsed views are exclusive: exactly one of collapsedItem and
            // expandedList is visible for a non-empty hour.
            if (expandedItems.contains(position)) {
                holder.b.collapsedItem.setVisibility(View.GONE);
                holder.b.expandedList.setVisibility(View.VISIBLE);
            } else {
                holder.b.collapsedItem.setVisibility(View.VISIBLE);
                holder.b.expandedList.setVisibility(View.GONE);
            }

            TAReport r = item.getReports().get(0);
            // Follows the device's 24-hour setting in the provider's zone: a report at 14:05 shows
            // as "14:05", or as "2:05 PM" in 12-hour mode.
            if(DateFormat.is24HourFormat(context))holder.b.firstItem.time.setText(r.getTimeStamp(provider.getZone()).toString("HH:mm"));
            else holder.b.firstItem.time.setText(r.getTimeStamp(provider.getZone()).toString("h:mm a"));
            holder.b.firstItem.context.setText(TAReportUtil.getContextText(r.getContext()));
            holder.b.firstItem.icon.setImageDrawable(TAReportUtil.getContextIcon(r.getContext()));
            holder.b.firstItem.verticalBar.setVisibility(View.GONE);


            // Valid items pick the first matching flag: forced is orange, deleted is white,
            // updated or inserted is gray, and anything else is blue. The badge background always
            // matches the first item's background.
            if (item.isValidItem()) {

                if (r.getForced()) {
                    holder.b.firstItem.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_orange));
                    holder.b.moreBackground.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_orange));

                } else if (r.isDeleted()) {
                    holder.b.firstItem.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_white));
                    holder.b.moreBackground.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_white));

                } else if (r.isUpdated() || r.isInserted()) {
                    holder.b.firstItem.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_gray));
                    holder.b.moreBackground.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_gray));

                } else {
                    holder.b.firstItem.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_blue));
                    holder.b.moreBackground.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_blue));

                }
            } else {
                // Invalid items are red, dashed when the report carries any edit flag.
                if (r.isDeleted() || r.isInserted() || r.isUpdated()) {
                    holder.b.firstItem.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_red_dashed));
                    holder.b.moreBackground.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_red_dashed));

                } else {
                    holder.b.firstItem.root.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_red));
                    holder.b.moreBackground.setBackground(ResourceUtil.getDrawable(R.drawable.bg_record_red));

                }

            }
            // The alert icon shows only on invalid items, which are also the only ones painted
            // red.
            holder.b.firstItem.alert.setVisibility(item.isValidItem() ? View.GONE : View.VISIBLE);

            // The label uses the same priority order, so a report that is both deleted and updated
            // reads "deleted". Confirmed is shown only when no edit flag is set, and otherwise the
            // label is blanked so a recycled holder loses its old text.
            if (r.getForced()) {
                holder.b.firstItem.state.setText(ResourceUtil.getString(R.string.forced));
            } else if (r.isDeleted()) {
                holder.b.firstItem.state.setText(ResourceUtil.getString(R.string.deleted));
            } else if (r.isUpdated()) {
                holder.b.firstItem.state.setText(ResourceUtil.getString(R.string.updated));
            } else if (r.isInserted()) {
                holder.b.firstItem.state.setText(ResourceUtil.getString(R.string.inserted));
            } else if (r.getHasRevision()) {
                holder.b.firstItem.state.setText(ResourceUtil.getString(R.string.confirmed));
            } else {
                holder.b.firstItem.state.setText("");
            }


            if (item.getReports().size() > 1) {
                holder.b.more.setVisibility(View.VISIBLE);
                holder.b.moreBackground.setVisibility(View.VISIBLE);
                // The first report is already shown in the row, so an hour with 3 reports displays
                // "+2".
                holder.b.more.setText("+" + String.valueOf(item.getReports().size() - 1));
                holder.b.expandedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // A fresh layout manager and ExpandedAdapter are set on every bind of a
                // multi-report hour, keyed by this row's position.
                holder.b.expandedList.setAdapter(new ExpandedAdapter(position, context, provider, listener));
            } else {
                holder.b.more.setVisibility(View.GONE);
                holder.b.moreBackground.setVisibility(View.GONE);
                holder.b.expandedList.setVisibility(View.GONE);

            }

            // Toggles the row in expandedItems and rebinds only that row, which swaps the
            // collapsed and expanded views above.
            holder.b.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandedItems.contains(position)) {
                        expandedItems.remove(position);
                        notifyItemChanged(position);
                    } else {
                        expandedItems.add(position);
                        notifyItemChanged(position);
                    }
                }
            });
        }

        Logcat.d(position);

        // The bar is hidden entirely when the provider reports the day as invalid, though it is
        // still updated and sized.
        holder.b.bar.setVisibility(provider.isDayValid() ? View.VISIBLE : View.GONE);
        holder.b.bar.update(item);
        // Sizing waits for a layout pass so that expandedList has a real measured height.
        holder.b.bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logcat.d(holder.b.getRoot().getHeight());

                int height = 0;
                // An expanded row's bar spans the embedded list's height, and a collapsed row's
                // bar uses the fixed 64dp size. The width is always 12dp.
                if(expandedItems.contains(position))height = holder.b.expandedList.getHeight();
                else height = ResourceUtil.getSize(R.dimen.size_64dp);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getSize(R.dimen.size_12dp), height);
                holder.b.bar.setLayoutParams(params);
                holder.b.bar.invalidate();
                // Removes itself after the first pass. Without this, every rebind would stack
                // another listener on the same view.
                holder.b.bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }


    /**
     * Changes only the set and does not notify, so the caller must refresh the rows for the views
     * to collapse.
     */
    public void collapseItem(int position) {
        expandedItems.remove(position);
    }

    public void collapseAll() {
        expandedItems.clear();
    }

    @Override
    public int getItemCount() {
        // Must be the same list that onBindViewHolder indexes, or positions go out of range.
        return provider.getHourlyItems().size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public ItemReportHourCollapsedBinding b;


        public ReportViewHolder(ItemReportHourCollapsedBinding binding) {
            super(binding.getRoot());
            b = binding;

        }
    }

    /**
     * Data source for the adapter: hourly items, the zone used to format report times, and whether
     * the day is valid, which controls the bar's visibility.
     */
    public interface DailyDetailProvider {
        List<DailyDetailViewModel.HourlyItem> getHourlyItems();

        List<TAReport> getReportsForHour(int hour);

        DateTimeZone getZone();

        boolean isDayValid();
    }

    /**
     * Callbacks for row clicks. onReportClicked receives the hour's first report and the row
     * position.
     */
    public interface ReportListener {
        void onReportClicked(TAReport report,int position);
        void onReportLongClicked(int hour);
    }
}
