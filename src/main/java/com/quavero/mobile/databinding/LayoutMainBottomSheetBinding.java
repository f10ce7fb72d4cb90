/*
 * Exposes the views of layout_main_bottom_sheet as final fields filled once by the protected
 * constructor: a calendar picker, two linear layouts, two recycler views and a button. Static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * call deprecated overloads. Those delegate to private inflate$ or bind$ helpers, which alone pass
 * R.layout.layout_main_bottom_sheet to ViewDataBinding. The concrete subclass looks the views up
 * and passes them in.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavero.mobile.R;
import com.squareup.timessquare.CalendarPickerView;

/**
 * Holds the inflated layout_main_bottom_sheet views. It is used as an include of activity_main,
 * and getRoot() is the sheet the BottomSheetBehavior moves.
 */
public abstract class LayoutMainBottomSheetBinding extends ViewDataBinding {
  /**
   * CalendarPickerView comes from the timessquare library; the cast in the subclass needs the
   * layout view to be of that class.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final RecyclerView contextList;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Button request;

  @NonNull
  public final LinearLayout vacationLayout;

  /**
   * Parameters are in alphabetical field order, which fixes the slot order the subclass must pass.
   * For example, deviceList is fourth.
   */
  protected LayoutMainBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarPickerView calendarView, LinearLayout contextLayout,
      RecyclerView contextList, RecyclerView deviceList, Button request,
      LinearLayout vacationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.contextLayout = contextLayout;
    this.contextList = contextList;
    this.deviceList = deviceList;
    this.request = request;
    this.vacationLayout = vacationLayout;
  }

  @NonNull
  public static LayoutMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the view is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static LayoutMainBottomSheetBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The return type supplies the binding type for inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static LayoutMainBottomSheetBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_bottom_sheet, null, false, bindingComponent);
  }

  public static LayoutMainBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated sheet using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainBottomSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static LayoutMainBottomSheetBinding bind$(View view, Object bindingComponent) {
    // The cast assumes view is the root of an inflated layout_main_bottom_sheet layout.
    return (LayoutMainBottomSheetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_main_bottom_sheet);
  }
}
