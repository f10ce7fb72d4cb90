/*
 * Connects a RequestsViewModel to a bottom sheet that has six filter rows. Each row's check image
 * is visible only while the matching boolean on the view model is true. A click on a row calls the
 * matching toggle method on the view model. Changes are tracked in mDirtyFlags: bit 0x1 means the
 * view model was replaced or reported a change, and bit 0x2 means a full invalidation.
 * executeBindings takes a snapshot of those bits, reads the six booleans and sets the visibility
 * of each check. Clicks come back through the generated OnClickListener with a source id and are
 * handled by _internalCallbackOnClick.
 */
package com.quavero.mobile.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavero.mobile.R;

public class LayoutRequestBottomSheetBindingImpl extends LayoutRequestBottomSheetBinding implements com.quavero.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have IDs but no binding expressions, so they are placed at slots 13 and
        // 14 of the bindings array. Slots 0 to 12 are filled from the tags on the views that do
        // have expressions.
        sViewsWithIds.put(R.id.filter_layout, 13);
        sViewsWithIds.put(R.id.filter, 14);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutRequestBottomSheetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 15 slots, one for each view
        // index used below, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutRequestBottomSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single registration
        // slot 0 used by setVm.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // The tags served only to locate views during mapBindings; clearing them leaves each
        // view's tag free for other use.
        this.approved.setTag(null);
        this.approvedCheck.setTag(null);
        this.bottomSheet.setTag(null);
        this.open.setTag(null);
        this.openCheck.setTag(null);
        this.rejected.setTag(null);
        this.rejectedCheck.setTag(null);
        this.revisions.setTag(null);
        this.revisionsCheck.setTag(null);
        this.sickdays.setTag(null);
        this.sickdaysCheck.setTag(null);
        this.vacations.setTag(null);
        this.vacationsCheck.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.quavero.mobile.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.quavero.mobile.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.quavero.mobile.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.quavero.mobile.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.quavero.mobile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.quavero.mobile.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the click listeners and computes
        // every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value. Bit 0x2 lies
                // inside the 0x3 mask, so every binding still runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, so this reports true between a setVm or invalidateAll call
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 (vm) belongs to this layout; any other id returns false so the caller
        // knows the variable was not accepted.
        boolean variableSet = true;
        // variable id of vm
        if (1 == variableId) {
            setVm((com.quavero.mobile.ui.requests.RequestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quavero.mobile.ui.requests.RequestsViewModel Vm) {
        // Moves observation from the previous view model to this one at local field 0, so its
        // change notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quavero.mobile.ui.requests.RequestsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.quavero.mobile.ui.requests.RequestsViewModel Vm, int fieldId) {
        // field id 0: any property of vm changed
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
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets them again for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsRejected = false;
        boolean vmIsSickleaves = false;
        boolean vmIsRevisions = false;
        int vmIsRejectedViewVISIBLEViewGONE = 0;
        boolean vmIsVacations = false;
        int vmIsSickleavesViewVISIBLEViewGONE = 0;
        boolean vmIsOpen = false;
        int vmIsRevisionsViewVISIBLEViewGONE = 0;
        boolean vmIsApproved = false;
        int vmIsVacationsViewVISIBLEViewGONE = 0;
        int vmIsOpenViewVISIBLEViewGONE = 0;
        int vmIsApprovedViewVISIBLEViewGONE1 = 0;
        com.quavero.mobile.ui.requests.RequestsViewModel vm = mVm;

        // Mask 0x3 matches a view model change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the six booleans keep their default false, so every check ends up
                // GONE.
                if (vm != null) {
                    // read vm.rejected
                    vmIsRejected = vm.isRejected();
                    // read vm.sickleaves
                    vmIsSickleaves = vm.isSickleaves();
                    // read vm.revisions
                    vmIsRevisions = vm.isRevisions();
                    // read vm.vacations
                    vmIsVacations = vm.isVacations();
                    // read vm.open
                    vmIsOpen = vm.isOpen();
                    // read vm.approved
                    vmIsApproved = vm.isApproved();
                }
            // Bits 0x4 to 0x2000 record which side of each condition was taken; for example,
            // rejected true sets 0x20 and false sets 0x10. They are set only on the local copy and
            // are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsRejected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsSickleaves) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsRevisions) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVacations) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsOpen) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsApproved) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read vm.rejected ? View.VISIBLE : View.GONE
                vmIsRejectedViewVISIBLEViewGONE = ((vmIsRejected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.sickleaves ? View.VISIBLE : View.GONE
                vmIsSickleavesViewVISIBLEViewGONE = ((vmIsSickleaves) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.revisions ? View.VISIBLE : View.GONE
                vmIsRevisionsViewVISIBLEViewGONE = ((vmIsRevisions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.vacations ? View.VISIBLE : View.GONE
                vmIsVacationsViewVISIBLEViewGONE = ((vmIsVacations) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.open ? View.VISIBLE : View.GONE
                vmIsOpenViewVISIBLEViewGONE = ((vmIsOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.approved ? View.VISIBLE : View.GONE
                vmIsApprovedViewVISIBLEViewGONE1 = ((vmIsApproved) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are final and do not depend on vm, so they are attached only on a full
        // invalidation. A call to setVm alone sets just 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.approved.setOnClickListener(mCallback2);
            this.open.setOnClickListener(mCallback1);
            this.rejected.setOnClickListener(mCallback3);
            this.revisions.setOnClickListener(mCallback4);
            this.sickdays.setOnClickListener(mCallback6);
            this.vacations.setOnClickListener(mCallback5);
        }
        // For example, if vm.isApproved() returns true, approvedCheck becomes VISIBLE; otherwise
        // it becomes GONE and takes no space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.approvedCheck.setVisibility(vmIsApprovedViewVISIBLEViewGONE1);
            this.openCheck.setVisibility(vmIsOpenViewVISIBLEViewGONE);
            this.rejectedCheck.setVisibility(vmIsRejectedViewVISIBLEViewGONE);
            this.revisionsCheck.setVisibility(vmIsRevisionsViewVISIBLEViewGONE);
            this.sickdaysCheck.setVisibility(vmIsSickleavesViewVISIBLEViewGONE);
            this.vacationsCheck.setVisibility(vmIsVacationsViewVISIBLEViewGONE);
        }
    }
    /**
     * Reads mVm at click time, so a view model set later is the one that receives the toggle. With
     * a null vm the click does nothing, and a source id outside 1 to 6 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.quavero.mobile.ui.requests.RequestsViewModel vm = mVm;



        switch(sourceId) {
            case 1: {
                // null checks
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.toggleOpen();
                }
                break;
            }
            case 2: {
                // null checks
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.toggleApproved();
                }
                break;
            }
            case 3: {
                // null checks
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.toggleRejected();
                }
                break;
            }
            case 4: {
                // null checks
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.toggleRevisions();
                }
                break;
            }
            case 5: {
                // null checks
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.toggleVacations();
                }
                break;
            }
            case 6: {
                // null checks
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.toggleSickleaves();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
