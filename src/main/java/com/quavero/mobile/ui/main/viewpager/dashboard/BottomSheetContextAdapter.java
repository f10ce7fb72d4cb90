/*
 * Shows every RecordContext value except the last declared one as a row in a bottom sheet, with
 * the icon and text TAReportUtil gives for that value. A row's position is used directly as the
 * enum ordinal. Taps and long presses are forwarded to the ContextListener passed to the
 * constructor.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.databinding.ItemContextBinding;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

public class BottomSheetContextAdapter extends RecyclerView.Adapter<BottomSheetContextAdapter.ContextViewHolder>{

    ContextListener listener;
    public BottomSheetContextAdapter(ContextListener listener) {
        this.listener = listener;
    }


    @Override
    public ContextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ContextViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_context, parent, false));
    }

    @Override
    public void onBindViewHolder(ContextViewHolder holder, final int position) {
        // Position equals ordinal, so with five enum values positions 0 to 3 bind the first four
        // and the fifth is never shown.
        final RecordContext context = RecordContext.values()[position];
        holder.b.contextIcon.setImageDrawable(TAReportUtil.getContextIcon(context));
        holder.b.contextText.setText(TAReportUtil.getContextText(context));

        holder.b.getRoot().setOnClickListener(view-> listener.onContextClicked(context));
        // Only rows other than OffDuty get a long-press action; the listener's boolean result
        // tells the view whether the press was consumed.
        if (context != RecordContext.OffDuty)
           holder.b.getRoot().setOnLongClickListener(v-> listener.onContextLongClick(context));

       // The last shown row, at position getItemCount() - 1, is grey_1 and all others white; with
       // three shown rows, position 2 is grey.
       holder.b.getRoot().setBackgroundColor(ResourceUtil.getColor(position== getItemCount()-1 ? R.color.grey_1:R.color.white));
    }

    @Override
    public int getItemCount() {
        // the last context value is not listed
        return RecordContext.values().length -1;
    }


    /**
     * The host implements these; onContextLongClick returns true to consume the long press.
     */
    interface ContextListener{
        void onContextClicked(RecordContext context);
        boolean onContextLongClick(RecordContext context);
    }

    public class ContextViewHolder extends RecyclerView.ViewHolder{
        /**
         * Generated binding for item_context, giving direct access to the row's icon and text
         * views.
         */
        public ItemContextBinding b;

        public ContextViewHolder(ItemContextBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }
}
