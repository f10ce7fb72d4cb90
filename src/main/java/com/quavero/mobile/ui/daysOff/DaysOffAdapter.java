/*
 * Renders a list of dates as text rows for a RecyclerView. Each adapter reads straight from a
 * shared DaysOffProvider and picks the confirmed or unconfirmed list by a flag fixed at
 * construction. It keeps no copy of the data and shows whatever the provider returns when
 * notified.
 */
package com.quavero.mobile.ui.daysOff;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.ItemDayoffBinding;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DaysOffAdapter extends RecyclerView.Adapter<DaysOffAdapter.RequestViewHolder> {

  DaysOffProvider provider;
  boolean confirmed = true;

  public DaysOffAdapter(DaysOffProvider provider, boolean confirmed) {
    this.provider = provider;
    this.confirmed = confirmed;
  }

  @Override
  public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemDayoffBinding b = DataBindingUtil.inflate(inflater, R.layout.item_dayoff, parent, false);
    return new RequestViewHolder(b);
  }

  @Override
  public void onBindViewHolder(RequestViewHolder holder, int position) {
    // The position indexes the same list that getItemCount measured, since both use the one flag;
    // a date shows as the month abbreviation in the default locale, a dot, the two-digit day and
    // the four-digit year, e.g. Mar.05 followed by the year.
    DateTime time =
        confirmed ? provider.getDaysOff().get(position) : provider.getUnconfirmed().get(position);
    holder.b.title.setText(time.toString("MMM.dd, yyyy"));
  }

  @Override
  public int getItemCount() {
    // Reading the size may trigger the provider's first fetch while its lists are still null.
    if (confirmed) {
      return provider.getDaysOff().size();
    }
    return provider.getUnconfirmed().size();
  }

  public class RequestViewHolder extends RecyclerView.ViewHolder {
    public ItemDayoffBinding b;

    public RequestViewHolder(ItemDayoffBinding binding) {
      super(binding.getRoot());
      this.b = binding;
    }
  }

  /**
   * Source of the day lists; the view model's implementation fetches lazily whenever a list is
   * null.
   */
  interface DaysOffProvider {

    List<DateTime> getDaysOff();

    List<DateTime> getUnconfirmed();

    DateTimeZone getZone();
  }
}
