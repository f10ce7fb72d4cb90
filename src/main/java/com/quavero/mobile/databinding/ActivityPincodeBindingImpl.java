/*
 * Connects the activity_pincode views to the binding fields and runs an empty binding pass, since
 * this layout binds no expressions. The constructor maps the inflated tree into a nine-slot array
 * and passes the typed views to the superclass. It then marks itself dirty through invalidateAll.
 * executeBindings only takes and clears mDirtyFlags, the value that hasPendingBindings tests.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

public class ActivityPincodeBindingImpl extends ActivityPincodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the eight ids take slots 1 to 8 and
        // mapBindings needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.pin1, 3);
        sViewsWithIds.put(R.id.pin2, 4);
        sViewsWithIds.put(R.id.pin3, 5);
        sViewsWithIds.put(R.id.pin4, 6);
        sViewsWithIds.put(R.id.pin_et, 7);
        sViewsWithIds.put(R.id.fingerprint_icon, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPincodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPincodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds rather than parameter order. For example, fingerprintIcon
        // is the first parameter but slot 8, and pinEt is slot 7. 0 local fields are observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (EditText) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-invalidation bit, then schedules executeBindings through
                // requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending. Only executeBindings zeroes the flags.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a later hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
