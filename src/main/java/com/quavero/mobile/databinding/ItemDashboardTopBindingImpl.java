/*
 * Builds the concrete item_dashboard_top binding. The static table places time, context_icon,
 * context_text and change_btn in slots 1 to 4 of the array mapBindings fills, slot 0 holds the
 * root LinearLayout, and the constructor passes those views to the base class. With no variables
 * or observed fields, mDirtyFlags is the only state. invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings tests it, each under the instance lock.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

public class ItemDashboardTopBindingImpl extends ItemDashboardTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.context_icon, 2);
        sViewsWithIds.put(R.id.context_text, 3);
        sViewsWithIds.put(R.id.change_btn, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDashboardTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one past the highest slot, which is 4 for change_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDashboardTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base parameter order, so changeBtn takes bindings[4] and time takes
        // bindings[1], the reverse of their positions in the table.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this call narrows the flag to 1 and asks for
        // the first rebind.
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
            // The flag is only reset here; no view is written, since there are no variables to
            // read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
