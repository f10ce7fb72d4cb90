/*
 * Gives typed access to the fragment_users layout, whose only named view is the RecyclerView
 * userList, and creates that binding in one of two ways. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view that is already
 * inflated through ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in the private inflate$ and bind$ helpers.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;

/**
 * Holds the inflated fragment_users views. It is used as an include of activity_switch_user and
 * declares no variables.
 */
public abstract class FragmentUsersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userList;

  /**
   * Subclasses pass in the view they have already found. userList is stored once, and the count of
   * observed fields goes to ViewDataBinding unchanged.
   */
  protected FragmentUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userList = userList;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static FragmentUsersBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_users, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static FragmentUsersBinding inflate$(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null root and false, so the inflated view has no parent and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_users, null, false, bindingComponent);
  }

  public static FragmentUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static FragmentUsersBinding bind$(View view, Object bindingComponent) {
    // The cast throws ClassCastException if the binding the library returns for this view is not a
    // FragmentUsersBinding.
    return (FragmentUsersBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_users);
  }
}
