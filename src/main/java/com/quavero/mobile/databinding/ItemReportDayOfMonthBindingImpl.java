/*
 * Concrete binding for item_report_day_of_month. The static table gives each of nine view ids a
 * slot from 1 to 9, mapBindings collects the inflated views into a ten-entry array, and the
 * private constructor casts them into the base fields. With no variables or observed fields, the
 * dirty flag only signals that a rebind is queued, and executeBindings clears it without touching
 * the views.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ItemReportDayOfMonthBindingImpl extends ItemReportDayOfMonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week_label, 1);
        sViewsWithIds.put(R.id.day_progress, 2);
        sViewsWithIds.put(R.id.day_undefined, 3);
        // For example, R.id.holiday_progress maps to slot 4, which the constructor casts to
        // MaterialProgressBar and passes as holidayProgress.
        sViewsWithIds.put(R.id.holiday_progress, 4);
        sViewsWithIds.put(R.id.holiday, 5);
        sViewsWithIds.put(R.id.sickvac_progress, 6);
        sViewsWithIds.put(R.id.vacation, 7);
        sViewsWithIds.put(R.id.sicleave, 8);
        sViewsWithIds.put(R.id.extratime, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemReportDayOfMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the outer LinearLayout and one for each id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReportDayOfMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the base constructor's parameter order, so they run 2, 3, 9, 5
        // instead of upward. Each MaterialProgressBar cast must hit slot 2, 4 or 6, because the
        // other slots hold TextView instances.
        super(bindingComponent, root, 0
            , (MaterialProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (MaterialProgressBar) bindings[4]
            , (MaterialProgressBar) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the outer view, then setRootTag records the binding on root, and
        // invalidateAll marks it dirty for the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x1, then asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked so that a flag written by invalidateAll on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is answered with true and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero local field count passed to the base class means there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flag in the same locked block that reads it, so the pending state ends
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
