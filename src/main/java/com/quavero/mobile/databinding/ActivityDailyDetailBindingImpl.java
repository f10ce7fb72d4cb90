/*
 * Concrete binding for activity_daily_detail. It resolves the layout's views into one indexed
 * array, passes them to the parent constructor, and tracks pending work in a bit mask. Bits 0x1,
 * 0x2 and 0x4 mark changes reported for the view model and the two included bindings, and
 * invalidateAll sets 0x8. executeBindings clears the mask and then runs the included bindings,
 * since this layout binds no expressions of its own. Every method that touches the mask does so
 * while synchronized on this binding.
 */
package com.quavero.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.dailyDetail.DailyDetailMvvm;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActivityDailyDetailBindingImpl extends ActivityDailyDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: index 0 is the root, 1 and 2 hold the included bindings, and 3 to 14 hold
        // the views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that the root (index 0) contains the two included layouts, which are placed at
        // binding indices 1 and 2 in array order.
        sIncludes.setIncludes(0, 
            new String[]{"layout_report_bottom_sheet", "layout_custom_context"},
            new int[]{1, 2},
            new int[]{R.layout.layout_report_bottom_sheet,
                R.layout.layout_custom_context});
        // Maps each view id to its slot in the bindings array. The private constructor casts each
        // slot to that view's type, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.worked, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.day_label, 8);
        sViewsWithIds.put(R.id.list_layout, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.previous, 11);
        sViewsWithIds.put(R.id.day_label_bottom, 12);
        sViewsWithIds.put(R.id.next, 13);
        sViewsWithIds.put(R.id.overlay, 14);
    }

    public ActivityDailyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDailyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange. Each
        // cast takes the slot assigned in the static block; for example, toolbar comes from slot 4
        // and worked from slot 5.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[3]
            , (LayoutReportBottomSheetBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (LayoutCustomContextBinding) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[13]
            , (View) bindings[14]
            , (ImageView) bindings[11]
            , (MaterialProgressBar) bindings[6]
            , (NestedScrollView) bindings[7]
            , (Toolbar) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tag on the root CoordinatorLayout (slot 0). setRootTag then stores this
        // binding on the root view so later lookups of that view find it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so earlier bits, including the all-ones initial value,
                // are replaced by the single full-rebind bit 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so they also carry pending work when
        // executeBindings forwards to them.
        bottomSheetLayout.invalidateAll();
        customContextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if either included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only variable id 1 is accepted and routed to setVm. Any other id returns false, so the
        // caller knows it was not applied.
        if (1 == variableId) {
            setVm((DailyDetailMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DailyDetailMvvm.ViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings so their lifecycle-aware observation
        // follows it.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
        customContextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId values 0, 1 and 2 are the view model, the bottom sheet and the custom
        // context binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((DailyDetailMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeBottomSheetLayout((LayoutReportBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeCustomContextLayout((LayoutCustomContextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(DailyDetailMvvm.ViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetLayout(LayoutReportBottomSheetBinding bottomSheetLayout, int fieldId) {
        // Same pattern with bit 0x2; onChangeCustomContextLayout below uses 0x4.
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
        // Takes a snapshot and clears the mask under the lock, so a change reported during
        // execution sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layouts, bottom sheet first and then custom
        // context.
        executeBindingsOn(bottomSheetLayout);
        executeBindingsOn(customContextLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
