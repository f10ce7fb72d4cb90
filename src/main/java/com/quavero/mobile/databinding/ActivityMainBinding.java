/*
 * Typed handle on the views of R.layout.activity_main, plus the bindings of its two includes and a
 * MainMvvm.ViewModel slot. The constructor stores the views passed in by the subclass and
 * registers each include binding as contained in this one. setVm is left to the subclass, and
 * getVm just returns the stored value. Every static inflate and bind overload ends in
 * ViewDataBinding with the activity_main layout id, using DataBindingUtil's default component when
 * none is given.
 */
package com.quavero.mobile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.main.MainMvvm;
import com.quavero.mobile.view.NonSwipeViewPager;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the inflated activity_main views. The bottom sheet and the custom context overlay are
 * included layouts and appear as their own bindings.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Read through getVm and written through setVm. Null is allowed.
   */
  @Bindable
  protected MainMvvm.ViewModel mVm;

  /**
   * This field is an included layout's binding, not a View. It is registered as contained in the
   * constructor.
   */
  @NonNull
  public final LayoutMainBottomSheetBinding bottomSheetLayout;

  /**
   * The root of the layout; the subclass passes in the view from slot 0.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutCustomContextBinding customContextLayout;

  /**
   * pager, tabs and progressBar come from slots 3, 4 and 5, where they were found by their ids.
   */
  @NonNull
  public final NonSwipeViewPager pager;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * The View parameters must match the order the subclass passes them in. A swap would cast a view
   * to the wrong type.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMainBottomSheetBinding bottomSheetLayout, CoordinatorLayout coordinatorLayout,
      LayoutCustomContextBinding customContextLayout, NonSwipeViewPager pager,
      MaterialProgressBar progressBar, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    // setContainedBinding makes this binding the include's container, so a rebind requested by the
    // include is routed through this binding.
    setContainedBinding(this.bottomSheetLayout);
    this.coordinatorLayout = coordinatorLayout;
    this.customContextLayout = customContextLayout;
    setContainedBinding(this.customContextLayout);
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabs = tabs;
  }

  @Nullable
  public MainMvvm.ViewModel getVm() {
    return mVm;
  }

  /**
   * In ActivityMainBindingImpl this only stores the value.
   */
  public abstract void setVm(@Nullable MainMvvm.ViewModel vm);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, and the call then goes through the deprecated
    // overload to inflate$.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityMainBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false and a non-null root, root still supplies the layout params, as in
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityMainBinding inflate$(LayoutInflater inflater, Object bindingComponent) {
    // Inflated without a parent, so the root gets no layout params from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityMainBinding bind$(View view, Object bindingComponent) {
    // The runtime picks the binding class from the layout id, and the result is cast to this type.
    return (ActivityMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
  }
}
