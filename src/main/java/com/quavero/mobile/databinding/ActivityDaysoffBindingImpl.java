/*
 * Concrete binding for activity_daysoff. It maps the layout's views into an 11-slot array and
 * hands them to the parent constructor. With no variables, included layouts or observed fields,
 * its binding pass has nothing to update, and the dirty mask only records whether a pass is
 * pending.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

public class ActivityDaysoffBindingImpl extends ActivityDaysoffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is given null here.
        sIncludes = null;
        // Slots 1 to 10 hold the views with ids and slot 0 is the root, which gives the 11 slots
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.daysoff_list, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.unconfirmed_list, 7);
        sViewsWithIds.put(R.id.previous, 8);
        sViewsWithIds.put(R.id.day_label_bottom, 9);
        sViewsWithIds.put(R.id.next, 10);
    }

    public ActivityDaysoffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 11-element array from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDaysoffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching the empty switch in onFieldChange. Each cast takes the
        // slot set in the static block; for example, daysoffList comes from slot 4.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[6]
            , (Toolbar) bindings[2]
            , (RecyclerView) bindings[7]
            );
        // this.root is the CoordinatorLayout field from slot 0, not the View parameter of the same
        // name. Its tag is cleared before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable or field has its own bit.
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
        // No variables exist; the method returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask under the lock; with no expressions to evaluate, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
