/*
 * Connects the activity_requests views and the included filter sheet, and hands the vm on to that
 * sheet. Three things set bits in mDirtyFlags and schedule a rebind: setVm, and the change
 * callbacks from the observed vm and from the sheet. executeBindings takes the bits and passes the
 * vm to the sheet when the vm bit or the invalidation bit is set. It then always runs the sheet's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * the sheet as well.
 */
package com.quavero.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.requests.RequestsViewModel;

/**
 * Dirty bit 0x1 means the vm changed, 0x2 the include changed and 0x4 a full invalidation; the
 * mask 0x5 hands the vm to the include again.
 */
public class ActivityRequestsBindingImpl extends ActivityRequestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 binding slots. Index 0 is the root, 1 is the filter sheet include, 2 to 5 are views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under slot 0, the root, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[]{"layout_request_bottom_sheet"},
            new int[]{1},
            new int[]{R.layout.layout_request_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.requests_list, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }

    public ActivityRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the vm (0) and the include (1).
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (LayoutRequestBottomSheetBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        // coordinatorLayout is slot 0, the root. Its tag is cleared, and setRootTag then tags root
        // with this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left set, replacing any pending 0x1 or 0x2. Because 0x4 is
                // inside mask 0x5, the next pass still hands the vm to the sheet.
                mDirtyFlags = 0x4L;
        }
        // The sheet is invalidated as well, so it rebinds all of its own views on the next pass.
        bottomSheetLayout.invalidateAll();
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
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (1 == variableId) {
            setVm((RequestsViewModel) variable);
        }
        else {
            // Any other id is rejected and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RequestsViewModel Vm) {
        // Local field 0 must match the case in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // The bit is ORed in, so bits already pending from an invalidateAll or a sheet change
            // are kept until the scheduled pass takes them.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 1, the same id that setVariable accepts for the vm.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sheet gets the same owner, so anything lifecycle-aware that it binds follows the
        // same lifecycle as this binding.
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under: 0 is the vm from setVm, and 1
        // is the sheet binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RequestsViewModel) object, fieldId);
            case 1 :
                return onChangeBottomSheetLayout((LayoutRequestBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RequestsViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the vm dirty. Other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetLayout(LayoutRequestBottomSheetBinding bottomSheetLayout, int fieldId) {
        // Bit 0x2 lies outside mask 0x5, so a sheet change alone does not call setVm on the sheet
        // again.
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
            mDirtyFlags = 0;
        }
        RequestsViewModel vm = mVm;

        // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the vm is
        // handed on. With only 0x2 set, 0x2 & 0x5 = 0 and this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // The filter sheet binds its check marks and toggles to the same vm.
            this.bottomSheetLayout.setVm(vm);
        }
        // Runs after the sheet receives the vm, so the sheet binds with the current value. It runs
        // on every pass, whichever bits were set.
        executeBindingsOn(bottomSheetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
