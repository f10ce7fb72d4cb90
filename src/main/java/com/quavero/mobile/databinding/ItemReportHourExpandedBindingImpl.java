/*
 * Concrete binding for item_report_hour_expanded. mapBindings gathers the outer RelativeLayout and
 * seven id views into an eight-slot array. The constructor hands them to the superclass in its
 * parameter order and tags the outer view with this binding. No expressions are bound, so one
 * dirty flag records pending work; invalidateAll sets it and executeBindings clears it. When this
 * layout is included by the collapsed-hour binding, that binding drives these calls.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

public class ItemReportHourExpandedBindingImpl extends ItemReportHourExpandedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are vertical_bar 1, root 2, icon 3, time 4, context 5, state 6 and alert 7, with
        // the outer view at 0.
        sViewsWithIds.put(R.id.vertical_bar, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.context, 5);
        sViewsWithIds.put(R.id.state, 6);
        sViewsWithIds.put(R.id.alert, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemReportHourExpandedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // root here is the View being bound, not the root field; 8 counts the outer view plus the
        // seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReportHourExpandedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // root refers to the constructor parameter, the outer view, so the tag goes on it and not
        // on the inner LinearLayout field.
        setRootTag(root);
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
        // No variables: stores nothing and reports true for any variableId.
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
