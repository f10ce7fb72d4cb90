/*
 * Implements FragmentDashboardBinding for a root that holds two included layouts and four views
 * with ids. mapBindings fills a 7-slot array, the constructor casts each slot to its superclass
 * field, and the two includes are local fields 0 and 1. One flag word holds the dirty state: 0x1
 * marks the top include, 0x2 the bottom one, 0x4 a full invalidation. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to both includes, and executeBindings
 * clears the flags and then runs each include's pending bindings, so the nested layouts update
 * within this binding's pass.
 */
package com.quavero.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the includes, direct children of the root, take 1 and 2 in this
        // order; the ids take 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 names the parent slot: both includes are children of the root view and take
        // slots 1 and 2.
        sIncludes.setIncludes(0, 
            new String[]{"item_dashboard_top", "item_dashboard_bottom"},
            new int[]{1, 2},
            new int[]{R.layout.item_dashboard_top,
                R.layout.item_dashboard_bottom});
        // Views that are not includes take the slots after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_requests, 3);
        sViewsWithIds.put(R.id.request_list_layout, 4);
        sViewsWithIds.put(R.id.dashboard_request_list, 5);
        sViewsWithIds.put(R.id.see_more, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root + 2 includes + 4 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the two includes, cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ItemDashboardBottomBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (ItemDashboardTopBinding) bindings[1]
            );
        // bindings[0] is the root view itself.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial flags with 0x4 and invalidates both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L lies above the bits of the 2 includes.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own flags, so invalidating this binding alone would leave the
        // nested views unrefreshed.
        top.invalidateAll();
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs it.
        if (top.hasPendingBindings()) {
            return true;
        }
        if (bottom.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes observe with the same owner as this binding.
        top.setLifecycleOwner(lifecycleOwner);
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((ItemDashboardTopBinding) object, fieldId);
            case 1 :
                return onChangeBottom((ItemDashboardBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(ItemDashboardTopBinding top, int fieldId) {
        // Only fieldId 0 sets a bit. For example, flags 0x0 become 0x1 and true is returned; any
        // other fieldId leaves the flags as they are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottom(ItemDashboardBottomBinding bottom, int fieldId) {
        // Same rule for the bottom include: flags 0x1 become 0x3, and hasPendingBindings then
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change flagged after this point is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Top runs before bottom, and each call only executes the work that include has pending.
        executeBindingsOn(top);
        executeBindingsOn(bottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
