/*
 * Binds the fragment_reports_week layout. mapBindings fills an eight-slot array, the root
 * LinearLayout in slot 0 and seven views with ids in slots 1 to 7, and the constructor reorders
 * them into the superclass fields. No expressions are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one flag word.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

public class FragmentReportsWeekBindingImpl extends FragmentReportsWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slot numbers follow the order of this id map, not the field names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.worked, 1);
        sViewsWithIds.put(R.id.hour_mark, 2);
        sViewsWithIds.put(R.id.reports_main_list, 3);
        sViewsWithIds.put(R.id.hour_line, 4);
        sViewsWithIds.put(R.id.previous, 5);
        sViewsWithIds.put(R.id.week_label_bottom, 6);
        sViewsWithIds.put(R.id.next, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentReportsWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root + 7 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReportsWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: hourLine is slot 4, hourMark 2, next 7, previous 5, reportsMainList 3,
        // weekLabelBottom 6, worked 1. A renumbered id above needs the matching cast changed here.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so bind(view) on the same view returns it.
        setRootTag(root);
        // Narrows the all-bits initial flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All flag access happens under this lock, so the set here and the clear in
        // executeBindings stay consistent.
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
