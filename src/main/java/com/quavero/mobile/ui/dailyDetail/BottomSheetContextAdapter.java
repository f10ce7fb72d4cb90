/*
 * Shows every RecordContext constant except the last declared one as a tile in a list, and
 * forwards each tile's tap or long press to the ContextListener given at construction.
 */
package com.quavero.mobile.ui.dailyDetail;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.databinding.ItemContextBinding;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

public class BottomSheetContextAdapter extends RecyclerView.Adapter<BottomSheetContextAdapter.ContextViewHolder> {

    ContextListener listener;

    public BottomSheetContextAdapter(ContextListener listener) {
        this.listener = listener;
    }

    @Override
    public ContextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ContextViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_context,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ContextViewHolder holder, int position) {
        // The adapter position is used directly as the enum ordinal, so tiles follow declaration
        // order; because getItemCount drops one, the final constant is never bound.
        RecordContext context = RecordContext.values()[position];
        holder.b.contextIcon.setImageDrawable(TAReportUtil.getContextIcon(context));
        holder.b.contextText.setText(TAReportUtil.getContextText(context));
        holder.b.getRoot().setOnClickListener((view) -> listener.onContextClicked(context));
        holder.b.getRoot().setOnLongClickListener((view) -> listener.onContextLongClick(context));
        // Only the last shown tile gets the grey background; with six constants, five tiles show
        // and position 4 is grey while 0 to 3 are white.
        holder.b.getRoot().setBackgroundColor(ResourceUtil.getColor(position == getItemCount() - 1 ? R.color.grey_1 : R.color.white));
    }

    @Override
    public int getItemCount() {
        // One less than the number of constants, which leaves the last declared constant out of
        // the grid.
        return RecordContext.values().length - 1;
    }

    public class ContextViewHolder extends RecyclerView.ViewHolder {

        public ItemContextBinding b;

        public ContextViewHolder(ItemContextBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    /**
     * The long-click return value is passed straight back to the view, so returning true consumes
     * the long press.
     */
    interface ContextListener {
        void onContextClicked(RecordContext context);
        boolean onContextLongClick(RecordContext context);
    }
}
