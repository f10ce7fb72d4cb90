/*
 * RecyclerView adapter for the settings screen. Its row count comes from a RecordProvider, and
 * each row inflates the item_report layout through data binding.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.TARecord;
import com.quavero.mobile.databinding.ItemReportBinding;

import java.util.ArrayList;

public class MainSettingsAdapter extends RecyclerView.Adapter<MainSettingsAdapter.RecordViewHolder> {
    /**
     * Supplies the list the adapter counts. The adapter calls it again on every getItemCount
     * instead of keeping a copy.
     */
    public interface RecordProvider {
        ArrayList<TARecord> getRecords();
    }

    private Context context;
    private RecordProvider provider;

    private final static int TYPE_WEEK_LABEL = 0;
    private final static int TYPE_RECORD = 1;

    public MainSettingsAdapter(Context context, RecordProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Rows are inflated without attaching to the parent, because RecyclerView attaches them
        // itself.
        ItemReportBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_report, parent, false);
        return new RecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {

        // Follows the provider's current list size, so the list must not be null.
        return provider.getRecords().size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public ItemReportBinding b;

        public RecordViewHolder(ItemReportBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
