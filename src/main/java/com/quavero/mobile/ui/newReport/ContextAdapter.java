/*
 * Shows one grid cell per RecordContext value except the last, in enum order, each with the icon
 * and text TAReportUtil gives for that context. Taps and long presses go to the ContextListener
 * passed in at construction, which decides what happens. The adapter keeps no list of its own and
 * builds each cell from its position in the enum.
 */
package com.quavero.mobile.ui.newReport;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.databinding.ItemContextBinding;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

public class ContextAdapter extends RecyclerView.Adapter<ContextAdapter.ContextViewHolder> {
    ContextListener listener;


    public ContextAdapter(ContextListener listener) {

        this.listener = listener;
    }

    @Override
    public ContextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemContextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_context, parent, false);
        return new ContextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContextViewHolder holder, int position) {
        // The adapter position doubles as the enum ordinal, so reordering RecordContext changes
        // which context each cell represents.
        RecordContext recordContext = RecordContext.values()[position];
        holder.binding.contextIcon.setImageDrawable(TAReportUtil.getContextIcon(recordContext));
        holder.binding.contextText.setText(TAReportUtil.getContextText(recordContext));
        // The lambdas capture this cell's context, so a recycled holder gets fresh listeners tied
        // to its new position.
        holder.binding.getRoot().setOnClickListener(view -> listener.onContextClicked(recordContext));
        holder.binding.getRoot().setOnLongClickListener(view -> listener.onContextLongClick(recordContext));
        // Only the last shown cell gets the grey background; with N enum values that is position
        // N-2, the same cell NewReportActivity stretches across both columns. Example: 6 values
        // give 5 cells, and position 4 is grey.
        holder.binding.getRoot().setBackgroundColor(ResourceUtil.getColor(position == getItemCount() - 1 ?
                R.color.grey_1 :
                R.color.white));
    }


    // The last RecordContext value is not offered as a choice.
    @Override
    public int getItemCount() {
        return RecordContext.values().length - 1;
    }


    public class ContextViewHolder extends RecyclerView.ViewHolder {
        public ItemContextBinding binding;

        public ContextViewHolder(ItemContextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    interface ContextListener {
        void onContextClicked(RecordContext recordContext);

        boolean onContextLongClick(RecordContext recordContext);
    }

}
