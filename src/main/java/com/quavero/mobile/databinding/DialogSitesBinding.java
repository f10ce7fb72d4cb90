/*
 * Gives typed access to the single site list of the dialog_sites layout. Instances come from the
 * inflate overloads or from bind on a view already inflated from that layout. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.dialog_sites. The deprecated
 * overloads take an explicit binding component, and the others fill in DataBindingUtil's default
 * one. The siteList field is final and is set once, by the subclass constructor.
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
 * Holds the inflated dialog_sites views. It declares no variables, so nothing is set on it from
 * outside.
 */
public abstract class DialogSitesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView siteList;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, as the number of observed slots it must
   * track.
   */
  protected DialogSitesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView siteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siteList = siteList;
  }

  @NonNull
  public static DialogSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and reaches the private inflate$ through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static DialogSitesBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root and attachToRoot go to the inflater. With attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sites, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static DialogSitesBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sites, null, false, bindingComponent);
  }

  public static DialogSitesBinding bind(@NonNull View view) {
    // Uses the default component and then goes through the deprecated overload to the private
    // bind$.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSitesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static DialogSitesBinding bind$(View view, Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for R.layout.dialog_sites to this type.
    return (DialogSitesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_sites);
  }
}
