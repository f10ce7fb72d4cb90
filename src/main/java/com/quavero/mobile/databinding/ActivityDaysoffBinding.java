/*
 * Exposes the views of the activity_daysoff layout as final fields. These are two lists, several
 * text views, a separator, and previous and next image views around a bottom day label, inside an
 * app bar and toolbar. The layout declares no variables and no included layouts. Instances come
 * only from the static inflate and bind methods, which default to DataBindingUtil's component and
 * delegate to ViewDataBinding with the activity_daysoff layout id.
 */
package com.quavero.mobile.databinding;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.quavero.mobile.R;

public abstract class ActivityDaysoffBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView dayLabelBottom;

  @NonNull
  public final RecyclerView daysoffList;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  /**
   * In ActivityDaysoffBindingImpl this field is filled from slot 0 of the mapped bindings, the
   * layout's root.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView unconfirmedList;

  /**
   * Takes views already resolved by ActivityDaysoffBindingImpl. The parameter order must match the
   * argument order there, since several parameters share a type and a swap would still compile.
   */
  protected ActivityDaysoffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView dayLabelBottom,
      RecyclerView daysoffList, TextView empty, TextView label, ImageView next, ImageView previous,
      CoordinatorLayout root, View separator, Toolbar toolbar, RecyclerView unconfirmedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dayLabelBottom = dayLabelBottom;
    this.daysoffList = daysoffList;
    this.empty = empty;
    this.label = label;
    this.next = next;
    this.previous = previous;
    this.root = root;
    this.separator = separator;
    this.toolbar = toolbar;
    this.unconfirmedList = unconfirmedList;
  }

  @NonNull
  public static ActivityDaysoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only supplies layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDaysoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Overload for an explicit component that forwards straight to the private helper.
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityDaysoffBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates activity_daysoff and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daysoff, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDaysoffBinding inflate(@NonNull LayoutInflater inflater) {
    // This no-parent form passes the default component on to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDaysoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityDaysoffBinding inflate$(LayoutInflater inflater, Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daysoff, null, false, bindingComponent);
  }

  /**
   * Creates or returns a binding for a view already inflated from activity_daysoff.
   */
  public static ActivityDaysoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDaysoffBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityDaysoffBinding bind$(View view, Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityDaysoffBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_daysoff);
  }
}
