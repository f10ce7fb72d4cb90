/*
 * Typed handle on the views of R.layout.activity_login. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no
 * component is given, each uses DataBindingUtil's default component. The object returned is a
 * concrete subclass such as ActivityLoginBindingImpl, whose constructor hands the views it found
 * to this class's final fields.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quavero.mobile.R;

/**
 * Holds the inflated activity_login views. It declares no variables, so nothing is set on it from
 * outside.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView splash;

  /**
   * The views arrive already cast by the subclass; _localFieldCount is the number of observed
   * fields, which is 0 for this layout.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading, ImageView splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.splash = splash;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call; the deprecated overload then shares inflate$,
    // so both paths inflate alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityLoginBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies the layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityLoginBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent, the views are inflated detached and get no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityLoginBinding bind$(View view, Object bindingComponent) {
    // The layout id tells the runtime which binding class to build for this root view; the result
    // is cast to this type.
    return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
  }
}
