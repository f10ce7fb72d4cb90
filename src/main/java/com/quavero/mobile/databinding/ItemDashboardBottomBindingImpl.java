/*
 * Builds the concrete item_dashboard_bottom binding. The static table gives each of the twelve
 * named view ids a slot from 1 to 12 in the array that mapBindings fills, and slot 0 is the root
 * LinearLayout. The private constructor reads those slots and passes them to the base class.
 * Nothing is bound from data: mDirtyFlags alone records a pending rebind. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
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

public class ItemDashboardBottomBindingImpl extends ItemDashboardBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week_layout, 1);
        sViewsWithIds.put(R.id.weekly_hours_progress, 2);
        sViewsWithIds.put(R.id.weekly_hours, 3);
        sViewsWithIds.put(R.id.max_week_label, 4);
        sViewsWithIds.put(R.id.month_layout, 5);
        sViewsWithIds.put(R.id.monthly_hours_progress, 6);
        sViewsWithIds.put(R.id.monthly_hours, 7);
        sViewsWithIds.put(R.id.max_month_label, 8);
        sViewsWithIds.put(R.id.vacation_label, 9);
        sViewsWithIds.put(R.id.vacation_text, 10);
        sViewsWithIds.put(R.id.sick_label, 11);
        sViewsWithIds.put(R.id.sick_text, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDashboardBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12 for sick_text, so every slot in the table fits
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDashboardBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the base constructor's parameter order, so the indices jump
        // around. maxMonthLabel comes first and takes bindings[8], which the table gave to
        // max_month_label; then maxWeekLabel takes bindings[4] for max_week_label. Adding a view
        // needs a new table entry, a larger count and an argument in the matching position.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (MaterialProgressBar) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (MaterialProgressBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits, leaving the flag at 1 with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: the view model passed as id 1 is accepted and not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
