/*
 * Concrete binding for item_report_day_of_week. A static table assigns thirteen view ids to slots
 * 1 through 13, mapBindings gathers the inflated views into a fourteen-entry array, and the
 * private constructor casts those entries into the base fields. The layout declares no variables
 * or observed fields, so the dirty-flag methods only track whether a rebind is queued, and
 * executeBindings resets that state without updating any view.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ItemReportDayOfWeekBindingImpl extends ItemReportDayOfWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 stays free for the outer LinearLayout; border and bottom_padding take the last
        // slots, 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_label, 1);
        sViewsWithIds.put(R.id.day_duration, 2);
        sViewsWithIds.put(R.id.progress_bg, 3);
        sViewsWithIds.put(R.id.day_progress, 4);
        sViewsWithIds.put(R.id.day_undefined, 5);
        sViewsWithIds.put(R.id.holiday_progress, 6);
        sViewsWithIds.put(R.id.holiday, 7);
        sViewsWithIds.put(R.id.sickvac_progress, 8);
        sViewsWithIds.put(R.id.vacation, 9);
        sViewsWithIds.put(R.id.sicleave, 10);
        sViewsWithIds.put(R.id.extratime, 11);
        sViewsWithIds.put(R.id.border, 12);
        sViewsWithIds.put(R.id.bottom_padding, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemReportDayOfWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13, so every id in the table gets an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReportDayOfWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: border and bottomPadding come first from
        // slots 12 and 13, then dayDuration from 2 and dayLabel from 1. progressBg must come from
        // slot 3, the only RelativeLayout.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (View) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (MaterialProgressBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (MaterialProgressBar) bindings[6]
            , (RelativeLayout) bindings[3]
            , (MaterialProgressBar) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the outer view's tag and ties this binding to root with setRootTag, then marks it
        // dirty so the first pass is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set here, and requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports true; no variable is stored, because the layout declares
        // none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the zero local field count given to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this locked reset, hasPendingBindings returns false until invalidateAll is
            // called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
