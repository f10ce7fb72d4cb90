/*
 * Gives typed access to the activity_switch_user toolbar and to the included fragment_users
 * layout's own binding. Instances come from the inflate overloads or from bind on a view already
 * inflated from that layout. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_switch_user. The constructor stores both fields and registers the users
 * binding as contained, so the subclass can drive that binding's passes from its own.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;

/**
 * Holds the inflated activity_switch_user views. The user list is the included fragment_users
 * layout and appears as its own binding. It declares no variables.
 */
public abstract class ActivitySwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is an included layout's binding, not a View. It is registered as contained in the
   * constructor.
   */
  @NonNull
  public final FragmentUsersBinding usersLayout;

  /**
   * Parameter order must match what the subclass passes. _localFieldCount sizes ViewDataBinding's
   * observed-slot table, and the subclass passes 1.
   */
  protected ActivitySwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FragmentUsersBinding usersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.usersLayout = usersLayout;
    setContainedBinding(this.usersLayout);
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and reaches the private inflate$ through the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivitySwitchUserBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_user, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivitySwitchUserBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attach. The caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_user, null, false, bindingComponent);
  }

  public static ActivitySwitchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchUserBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivitySwitchUserBinding bind$(View view, Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for R.layout.activity_switch_user to this type.
    return (ActivitySwitchUserBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_switch_user);
  }
}
