/*
 * Exposes the fifteen views of layout_request_bottom_sheet as final fields and holds one bindable
 * RequestsViewModel variable. The views are the root linear layout, a filter button, a filter
 * layout, and six LinearLayout fields, each with a same-named ImageView field ending in Check. The
 * concrete subclass passes the views through the protected constructor and must implement setVm;
 * getVm only returns the stored field. Static inflate and bind overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and reach ViewDataBinding through private inflate$ and
 * bind$ helpers that pass R.layout.layout_request_bottom_sheet.
 */
package com.quavero.mobile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.requests.RequestsViewModel;

/**
 * Holds the inflated layout_request_bottom_sheet views. Its root is the bottomSheet field; each
 * filter row has a check mark bound to the vm.
 */
public abstract class LayoutRequestBottomSheetBinding extends ViewDataBinding {
  /**
   * Read through getVm and written through setVm. Null is allowed.
   */
  @Bindable
  protected RequestsViewModel mVm;
  /**
   * Each option layout has a partner image view named alike, for example approved and
   * approvedCheck; there are six such pairs.
   */
  @NonNull
  public final LinearLayout approved;

  @NonNull
  public final ImageView approvedCheck;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button filter;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout open;

  @NonNull
  public final ImageView openCheck;

  @NonNull
  public final LinearLayout rejected;

  @NonNull
  public final ImageView rejectedCheck;

  @NonNull
  public final LinearLayout revisions;

  @NonNull
  public final ImageView revisionsCheck;

  @NonNull
  public final LinearLayout sickdays;

  @NonNull
  public final ImageView sickdaysCheck;

  @NonNull
  public final LinearLayout vacations;

  @NonNull
  public final ImageView vacationsCheck;

  /**
   * Parameters run in alphabetical field order: fifteen views after the component, root and field
   * count. The subclass must pass them in exactly this order.
   */
  protected LayoutRequestBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout approved, ImageView approvedCheck,
      LinearLayout bottomSheet, Button filter, LinearLayout filterLayout, LinearLayout open,
      ImageView openCheck, LinearLayout rejected, ImageView rejectedCheck, LinearLayout revisions,
      ImageView revisionsCheck, LinearLayout sickdays, ImageView sickdaysCheck,
      LinearLayout vacations, ImageView vacationsCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approved = approved;
    this.approvedCheck = approvedCheck;
    this.bottomSheet = bottomSheet;
    this.filter = filter;
    this.filterLayout = filterLayout;
    this.open = open;
    this.openCheck = openCheck;
    this.rejected = rejected;
    this.rejectedCheck = rejectedCheck;
    this.revisions = revisions;
    this.revisionsCheck = revisionsCheck;
    this.sickdays = sickdays;
    this.sickdaysCheck = sickdaysCheck;
    this.vacations = vacations;
    this.vacationsCheck = vacationsCheck;
  }

  /**
   * Returns mVm, which has no initializer and so is null until assigned.
   */
  @Nullable
  public RequestsViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract: the concrete binding stores the vm. The parameter is marked nullable, so null must
   * be accepted.
   */
  public abstract void setVm(@Nullable RequestsViewModel vm);

  @NonNull
  public static LayoutRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static LayoutRequestBottomSheetBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal infers the binding type from the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_request_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static LayoutRequestBottomSheetBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Null parent, not attached, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_request_bottom_sheet, null, false, bindingComponent);
  }

  public static LayoutRequestBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated sheet with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestBottomSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static LayoutRequestBottomSheetBinding bind$(View view, Object bindingComponent) {
    // The cast assumes view is the root of an inflated layout_request_bottom_sheet layout.
    return (LayoutRequestBottomSheetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_request_bottom_sheet);
  }
}
