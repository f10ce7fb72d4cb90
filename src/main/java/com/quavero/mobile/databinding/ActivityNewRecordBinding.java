/*
 * Gives typed access to the four views of the activity_new_record layout: a list, a progress bar,
 * a time picker and a toolbar. Callers get an instance in one of two ways. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.activity_new_record. The bind overloads
 * work on a view already inflated from that layout. The fields are final and are filled once, by
 * the constructor a subclass calls with the views it found.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the inflated activity_new_record views. It declares no variables, so nothing is set on it
 * from outside.
 */
public abstract class ActivityNewRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass must pass the views in this parameter order. _localFieldCount goes to
   * ViewDataBinding unchanged, as the number of observed slots it must track.
   */
  protected ActivityNewRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, MaterialProgressBar progressBar,
      TimePicker timePicker, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.progressBar = progressBar;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one, then goes through
    // the deprecated overload to the private inflate$.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityNewRecordBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // root and attachToRoot go to the inflater. With attachToRoot false, root only supplies layout
    // params and the inflated view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityNewRecordBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_record, null, false, bindingComponent);
  }

  public static ActivityNewRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityNewRecordBinding bind$(View view, Object bindingComponent) {
    // Gets the binding for a view already inflated from activity_new_record and casts it to this
    // type.
    return (ActivityNewRecordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_record);
  }
}
