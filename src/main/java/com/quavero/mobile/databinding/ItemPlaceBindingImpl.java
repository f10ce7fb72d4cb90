/*
 * Builds the concrete binding for item_place. A static table gives each view id a slot,
 * mapBindings walks the inflated tree into a nine-entry array, and the private constructor hands
 * those entries to the base fields. The layout binds no variables or observables, so the
 * dirty-flag methods only track whether a rebind is queued, and executeBindings writes nothing to
 * the views.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavero.mobile.R;

public class ItemPlaceBindingImpl extends ItemPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the outermost CardView, so ids start at 1. The array given to
        // mapBindings therefore needs 9 entries, one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.color_bar, 2);
        sViewsWithIds.put(R.id.place_bar, 3);
        sViewsWithIds.put(R.id.place_name, 4);
        sViewsWithIds.put(R.id.device_btn, 5);
        sViewsWithIds.put(R.id.place_img, 6);
        sViewsWithIds.put(R.id.users_label, 7);
        sViewsWithIds.put(R.id.user_list, 8);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because its array supplies every final
        // field. For example, the view with R.id.place_name lands in slot 4 and becomes placeName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so the indexes
        // jump: colorBar comes from slot 2 and root from slot 1. A local field count of zero
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (Button) bindings[5]
            , (LinearLayout) bindings[3]
            , (SimpleDraweeView) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (CardView) bindings[0];
        // The outer CardView's tag is cleared once it has been mapped. setRootTag then links this
        // binding to root, and invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, so hasPendingBindings
                // reports true until executeBindings clears it.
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
        // The layout has no variables, so any id is accepted and true is returned without storing
        // anything.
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
        // The read and the reset happen in one locked step, so hasPendingBindings returns false
        // afterward unless invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
