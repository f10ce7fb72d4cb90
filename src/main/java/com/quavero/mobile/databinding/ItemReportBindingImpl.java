/*
 * Concrete binding for item_report. View ids map to slots 1 to 5, mapBindings fills a six-entry
 * array from the inflated tree, and the private constructor casts each slot into a base field.
 * There are no variables or observable fields, so the dirty flag only records whether a rebind is
 * queued, and executeBindings clears it without changing any view.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

public class ItemReportBindingImpl extends ItemReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table. For example, week sits in slot 1 even though its field is
        // passed last to the base constructor.
        sViewsWithIds.put(R.id.week, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the outer LinearLayout plus one for each of the five ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // date comes from slot 3 and description from slot 5, matching the table. Changing either
        // the table or these indexes on its own would silently swap labels, since all four
        // TextView casts succeed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (CardView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the outer view's tag after mapping. setRootTag then ties this binding to root,
        // and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the one bit this class sets.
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
        // Nothing is stored; with no declared variables, every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flag under the lock ends the pending state that hasPendingBindings
            // checks.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
