/*
 * Concrete binding for item_report_hour_collapsed, which embeds the binding of an included
 * item_report_hour_expanded layout. mapBindings fills eight slots, including the nested binding.
 * The constructor passes them to the superclass and clears the tags of the two bound layouts.
 * Invalidation, pending checks, the lifecycle owner and rebinds are each passed on to firstItem,
 * so the pair acts as one. Changes reported by firstItem arrive through onFieldChange as local
 * field 0 and set a dirty bit.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.view.HourVerticalBarView;

public class ItemReportHourCollapsedBindingImpl extends ItemReportHourCollapsedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[]{"item_report_hour_expanded"},
            new int[]{2},
            new int[]{R.layout.item_report_hour_expanded});
        // Slot 1 is the tagged collapsed_item, parent of the include in slot 2; ids take
        // slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 3);
        sViewsWithIds.put(R.id.hour, 4);
        sViewsWithIds.put(R.id.more_background, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.expanded_list, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemReportHourCollapsedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReportHourCollapsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves listener slot 0 for firstItem, whose notifications reach
        // onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (HourVerticalBarView) bindings[3]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (ItemReportHourExpandedBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[5]
            );
        // collapsed_item carried the tag that let mapBindings place it and its include; the tag is
        // cleared once the slot has been read.
        this.collapsedItem.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding itself invalid, while bit 0x1 is set only by a change
                // reported from firstItem.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so one rebind refreshes both layouts.
        firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in firstItem counts as pending here, so callers need only ask the outer
        // binding.
        if (firstItem.hasPendingBindings()) {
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
        // Hands the same owner to the nested binding, so both bindings share one lifecycle owner.
        firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((ItemReportHourExpandedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(ItemReportHourExpandedBinding firstItem, int fieldId) {
        // fieldId 0 means the whole of firstItem changed; any other field id is not tracked and
        // returns false.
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
        // Runs firstItem's pending bindings now, after this binding's flags are cleared, so the
        // included layout is current when this returns.
        executeBindingsOn(firstItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
