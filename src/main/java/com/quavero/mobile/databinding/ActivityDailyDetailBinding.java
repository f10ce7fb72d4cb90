/*
 * Gives typed access to every view of the activity_daily_detail layout, to its two included
 * layouts, and to a DailyDetailMvvm.ViewModel variable. Callers get an instance through inflate or
 * bind. Each overload without a component passes DataBindingUtil's default one, and all of them
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * ActivityDailyDetailBindingImpl supplies setVm and resolves the views it hands to the
 * constructor.
 */
package com.quavero.mobile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.dailyDetail.DailyDetailMvvm;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityDailyDetailBinding extends ViewDataBinding {
  /**
   * The bindable variable read by getVm; only a subclass writes it, through setVm.
   */
  @Bindable
  protected DailyDetailMvvm.ViewModel mVm;
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutReportBottomSheetBinding bottomSheetLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutCustomContextBinding customContextLayout;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dayLabelBottom;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView worked;

  /**
   * Receives views already resolved by the subclass. _localFieldCount sizes the base class's table
   * of observed fields, which receive change callbacks.
   */
  protected ActivityDailyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LayoutReportBottomSheetBinding bottomSheetLayout,
      CoordinatorLayout coordinatorLayout, LayoutCustomContextBinding customContextLayout,
      TextView dayLabel, TextView dayLabelBottom, RecyclerView list, RelativeLayout listLayout,
      ImageView next, View overlay, ImageView previous, MaterialProgressBar progressBar,
      NestedScrollView scrollview, Toolbar toolbar, TextView worked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomSheetLayout = bottomSheetLayout;
    // Registers the included bottom-sheet binding as contained by this one, so it is treated as
    // part of this binding and not a standalone one. The custom context layout is registered the
    // same way below.
    setContainedBinding(this.bottomSheetLayout);
    this.coordinatorLayout = coordinatorLayout;
    this.customContextLayout = customContextLayout;
    setContainedBinding(this.customContextLayout);
    this.dayLabel = dayLabel;
    this.dayLabelBottom = dayLabelBottom;
    this.list = list;
    this.listLayout = listLayout;
    this.next = next;
    this.overlay = overlay;
    this.previous = previous;
    this.progressBar = progressBar;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.worked = worked;
  }

  @Nullable
  public DailyDetailMvvm.ViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by ActivityDailyDetailBindingImpl, which only stores the value.
   */
  public abstract void setVm(@Nullable DailyDetailMvvm.ViewModel vm);

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. When attachToRoot is false, root only supplies
    // layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflate$(inflater, root, attachToRoot, bindingComponent);
  }

  private static ActivityDailyDetailBinding inflate$(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates activity_daily_detail and returns its binding; the generic return
    // type removes the need for a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate$(inflater, bindingComponent);
  }

  private static ActivityDailyDetailBinding inflate$(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_detail,
                    null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_daily_detail instead of inflating a new one.
   */
  public static ActivityDailyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return bind$(view, bindingComponent);
  }

  private static ActivityDailyDetailBinding bind$(View view, Object bindingComponent) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ActivityDailyDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_daily_detail);
  }
}
