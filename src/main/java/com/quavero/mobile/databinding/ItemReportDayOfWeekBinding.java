/*
 * Exposes the views of item_report_day_of_week. These are dayLabel and dayDuration, a
 * RelativeLayout progressBg, three MaterialProgressBar fields, and text views for holiday,
 * vacation, sicleave, extratime and dayUndefined, plus plain border and bottomPadding views.
 * Static inflate and bind overloads pass R.layout.item_report_day_of_week to the ViewDataBinding
 * helpers, whose concrete subclass hands the located views to the protected constructor. After
 * that, callers read or change the views through thirteen final fields instead of by id lookup.
 */
package com.quavero.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavero.mobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ItemReportDayOfWeekBinding extends ViewDataBinding {
    /**
     * border and bottomPadding are typed only as View, so without a cast only base View operations
     * such as visibility are available on them.
     */
    @NonNull
    public final View border;
    @NonNull
    public final View bottomPadding;
    @NonNull
    public final TextView dayDuration;
    @NonNull
    public final TextView dayLabel;
    @NonNull
    public final MaterialProgressBar dayProgress;
    @NonNull
    public final TextView dayUndefined;
    @NonNull
    public final TextView extratime;
    @NonNull
    public final TextView holiday;
    @NonNull
    public final MaterialProgressBar holidayProgress;
    /**
     * The only RelativeLayout among the fields; the subclass casts slot 3 to this type.
     */
    @NonNull
    public final RelativeLayout progressBg;
    @NonNull
    public final MaterialProgressBar sickvacProgress;
    @NonNull
    public final TextView sicleave;
    @NonNull
    public final TextView vacation;
    /**
     * Thirteen views arrive in alphabetical field order and are each stored once; _localFieldCount
     * sets how many observable values the base class tracks.
     */
    protected ItemReportDayOfWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border, View bottomPadding, TextView dayDuration, TextView dayLabel,
        MaterialProgressBar dayProgress, TextView dayUndefined, TextView extratime, TextView holiday
        , MaterialProgressBar holidayProgress, RelativeLayout progressBg, MaterialProgressBar sickvacProgress
        , TextView sicleave, TextView vacation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.bottomPadding = bottomPadding;
        this.dayDuration = dayDuration;
        this.dayLabel = dayLabel;
        this.dayProgress = dayProgress;
        this.dayUndefined = dayUndefined;
        this.extratime = extratime;
        this.holiday = holiday;
        this.holidayProgress = holidayProgress;
        this.progressBg = progressBg;
        this.sickvacProgress = sickvacProgress;
        this.sicleave = sicleave;
        this.vacation = vacation;
    }
    @NonNull
    public static ItemReportDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil. When attachToRoot is true the new
        // view is added to root; otherwise root only shapes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportDayOfWeekBinding>inflateInternal(inflater, R.layout.item_report_day_of_week, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReportDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses neither a parent nor attach, so the caller must place the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemReportDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is fixed to null and attach to false, with the caller's component.
        return ViewDataBinding.<ItemReportDayOfWeekBinding>inflateInternal(inflater, R.layout.item_report_day_of_week, null, false, component);
    }
    public static ItemReportDayOfWeekBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_report_day_of_week instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportDayOfWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view belonging to this layout.
        return (ItemReportDayOfWeekBinding)bind(component, view, R.layout.item_report_day_of_week);
    }
}
