/*
 * Gives typed access to the state, time and title TextViews and the typeIcon ImageView of the
 * item_request layout. The public inflate and bind overloads route through private helpers whose
 * names end in a dollar sign. Those helpers call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_request. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the views of one item_request row. It declares no variables; the adapter fills the views.
 */
public abstract class ItemRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeIcon;

  protected ItemRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView state, TextView time, TextView title, ImageView typeIcon) {
    // The local field count is forwarded to ViewDataBinding, which sizes its listener slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    this.time = time;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ItemRequestBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The result type of inflateInternal is inferred from this helper's return type, so no
    // explicit type argument is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_request, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ItemRequestBinding inflate$(LayoutInflater inflater, Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_request, null, false, bindingComponent);
  }

  public static ItemRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ItemRequestBinding bind$(View view, Object bindingComponent) {
    // The cast assumes the view maps to a binding of this class for item_request.
    return (ItemRequestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_request);
  }
}
