/*
 * Turns an inflated layout_main_bottom_sheet tree into a LayoutMainBottomSheetBinding. mapBindings
 * fills a seven-slot array with the root and six id'd views. The private constructor casts them
 * into the superclass's alphabetical parameter order, clears the root tag, records the binding on
 * the root and requests the first rebind. No data is bound, so one dirty-flag long under this
 * object's monitor holds the pending state.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavero.mobile.R;
import com.squareup.timessquare.CalendarPickerView;

public class LayoutMainBottomSheetBindingImpl extends LayoutMainBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the sheet itself, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list rather than the superclass parameters; the private
        // constructor reorders them.
        sViewsWithIds.put(R.id.context_layout, 1);
        sViewsWithIds.put(R.id.context_list, 2);
        sViewsWithIds.put(R.id.vacation_layout, 3);
        sViewsWithIds.put(R.id.calendar_view, 4);
        sViewsWithIds.put(R.id.request, 5);
        sViewsWithIds.put(R.id.device_list, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutMainBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMainBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 4, 1, 2, 6, 5, 3. For example, device_list sits in slot 6 but is the
        // fourth argument, deviceList.
        super(bindingComponent, root, 0
            , (CalendarPickerView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[6]
            , (Button) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the sheet root's tag, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding; the rebind is requested after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero only between an invalidateAll and the next executeBindings.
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
        // Snapshot and clear share one lock, so a concurrent invalidateAll is not erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
