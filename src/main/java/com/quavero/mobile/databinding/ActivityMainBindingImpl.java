/*
 * Concrete binding for activity_main. mapBindings fills six slots from the inflated tree: the
 * root, the two includes and three views found by id. The constructor passes them on in
 * ActivityMainBinding's parameter order. The dirty flags hold one bit per observed field (0x1 vm,
 * 0x2 bottom sheet, 0x4 custom context), plus 0x8 for a full invalidation. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to both include bindings, while
 * executeBindings binds nothing of its own.
 */
package com.quavero.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.main.MainMvvm;
import com.quavero.mobile.view.NonSwipeViewPager;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 binding slots. Index 0 is the root; 1 and 2 are the includes; 3 to 5 are views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 means the includes are looked for inside the root view; the bindings of the two
        // layouts go to slots 1 and 2 in that order.
        sIncludes.setIncludes(0, 
            new String[]{"layout_main_bottom_sheet", "layout_custom_context"},
            new int[]{1, 2},
            new int[]{R.layout.layout_main_bottom_sheet,
                R.layout.layout_custom_context});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: the vm and the two includes, cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (LayoutMainBottomSheetBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (LayoutCustomContextBinding) bindings[2]
            , (NonSwipeViewPager) bindings[3]
            , (MaterialProgressBar) bindings[5]
            , (TabLayout) bindings[4]
            );
        // coordinatorLayout is the root in slot 0. Its tag is cleared before setRootTag attaches
        // this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies above the three field bits, so a full invalidation is told apart from a
                // single field change. The constructor's call here replaces the all-ones start
                // value.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so its first pass runs along with this one.
        bottomSheetLayout.invalidateAll();
        customContextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags, so any pending include makes
        // the whole layout pending.
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        if (customContextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (1 == variableId) {
            setVm((MainMvvm.ViewModel) variable);
        }
        else {
            // Any other id is not taken, and the vm stays as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainMvvm.ViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both includes so that they observe under the same owner as this binding.
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
        customContextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local field ids match the dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4.
            case 0 :
                return onChangeVm((MainMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeBottomSheetLayout((LayoutMainBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeCustomContextLayout((LayoutCustomContextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MainMvvm.ViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the vm as changed; any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetLayout(LayoutMainBottomSheetBinding bottomSheetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomContextLayout(LayoutCustomContextBinding customContextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. For example, flags of 0x9 after an invalidation
            // and a vm change become 0 here, and the snapshot is not read further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view property is bound here; only the includes are executed.
        executeBindingsOn(bottomSheetLayout);
        // Runs each include's pending bindings as part of this pass.
        executeBindingsOn(customContextLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
