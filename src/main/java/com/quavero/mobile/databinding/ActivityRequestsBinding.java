/*
 * Gives typed access to the activity_requests views and to the included filter sheet's own
 * binding. It also holds the vm that the concrete subclass passes on to that sheet. Instances come
 * from the inflate overloads or from bind on an already inflated view. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.activity_requests. The constructor stores
 * the views and registers the sheet binding as contained. setVm is left abstract, so the subclass
 * can record a dirty bit and schedule a rebind whenever the vm changes.
 */
package com.quavero.mobile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.requests.RequestsViewModel;

/**
 * Holds the inflated activity_requests views. The vm is handed on to the included filter sheet,
 * which is why it has the concrete RequestsViewModel type.
 */
public abstract class ActivityRequestsBinding extends ViewDataBinding {
  /**
   * Read through getVm and written through setVm. Null is allowed.
   */
  @Bindable
  protected RequestsViewModel mVm;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is an included layout's binding, not a View. It is registered as contained in the
   * constructor.
   */
  @NonNull
  public final LayoutRequestBottomSheetBinding bottomSheetLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The View parameters must match the order the subclass passes them in. A swap would cast a view
   * to the wrong type.
   */
  protected ActivityRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LayoutRequestBottomSheetBinding bottomSheetLayout,
      CoordinatorLayout coordinatorLayout, TextView empty, RecyclerView requestsList,
      Toolbar toolbar) {
    // _localFieldCount sizes ViewDataBinding's table of observed slots. The subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomSheetLayout = bottomSheetLayout;
    // Marks this binding as the sheet binding's container, so the sheet's binding passes are
    // driven through this one.
    setContainedBinding(this.bottomSheetLayout);
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.requestsList = requestsList;
    this.toolbar = toolbar;
  }

  @Nullable
  public RequestsViewModel getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  /**
   * An implementation must store vm in mVm, because getVm reads only that field.
   */
  public abstract void setVm(@Nullable RequestsViewModel vm);

  @NonNull
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and goes through the deprecated overload to the
    // private inflate$.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityRequestsBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_requests, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityRequestsBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_requests, null, false, bindingComponent);
  }

  public static ActivityRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityRequestsBinding bind$(View view, Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for R.layout.activity_requests to this type.
    return (ActivityRequestsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_requests);
  }
}
