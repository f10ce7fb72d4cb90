/*
 * Exposes the eight views of layout_report_bottom_sheet as final fields: three linear layouts (one
 * of them the root), four text views and a recycler view. The concrete subclass passes the found
 * views into the protected constructor. Static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call deprecated ones. Those go through private
 * inflate$ and bind$ helpers that pass R.layout.layout_report_bottom_sheet to ViewDataBinding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

/**
 * Holds the inflated layout_report_bottom_sheet views. Its root is the bottomSheet field, the view
 * that carries the BottomSheetBehavior.
 */
public abstract class LayoutReportBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The subclass passes slot 0, the root itself, here, so getRoot() and this field refer to the
   * same view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final RecyclerView contextList;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView undo;

  /**
   * Parameters follow alphabetical field order, so bottomSheet is second even though it is the
   * root.
   */
  protected LayoutReportBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionLayout, LinearLayout bottomSheet, TextView cancel,
      LinearLayout contextLayout, RecyclerView contextList, TextView delete, TextView edit,
      TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.contextLayout = contextLayout;
    this.contextList = contextList;
    this.delete = delete;
    this.edit = edit;
    this.undo = undo;
  }

  @NonNull
  public static LayoutReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static LayoutReportBottomSheetBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal takes its binding type from the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static LayoutReportBottomSheetBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_bottom_sheet, null, false, bindingComponent);
  }

  public static LayoutReportBottomSheetBinding bind(@NonNull View view) {
    // For an already inflated sheet, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBottomSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static LayoutReportBottomSheetBinding bind$(View view, Object bindingComponent) {
    // view must be the root of an inflated layout_report_bottom_sheet layout for the cast.
    return (LayoutReportBottomSheetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_report_bottom_sheet);
  }
}
