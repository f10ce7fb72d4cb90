/*
 * Exposes the cancel button, done button and text field of layout_custom_context as final fields,
 * and offers static ways to inflate or bind that layout. Each public overload fills in
 * DataBindingUtil.getDefaultComponent() and calls a deprecated overload, which hands off to a
 * private inflate$ or bind$ helper. Only the helpers name R.layout.layout_custom_context and call
 * ViewDataBinding. The concrete subclass passes the looked-up views through the protected
 * constructor.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.quavero.mobile.R;

/**
 * Holds the inflated layout_custom_context views. It is used as an include, and getRoot() is the
 * view shown and hidden.
 */
public abstract class LayoutCustomContextBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText customContext;

  @NonNull
  public final Button done;

  /**
   * Each view is assigned exactly once here. The fields are final and marked non-null, so the
   * subclass must pass a real view for each.
   */
  protected LayoutCustomContextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancel, EditText customContext, Button done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.customContext = customContext;
    this.done = done;
  }

  @NonNull
  public static LayoutCustomContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Forwards unchanged; the private helper keeps the layout id in one place for the attached and
    // detached paths.
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static LayoutCustomContextBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The binding type comes from the declared return type, so inflateInternal needs no explicit
    // type argument here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_context, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCustomContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static LayoutCustomContextBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_context, null, false, bindingComponent);
  }

  public static LayoutCustomContextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomContextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static LayoutCustomContextBinding bind$(View view, Object bindingComponent) {
    // The cast assumes view is the root of an inflated layout_custom_context layout.
    return (LayoutCustomContextBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_custom_context);
  }
}
