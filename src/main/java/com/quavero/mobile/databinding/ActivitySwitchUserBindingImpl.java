/*
 * Connects the activity_switch_user toolbar and the included fragment_users binding. It drives
 * that inner binding, since this layout binds no expressions of its own. Bit 0x1 marks a change
 * reported by the include, and 0x2 marks a full invalidation. executeBindings clears the flags and
 * runs the include's pending bindings on every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to the include.
 */
package com.quavero.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quavero.mobile.R;

public class ActivitySwitchUserBindingImpl extends ActivitySwitchUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 binding slots. Index 0 is the root, 1 is the users include, 2 is the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under slot 0, the root, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[]{"fragment_users"},
            new int[]{1},
            new int[]{R.layout.fragment_users});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySwitchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the include, case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[2]
            , (FragmentUsersBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag then tags root with
        // this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-invalidation bit 0x2 set. The include is invalidated too,
                // so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        usersLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no bits of its own set.
        if (usersLayout.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything lifecycle-aware that it binds follows the
        // same lifecycle.
        usersLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the users include. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUsersLayout((FragmentUsersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsersLayout(FragmentUsersBinding usersLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The include's pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(usersLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
