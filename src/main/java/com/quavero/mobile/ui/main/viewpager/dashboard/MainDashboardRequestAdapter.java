/*
 * Shows the dashboard's request list in a RecyclerView and reads every row from a RequestProvider
 * at bind time rather than keeping its own copy. Each row is inflated from the same data-bound
 * layout whatever the view type, then filled with a numeric date, the request text and an icon. A
 * tap on any row calls the single DashboardListener callback without saying which row was tapped.
 * Both the count and the contents come from the provider, so the provider's list must change
 * before the adapter is notified.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.model.RequestItem;
import com.quavero.mobile.databinding.ItemDashboardRequestBinding;

import java.util.List;

import org.joda.time.DateTimeZone;

public class MainDashboardRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface DashboardListener {
        void onRequestClicked();
    }

    public interface RequestProvider {
        List<RequestItem> getRequests();
        int getRequestsSize();
        DateTimeZone getZone();
    }

    private static int ITEM_DASHBOARD_TOP = 0;
    private static int ITEM_DASHBOARD_BOTTOM = 1;
    private static int ITEM_REQUEST = 2;

    private Context context;
    private RequestProvider provider;
    private DashboardListener listener;
    private MainDashboardViewModel.DashboardItem dashboardItem;

    public MainDashboardRequestAdapter(Context context, RequestProvider provider,
                                       DashboardListener listener) {
        this.context = context;
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemDashboardRequestBinding listViewBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_dashboard_request, parent, false);
        return new RequestViewHolder(listViewBinding);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RequestViewHolder. The position
     * must be below getRequests().size(), or get() throws IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RequestViewHolder requestViewHolder = (RequestViewHolder) holder;
        RequestItem item = provider.getRequests().get(position);

        // DateUtils.formatDateTime takes epoch milliseconds and formats in the device locale.
        // FORMAT_NUMERIC_DATE gives digits rather than month names, and no time is shown.
        String formattedDate = DateUtils.formatDateTime(TbsApp.getInstance(),
                item.getDate(), DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_NUMERIC_DATE);

        requestViewHolder.b.time.setText(formattedDate);
        requestViewHolder.b.title.setText(item.getText());
        requestViewHolder.b.typeIcon.setImageDrawable(item.getRequestIcon());
        requestViewHolder.b.getRoot().setOnClickListener(v -> listener.onRequestClicked());
    }

    @Override
    public int getItemCount() {
        // The count comes from getRequestsSize, not getRequests().size(), so the provider must
        // keep the two equal or binding the last rows fails.
        return provider.getRequestsSize();
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public ItemDashboardRequestBinding b;

        public RequestViewHolder(ItemDashboardRequestBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
